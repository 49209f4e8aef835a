/*
 * A zero-argument function that applies a stored two-argument action to a stored OpenImage. The
 * kind value chooses how the action is applied.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredInvoker implements Function0 {
    public final Function2 action;
    public final OpenImage argument;
    public final int kind;

    public DeferredInvoker(Function2 function2, OpenImage openImage, int i) {
        this.kind = i;
        this.action = function2;
        this.argument = openImage;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        OpenImage openImage = this.argument;
        Function2 function2 = this.action;
        switch (i) {
            case 0:
                // Kind 0 calls the action with the image as its first argument and null as its
                // second. It returns Unit, so the action's own result is dropped.
                function2.invoke(openImage, null);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 hands the action and the image to invokeOpenImageAction
                // and returns whatever that call yields.
                return ZDPivotCellMoreOptionsKt.invokeOpenImageAction(function2, openImage);
        }
    }
}
