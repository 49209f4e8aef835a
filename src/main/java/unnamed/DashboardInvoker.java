package unnamed;

import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lets one Function1 type carry two behaviours, chosen by mode: the constructor taking a Function0
 * sets mode 0, and the one taking a DashboardPresenter sets mode 1.
 */
public final class DashboardInvoker implements Function1 {

    public final int mode;

    public final long timeMillis;

    public final Object payload;

    public final boolean animate;

    /**
     * Mode 0 captures a callback, a long and an animate flag for building a modifier.
     */
    public DashboardInvoker(long j, Function0 function0, boolean z) {
        this.mode = 0;
        this.timeMillis = j;
        this.payload = function0;
        this.animate = z;
    }

    /**
     * Mode 1 captures a presenter, a long and an animate flag for forwarding a toggle.
     */
    public DashboardInvoker(DashboardPresenter dashboardPresenter, long j, boolean z) {
        this.mode = 1;
        this.payload = dashboardPresenter;
        this.timeMillis = j;
        this.animate = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        int i = this.mode;
        long j = this.timeMillis;
        Object obj = this.payload;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                // createBlurLayer receives half the width. For example, a packed width of 200.0
                // gives 100.0. The long is passed to TintFilter together with 5.
                DensityScope createModifier = (DensityScope) p0;
                // The upper 32 bits of the packed size hold the width.
                return createModifier.createModifier(new OverlayDrawer(0, function0, ComposeWidgets.createBlurLayer(createModifier, Float.intBitsToFloat((int) (createModifier.density.packedSize() >> 32)) / 2), TintFilters.TintFilter(j, 5), this.animate));
            default:
                // Any mode other than 0 lands here, so p0 must be a Boolean. It is unboxed and
                // passed with the long and animate flag to handleToggle.
                return DashboardPresenter.handleToggle((DashboardPresenter) obj, j, this.animate, ((Boolean) p0).booleanValue());
        }
    }
}
