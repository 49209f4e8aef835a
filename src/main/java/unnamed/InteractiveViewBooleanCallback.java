/*
 * Routes a boxed Boolean to one of two static handlers on ZDInteractiveViewHandler chosen by mode.
 * Mode 0 goes to the fetch-complete lambda and any other mode to the load-state lambda. Each
 * handler's result is returned unchanged.
 */
package unnamed;

import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler;

import kotlin.jvm.functions.Function1;

public final class InteractiveViewBooleanCallback implements Function1 {

    public final int mode;

    public final ZDInteractiveViewHandler handler;

    public InteractiveViewBooleanCallback(ZDInteractiveViewHandler zDInteractiveViewHandler, int i) {
        this.mode = i;
        this.handler = zDInteractiveViewHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ZDInteractiveViewHandler zDInteractiveViewHandler = this.handler;
        // Unboxing throws if the argument is null or not a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return ZDInteractiveViewHandler.onFetchComplete$lambda2(zDInteractiveViewHandler, booleanValue);
            default:
                return ZDInteractiveViewHandler.onLoadStateChanged$lambda4(zDInteractiveViewHandler, booleanValue);
        }
    }
}
