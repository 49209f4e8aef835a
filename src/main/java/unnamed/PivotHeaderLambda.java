package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotHeaderRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Adapter over a six-argument renderer. caseIndex 0 and 1 call the renderer directly, while 2 and
 * any higher value delegate to ZDPivotHeaderRowKt.
 */
public final class PivotHeaderLambda implements Function2 {
    public final int caseIndex;
    public final Function6 renderer;
    public final PivotField rowKey;
    public final BaseCell columnKey;
    public final int depth;

    public PivotHeaderLambda(Function6 function, PivotField field, BaseCell cellType, int depthLevel, int caseIndex) {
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
                DateSelection $this$zdPivotTotalWithSubtotals = (DateSelection) p1;
                DateSelection rowKey = (DateSelection) p2;
                Integer depthValue = i2;
                // Cases 0 and 1 differ only in this flag: false here, true in case 1. The renderer
                // receives field, cell, depth, p1, p2, then the flag.
                Boolean isSubtotal = Boolean.FALSE;
                this.renderer.invoke(this.rowKey, this.columnKey, depthValue, $this$zdPivotTotalWithSubtotals, rowKey, isSubtotal);
                return unit;
            }
            case 1: {
                DateSelection $this$zdPivotTotalWithSubtotals2 = (DateSelection) p1;
                DateSelection rowKey2 = (DateSelection) p2;
                Integer depthValue = i2;
                Boolean isSubtotal = Boolean.TRUE;
                this.renderer.invoke(this.rowKey, this.columnKey, depthValue, $this$zdPivotTotalWithSubtotals2, rowKey2, isSubtotal);
                return unit;
            }
            case 2: {
                DateSelection $this$zdPivotHeaderMatrix = (DateSelection) p1;
                DateSelection row = (DateSelection) p2;
                // Unlike cases 0 and 1, cases 2 and above return the delegate's result instead of
                // Unit.
                return ZDPivotHeaderRowKt.c(this.renderer, this.rowKey, this.columnKey, i2, $this$zdPivotHeaderMatrix, row);
            }
            default: {
                DateSelection $this$zdPivotHeaderMatrix2 = (DateSelection) p1;
                DateSelection row2 = (DateSelection) p2;
                return ZDPivotHeaderRowKt.g(this.renderer, this.rowKey, this.columnKey, i2, $this$zdPivotHeaderMatrix2, row2);
            }
        }
    }
}
