/*
 * Function2 that captures tooltip rendering arguments and, when called with a Composer and an
 * Integer, passes them all to one of three ZDTooltipViewKt render functions chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;

public final class TooltipLambda2 implements Function2 {
    /**
     * 0 selects renderLegendIconBlock, 1 renderLegendIconItem, and any other value
     * renderLegendIconSlot.
     */
    public final int kind;
    public final SizeMetrics view;
    public final ZDTooltipEntry data;
    public final boolean showDetailStrip;
    public final float tooltipWidthPx;
    public final float density;
    public final int level;
    public final int drawVersion;

    public TooltipLambda2(SizeMetrics view, ZDTooltipEntry data, boolean showDetailStrip, float tooltipWidthPx, float density, int level, int drawVersion, int versionFactor) {
        // kind is taken from the last constructor argument, versionFactor.
        this.kind = versionFactor;
        this.view = view;
        this.data = data;
        this.showDetailStrip = showDetailStrip;
        this.tooltipWidthPx = tooltipWidthPx;
        this.density = density;
        this.level = level;
        this.drawVersion = drawVersion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ZDTooltipViewKt.renderLegendIconBlock(
                        this.view, this.data, this.showDetailStrip, this.tooltipWidthPx, this.density,
                        this.level, this.drawVersion, (Composer) obj, ((Integer) obj2).intValue()
                );

            case 1:
                return ZDTooltipViewKt.renderLegendIconItem(
                        this.view, this.data, this.showDetailStrip, this.tooltipWidthPx, this.density,
                        this.level, this.drawVersion, (Composer) obj, ((Integer) obj2).intValue()
                );

            default:
                return ZDTooltipViewKt.renderLegendIconSlot(
                        this.view, this.data, this.showDetailStrip, this.tooltipWidthPx, this.density,
                        this.level, this.drawVersion, (Composer) obj, ((Integer) obj2).intValue()
                );
        }
    }
}
