/*
 * Function1 bound to a MapOverlayManager that applies a HashMap argument through one of four
 * routines chosen by the selector. Selectors 0 and 1 use ChartRenderer's two map-series routines,
 * 2 uses DashboardHolderView.applyMapOverlays, and any other value uses applyMapShapes. Each
 * branch returns the result of its routine.
 */
package unnamed;

import com.zoho.dashboards.askZia.ChartRenderer;
import com.zoho.dashboards.dashboardView.view.DashboardHolderView;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class MapArgFunction implements Function1 {
    public final int selector;
    public final MapOverlayManager argument;

    public MapArgFunction(MapOverlayManager mapOverlayManager, int i) {
        this.selector = i;
        this.argument = mapOverlayManager;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0:
                // An argument that is not a HashMap throws ClassCastException in every branch.
                HashMap hashMap = (HashMap)object;
                return ChartRenderer.applyMapSeries(this.argument, hashMap);
            case 1:
                HashMap hashMap2 = (HashMap)object;
                return ChartRenderer.applyMapSeriesCopy(this.argument, hashMap2);
            case 2:
                HashMap hashMap3 = (HashMap)object;
                return DashboardHolderView.applyMapOverlays(this.argument, hashMap3);
            // Negative selectors and selectors above 2 fall through to the shapes call.
            default:
        }
        HashMap hashMap4 = (HashMap)object;
        return DashboardHolderView.applyMapShapes(this.argument, hashMap4);
    }
}
