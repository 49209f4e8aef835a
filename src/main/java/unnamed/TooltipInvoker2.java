/*
 * Defers a tooltip anomaly icon: the stored modifier, entry and index go with the caller's
 * composer and flags to ZDTooltipViewKt. Variant 0 calls anomalyShapeIconContent and any other
 * variant calls anomalyShapeIconPreview.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipEntry;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class TooltipInvoker2 implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final ZDTooltipEntry entry;
    public final int index;

    /**
     * The second argument must be an Integer; it is unboxed as the changed flags, so null fails
     * with NullPointerException.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                Composer contentComposer = (Composer) composerValue;
                int contentFlags = (Integer) changedValue;
                return ZDTooltipViewKt.anomalyShapeIconContent(this.modifier, this.entry, this.index, contentComposer, contentFlags);
            default:
                Composer previewComposer = (Composer) composerValue;
                int previewFlags = (Integer) changedValue;
                return ZDTooltipViewKt.anomalyShapeIconPreview(this.modifier, this.entry, this.index, previewComposer, previewFlags);
        }
    }

    public TooltipInvoker2(Modifier modifier, ZDTooltipEntry entry, int index, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.entry = entry;
        this.index = index;
    }
}
