package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * A pivot cell's click with the clicked place's offsets (ChartContentLambda; ZDPivotRow states it as
 * `{ h, v -> cellAction(kvModelRow, rowCell, index, h, v) }`): runs the cell action with the row, the cell, its index and
 * the two offsets. kind 1 is the only kind built.
 */
public final class CellContentLambda implements Function2 {
    public final Function5 cellAction;
    public final Object row;
    public final Object cell;
    public final int index;
    public final int kind;

    public CellContentLambda(Function5 cellAction, Object row, Object cell, int index, int kind) {
        this.cellAction = cellAction;
        this.row = row;
        this.cell = cell;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object horizontalOffset, Object verticalOffset) {
        cellAction.invoke(row, cell, index, horizontalOffset, verticalOffset);
        return Unit.INSTANCE;
    }
}
