/*
 * Function0 with two behaviours picked by kind. Kind 0 delegates to onMoreOptionSelected with the
 * callback and cell. Any other kind calls the callback directly with the cell and null.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PivotCellMoreOptionsAction implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final PivotCellTarget cell;

    public PivotCellMoreOptionsAction(Function2 function2, PivotCellTarget cell, int i) {
        this.kind = i;
        this.callback = function2;
        this.cell = cell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PivotCellTarget cell = this.cell;
        Function2 function2 = this.callback;
        switch (i) {
            case 0:
                return ZDPivotCellMoreOptionsKt.onMoreOptionSelected(function2, cell);
            default:
                // Passes null as the second argument, so the callback must accept a null there.
                function2.invoke(cell, null);
                return Unit.INSTANCE;
        }
    }
}
