package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class MonotonicFrameClockProvider {
    /**
     * Never returns null. A context without a frame clock ends in the error below.
     */
    public static final androidx.compose.runtime.MonotonicFrameClock getMonotonicFrameClock(CoroutineContext coroutineContext) {
        // Compose's own lookup: a context without a frame clock fails with its "not available" message.
        return androidx.compose.runtime.MonotonicFrameClockKt.getMonotonicFrameClock(coroutineContext);
    }
}
