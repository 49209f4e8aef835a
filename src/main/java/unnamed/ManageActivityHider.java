/*
 * A Runnable that stops loading on the ManageActivity held by the wrapped SwitchUserMenuListener
 * and then hides the listener's progress bar. Both kind branches run the same steps, so the kind
 * has no effect on the outcome.
 */
package unnamed;

import com.zoho.accounts.zohoaccounts.ManageActivity;

public final class ManageActivityHider implements Runnable {
    public final int kind;
    public final ObjectWrapper host;

    public ManageActivityHider(ObjectWrapper objectWrapper, int kind) {
        this.kind = kind;
        this.host = objectWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ObjectWrapper objectWrapper = this.host;
        switch (kind) {
            case 0:
                SwitchUserMenuListener switchUserMenuListener = (SwitchUserMenuListener) objectWrapper.target;
                ((ManageActivity) switchUserMenuListener.state.third).stopLoading();
                // 8 is View.GONE, so the progress bar disappears from layout once loading stops.
                switchUserMenuListener.progressBar.setVisibility(8);
                return;
            default:
                SwitchUserMenuListener switchUserMenuListener2 = (SwitchUserMenuListener) objectWrapper.target;
                ((ManageActivity) switchUserMenuListener2.state.third).stopLoading();
                switchUserMenuListener2.progressBar.setVisibility(8);
                return;
        }
    }
}
