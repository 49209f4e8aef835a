/*
 * Binds a pivot row, a cell and a depth to a six-argument renderer so it can be handed out as a
 * two-argument callback that takes two DpOffset values. invoke passes the stored row, cell and
 * boxed depth first, then both offsets unchanged, then a Boolean chosen by caseIndex. The
 * renderer's return value is discarded and Unit is returned.
 */
package unnamed;

import androidx.compose.ui.unit.DpOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Adapter over a six-argument renderer (the header row's callback: row, cell, index, offset, initial x offset,
 * resizing). caseIndex 0 and 2 pass resizing false (the cell's long press), 1 and any higher value true (the sort
 * arrow), as ZDPivotHeaderRow's two callback lambdas do.
 */
public final class PivotHeaderLambda implements Function2 {
    public final int caseIndex;
    public final Function6 renderer;
    /**
     * Passed as the renderer's first argument, and columnKey as its second; neither is read or
     * checked here.
     */
    public final PivotData rowKey;
    public final BaseCell columnKey;
    /**
     * Boxed to an Integer on each call and passed as the third argument.
     */
    public final int depth;

    public PivotHeaderLambda(Function6 function, PivotData field, BaseCell cellType, int depthLevel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.renderer = function;
        this.rowKey = field;
        this.columnKey = cellType;
        this.depth = depthLevel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int i2 = this.depth;
        switch (i) {
            case 0: {
                DpOffset $this$zdPivotTotalWithSubtotals = (DpOffset) p1;
                DpOffset rowKey = (DpOffset) p2;
                // Case 0 forwards exactly what case 2 does, and case 1 exactly what the default
                // branch does; only the local names differ.
                Integer depthValue = i2;
                Boolean isSubtotal = Boolean.FALSE;
                this.renderer.invoke(this.rowKey, this.columnKey, depthValue, $this$zdPivotTotalWithSubtotals, rowKey, isSubtotal);
                return unit;
            }
            case 1: {
                DpOffset $this$zdPivotTotalWithSubtotals2 = (DpOffset) p1;
                DpOffset rowKey2 = (DpOffset) p2;
                Integer depthValue = i2;
                Boolean isSubtotal = Boolean.TRUE;
                this.renderer.invoke(this.rowKey, this.columnKey, depthValue, $this$zdPivotTotalWithSubtotals2, rowKey2, isSubtotal);
                return unit;
            }
            case 2: {
                DpOffset $this$zdPivotHeaderMatrix = (DpOffset) p1;
                DpOffset row = (DpOffset) p2;
                this.renderer.invoke(this.rowKey, this.columnKey, i2, $this$zdPivotHeaderMatrix, row, Boolean.FALSE);
                return unit;
            }
            default: {
                DpOffset $this$zdPivotHeaderMatrix2 = (DpOffset) p1;
                DpOffset row2 = (DpOffset) p2;
                this.renderer.invoke(this.rowKey, this.columnKey, i2, $this$zdPivotHeaderMatrix2, row2, Boolean.TRUE);
                return unit;
            }
        }
    }
}
