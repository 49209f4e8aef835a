/*
 * Adapts five preview render functions to one two-argument function taking a Composer and an
 * Integer. invoke casts both arguments, picks a preview by kind and passes the stored typography,
 * the composer and the integer straight through, returning whatever the preview returns.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.ZDVisualizationCellKt;
import com.zoho.dashboards.zdfeature.reports.theme.ReportCellTypography;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CellRenderer implements Function2 {
    // Selects which data bar preview is rendered.
    public final int kind;
    public final ReportCellTypography typography;

    public CellRenderer(ReportCellTypography typography, int i) {
        this.kind = i;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed, so a null would throw NullPointerException and a
        // non-Integer would throw ClassCastException.
        int intValue = (Integer) obj2;
        // Kinds 0 to 3 each have a named preview; any other value, negative ones included, falls
        // through to the negative-range preview.
        switch (this.kind) {
            case 0:
                return ZDVisualizationCellKt.renderWaterFallPositivePreview(this.typography, composer, intValue);
            case 1:
                return ZDVisualizationCellKt.renderPositivePreview(this.typography, composer, intValue);
            case 2:
                return ZDVisualizationCellKt.renderWaterFallNegativePreview(this.typography, composer, intValue);
            case 3:
                return ZDVisualizationCellKt.renderNegativeValuePreview(this.typography, composer, intValue);
            default:
                return ZDVisualizationCellKt.renderNegativeRangePreview(this.typography, composer, intValue);
        }
    }
}
