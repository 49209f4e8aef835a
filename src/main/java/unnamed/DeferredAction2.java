/*
 * Wraps a two-argument Kotlin function and a PivotCell as a zero-argument function so the call can
 * run later, with kind choosing how it runs.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredAction2 implements Function0 {
    public final int kind;
    public final Function2 action;
    public final PivotCell argument;

    public DeferredAction2(Function2 action, PivotCell argument, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                // Kind 0 calls action with the cell and null and yields Unit; any other kind hands
                // both to ZDPivotCellMoreOptionsKt.invokeResizeAction and returns its result.
                result = this.invoke0();
                break;
            default:
                result = this.invoke1();
        }

        return result;
    }

    private final Unit invoke0() {
        this.action.invoke(this.argument, null);
        return Unit.INSTANCE;
    }

    private final Object invoke1() {
        return ZDPivotCellMoreOptionsKt.invokeResizeAction
                (this.action, this.argument);
    }
}
