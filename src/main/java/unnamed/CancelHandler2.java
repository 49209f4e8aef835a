/*
 * Runs one of three cancellation actions, chosen by the variant fixed at construction; target
 * holds what that action works on. It is a Disposable to dispose, a one-argument function called
 * with the cause, or a continuation resumed from the channel's current state. handle is the only
 * entry point.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class CancelHandler2 extends CancellableHandler {
    public final int variant;
    public final Object target;

    public CancelHandler2(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void handle(Throwable cause) {
        // Only 0 and 1 are matched. Any other value takes the channel branch, and that branch,
        // like variant 0, ignores cause.
        switch (variant) {
            case 0: {
                ((Disposable) target).dispose();
                return;
            }
            case 1: {
                ((Function1) target).invoke(cause);
                return;
            }
            default: {
                Channel ch = getChannel();
                Object state = Channel.stateUpdater.get(ch);
                // A HandledException state resumes with a failure carrying the state's own cause,
                // not the handler's argument. Any other state is unboxed and resumed as a plain
                // value.
                if (state instanceof HandledException) {
                    CancellableContinuation cont = (CancellableContinuation) target;
                    Throwable cause2 = ((HandledException) state).cause;
                    cont.resumeWith(ResultKt.createFailure(cause2));
                } else {
                    Object value = StateFlowFactory.unboxResult(state);
                    CancellableContinuation cont2 = (CancellableContinuation) target;
                    cont2.resumeWith(value);
                }
                return;
            }
        }
    }

    @Override
    public final boolean isPersistent() {
        // Every variant answers false.
        switch (variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
