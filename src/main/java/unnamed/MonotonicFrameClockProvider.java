package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class MonotonicFrameClockProvider {
    /**
     * Never returns null. A context without a frame clock ends in the error below.
     */
    public static final FrameClock getMonotonicFrameClock(CoroutineContext coroutineContext) {
        FrameClock clock = (FrameClock) coroutineContext.get(FrameClockKey.KEY);
        if (clock != null) {
            return clock;
        }
        Preconditions.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }
}
