/*
 * Four-argument Compose item callback that renders a tooltip selection row with a captured row id,
 * entry id and state. Id 0 calls the reportView tooltip renderer and casts state to its
 * ZDTooltipState. Any other id calls the zdfeature tooltip renderer with that package's
 * ZDTooltipState, so the stored state must match the id.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState;
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class TooltipViewLambda implements Function4 {
    public final int id;
    public final long rowId;
    public final Object state;
    public final long entryId;

    /**
     * The constructor takes entryId before state, while the renderers receive rowId, state,
     * entryId.
     */
    public TooltipViewLambda(int id, long rowId, long entryId, Object state) {
        this.id = id;
        this.rowId = rowId;
        this.state = state;
        this.entryId = entryId;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // In both branches the call arguments are cast in order to LazyItemScope, Integer,
        // Composer and Integer.
        switch (this.id) {
            case 0:
                return ZDTooltipViewKt.renderSelectionEntryRow(
                        this.rowId,
                        (ZDTooltipState) this.state,
                        this.entryId,
                        (LazyItemScope) first,
                        (Integer) second,
                        (Composer) third,
                        (Integer) fourth);
            default:
                return com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt.selectionModeCardContent(
                        this.rowId,
                        (com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState) this.state,
                        this.entryId,
                        (LazyItemScope) first,
                        (Integer) second,
                        (Composer) third,
                        (Integer) fourth);
        }
    }
}
