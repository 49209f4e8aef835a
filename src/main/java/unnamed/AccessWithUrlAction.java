/*
 * Wraps a deferred ShareViewPresenter call as a no-argument function. When invoked, it passes the
 * captured state and handler to one of two presenter callbacks, chosen by branch, and returns
 * whatever that callback returns.
 */
package unnamed;

import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.AccessWithURLState;

import kotlin.jvm.functions.Function0;

public final class AccessWithUrlAction implements Function0 {
    public final int branch;
    public final AccessWithURLState state;
    public final UrlAccessHandler callback;

    public AccessWithUrlAction(AccessWithURLState accessWithURLState, UrlAccessHandler handler, int n) {
        this.branch = n;
        this.state = accessWithURLState;
        this.callback = handler;
    }

    @Override
    public final Object invoke() {
        int n = this.branch;
        UrlAccessHandler handler = this.callback;
        AccessWithURLState accessWithURLState = this.state;
        // Branch 0 selects onURLRequestFinished; every other value, not only 1, falls through to
        // onURLConfigUpdated.
        switch (n) {
            case 0: {
                return ShareViewPresenter.onURLRequestFinished(accessWithURLState, handler);
            }
            default: {
                return ShareViewPresenter.onURLConfigUpdated(accessWithURLState, handler);
            }
        }
    }
}
