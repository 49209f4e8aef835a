/*
 * A cancel handler that resumes its stored continuation with a failure on error, and drops both
 * references on reset.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class SuspendResumeHandler extends CancelHandler {
    public CancellableContinuation continuation;
    public Function1 onCancel;

    @Override
    public final void reset() {
        this.onCancel = null;
        this.continuation = null;
    }

    @Override
    public final void onError(Throwable th) {
        CancellableContinuation continuation = this.continuation;
        // After reset the continuation is null, so a later error is ignored.
        if (continuation != null) {
            continuation.resumeWith(ResultKt.createFailure(th));
        }
    }
}
