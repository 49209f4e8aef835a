/*
 * One Function1 type serves three lambdas chosen by variant. Variants 0 and 1 add tooltip rows to
 * a LazyListScope from the captured tooltip state and packed value, through addTooltipEntries or
 * addTooltipEntriesForChart. Variant 2, set only by the two-argument constructor, draws an arc
 * segment on a DrawScope.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.tooltip.ZDDashboardTooltipViewKt;
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListScope;

public final class TooltipLambda implements Function1 {
    public final long packedValue;
    public final Object target;
    public final int variant;

    public TooltipLambda(ZDTooltipState zDTooltipState, long j, int i) {
        this.variant = i;
        this.target = zDTooltipState;
        this.packedValue = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ZDDashboardTooltipViewKt.addTooltipEntries((ZDTooltipState) this.target, this.packedValue, (LazyListScope) obj);
            case 1:
                return ZDDashboardTooltipViewKt.addTooltipEntriesForChart((ZDTooltipState) this.target, this.packedValue, (LazyListScope) obj);
            default:
                State valueState = (State) this.target;
                DrawScope drawScope = (DrawScope) obj;
                // The State's number is clamped to 0..1 before drawing, so 1.4 becomes 1.0 and
                // -0.2 becomes 0.0. The packed value is passed as the first long.
                float f = RangesKt.coerceIn(((Number) valueState.getValue()).floatValue(), 0.0f, 1.0f);
                DrawScope.drawArcSegment(drawScope, this.packedValue, 0L, 0L, f, null, null, 118);
                return Unit.INSTANCE;
        }
    }

    public TooltipLambda(long j, State valueState) {
        this.variant = 2;
        this.packedValue = j;
        this.target = valueState;
    }
}
