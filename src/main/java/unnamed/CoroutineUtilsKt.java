package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoroutineUtilsKt {
    /**
     * If interception or resumption throws, the failure goes to coroutine and is rethrown.
     * resumeWithException always throws, so throw null is never reached.
     */
    public static final void startCoroutine(Continuation continuation, CoroutineCompletion coroutine) {
        try {
            Continuation continuationIntercepted = IntrinsicsKt.intercepted(continuation);
            ColorUtils.resumeCancellable(Unit.INSTANCE, continuationIntercepted);
        } catch (Throwable th) {
            resumeWithException(coroutine, th);
            throw null;
        }
    }

    /**
     * Erased generic cast that lets a checked Throwable escape without a throws clause.
     */
    private static final <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Resumes the continuation with the given exception and rethrows it.
     * If 'th' is a {@link WrappedException}, it is unwrapped first and the wrapped cause is used instead.
     *
     * @param th The exception to resume with
     */
    public static final void resumeWithException(Continuation continuation, Throwable th) {
        try {
            if (th instanceof WrappedException) {
                WrappedException wrappedException = (WrappedException) th;
                th = wrappedException.original;
            }

            continuation.resumeWith(ResultKt.createFailure(th));
            // The unwrapped exception is also the one rethrown. If resumeWith itself throws, that
            // exception propagates instead.
            throw th;
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }
}
