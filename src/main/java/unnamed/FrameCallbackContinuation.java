/*
 * Bridges a Choreographer frame callback to a suspended continuation: each frame runs the stored
 * block with the frame time in nanoseconds, then resumes the continuation with the block's result
 * or with a failure wrapping whatever it threw.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class FrameCallbackContinuation implements Choreographer.FrameCallback {
    public final Function1 block;
    public final FrameContinuation continuation;

    public FrameCallbackContinuation(FrameContinuation continuation, FrameClock frameClock, Function1 function1) {
        this.continuation = continuation;
        this.block = function1;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = this.block.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            // Exceptions are captured so they surface in the resumed coroutine instead of escaping
            // into the frame loop.
            result = new Result.Failure(th);
        }
        this.continuation.resumeWith(result);
    }
}
