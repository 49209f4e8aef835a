package unnamed;

import android.os.SystemClock;

/**
 * Helper to measure the time elapsed since an elapsed-realtime timestamp in nanoseconds.
 * The difference is scaled by 1e-6.
 */
public abstract class ElapsedTimer {
    public static final int ZERO = 0;
    public static final double NANOS_TO_SECONDS = 1 / Math.pow(10.0, 6.0);

    /**
     * Returns the difference times 1e-6: 2,000,000 ns later gives 2.0. A start after the current
     * clock gives a negative result.
     */
    public static double elapsedSeconds(long startNanos) {
        return (double) (SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_SECONDS;
    }
}
