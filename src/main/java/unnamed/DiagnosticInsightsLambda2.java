/*
 * One Function2 class serves five two-argument lambdas, chosen by kind. These are insight item
 * content (0), insight item header (1), a resize event (2), a table column drag (3) and tips page
 * content (any other value). Cases 0, 1 and the default are composables that receive a Composer
 * and a changed-flags int. Cases 2 and 3 receive two DateSelection values. The two constructors
 * fill the same fields and differ only in parameter order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DiagnosticInsightsLambda2 implements Function2 {
    /**
     * Picks the invoke branch, so it must match which constructor arguments make sense for that
     * branch.
     */
    public final int kind;
    public final List items;
    public final List selections;
    public final Function1 onChange;
    public final int index;

    /**
     * Argument order is callback, items, index, selections, kind; it stores the same fields as the
     * other constructor.
     */
    public DiagnosticInsightsLambda2(Function1 function1, List list, int i, List list2, int i2) {
        this.kind = i2;
        this.onChange = function1;
        this.items = list;
        this.index = i;
        this.selections = list2;
    }

    public DiagnosticInsightsLambda2(List list, List list2, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.selections = list2;
        this.onChange = function1;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj is the Composer and obj2 the boxed changed flags for the composable call.
                return ZDDiagnosticInsightsContentKt.insightItemContent(this.items, this.selections, this.onChange, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ZDDiagnosticInsightsContentKt.insightItemHeader(this.items, this.selections, this.onChange, this.index, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                DateSelection from = (DateSelection) obj;
                DateSelection to = (DateSelection) obj2;
                // Reads the stored value at index as a float, so items must hold Numbers and have
                // an entry at index.
                float fFloatValue = ((Number) this.items.get(this.index)).floatValue();
                // Converts the incoming start selection's value to a float for the event.
                float fC = DateSelection.asFloat(from.value);
                // Marks whether index is the final position in selections and is passed as the
                // event's last argument.
                boolean z = this.index == ArrayUtils.lastIndex(this.selections);
                // Only from is read. The event carries index, the from value, the stored float,
                // the converted float, a fixed 0 and the last-position flag.
                this.onChange.invoke(new ResizeEvent(this.index, from.value, fFloatValue, fC, 0, z));
                return Unit.INSTANCE;
            case 3:
                DateSelection from2 = (DateSelection) obj;
                DateSelection to2 = (DateSelection) obj2;
                // Drag handling is delegated with both selections plus the captured callback,
                // items, index and selections.
                return ZDTableViewKt.onColumnDrag(this.onChange, this.items, this.index, this.selections, from2, to2);
            default:
                return ZDTipsScreenKt.tipsPageContent(this.items, this.selections, this.onChange, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
