/*
 * Wraps one of two handler lookups as a no-argument callback: action 0 returns
 * ZDInteractiveViewHandler.itemIndexOf for the handler, and every other value returns its card
 * theme colour.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler;

import kotlin.jvm.functions.Function0;

public final class InteractiveViewAction implements Function0 {
    public final int action;
    public final ZDInteractiveViewHandler handler;

    public InteractiveViewAction(ZDInteractiveViewHandler zDInteractiveViewHandler, int i) {
        this.action = i;
        this.handler = zDInteractiveViewHandler;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special; any other code reads the colour.
        switch (this.action) {
            case 0:
                return ZDInteractiveViewHandler.itemIndexOf(this.handler);
            default:
                return ZDInteractiveViewHandler.getCardThemeColor(this.handler);
        }
    }
}
