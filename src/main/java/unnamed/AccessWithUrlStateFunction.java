/*
 * Wraps an AccessWithURLState in a no-argument Kotlin function. Its invoke hands that state to one
 * of two ShareViewPresenter callbacks, picked by the selector fixed at construction.
 */
package unnamed;

import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.AccessWithURLState;

import kotlin.jvm.functions.Function0;

public final class AccessWithUrlStateFunction implements Function0 {

    public final int selector;
    public final AccessWithURLState accessState;

    public AccessWithUrlStateFunction(AccessWithURLState state, int i) {
        this.selector = i;
        this.accessState = state;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        AccessWithURLState accessState = this.accessState;
        // Selector 0 goes to accessStateCallback; any other value, e.g. 1 or 7, falls to
        // accessStateUpdateCallback.
        switch (i) {
            case 0:
                return ShareViewPresenter.accessStateCallback(accessState);
            default:
                return ShareViewPresenter.accessStateUpdateCallback(accessState);
        }
    }
}
