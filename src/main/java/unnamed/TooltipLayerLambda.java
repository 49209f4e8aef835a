/*
 * Function2 adapter that stores a tooltip entry with its scope, highlight flag, offsets and
 * compose masks. When invoked with a Composer and an int, it calls one of three ZDTooltipViewKt
 * composables chosen by kind: 0 calls entryRowContent, 1 calls entryLabelContent, and any other
 * value calls entryValueContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipEntry;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;

public final class TooltipLayerLambda implements Function2 {
    public final int kind;
    public final SizeMetrics scope;
    public final ZDTooltipEntry entry;
    public final boolean highlighted;
    public final float offsetX;
    public final float offsetY;
    public final int changed;
    public final int defaults;

    public TooltipLayerLambda(SizeMetrics sizeMetrics, ZDTooltipEntry zDTooltipEntry, boolean bl, float f, float f2, int changed, int defaults, int kind) {
        this.kind = kind;
        this.scope = sizeMetrics;
        this.entry = zDTooltipEntry;
        this.highlighted = bl;
        this.offsetX = f;
        this.offsetY = f2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The stored changed and defaults masks are passed along with the runtime int, and the
        // composable's result is returned as is. A null or non-Integer second argument fails at
        // the unboxing or the cast.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                int n = (Integer) object2;
                return ZDTooltipViewKt.entryRowContent(this.scope, this.entry, this.highlighted, this.offsetX, this.offsetY, this.changed, this.defaults, composer, n);
            }
            case 1: {
                Composer composer = (Composer) object;
                int n = (Integer) object2;
                return ZDTooltipViewKt.entryLabelContent(this.scope, this.entry, this.highlighted, this.offsetX, this.offsetY, this.changed, this.defaults, composer, n);
            }
            default: {
                Composer composer = (Composer) object;
                int n = (Integer) object2;
                return ZDTooltipViewKt.entryValueContent(this.scope, this.entry, this.highlighted, this.offsetX, this.offsetY, this.changed, this.defaults, composer, n);
            }
        }
    }
}
