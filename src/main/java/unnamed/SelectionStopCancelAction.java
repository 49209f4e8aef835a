/*
 * Zero-argument callback that ends a selection gesture on its handler: actionKind 0 calls onStop,
 * any other value calls onCancel, and the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionStopCancelAction implements Function0 {
    public final CallbackHolder2 handler;
    public final int actionKind;

    public SelectionStopCancelAction(CallbackHolder2 handler, int actionKind) {
        this.actionKind = actionKind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        int kind = this.actionKind;
        if (kind == 0) {
            this.handler.onStop();
        } else {
            this.handler.onCancel();
        }
        return Unit.INSTANCE;
    }
}
