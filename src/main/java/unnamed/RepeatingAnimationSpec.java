/*
 * Turns a duration-based spec into an endless one by mapping play time into a single cycle before
 * delegating. getValueFromNanos and getVelocityFromNanos run the same two steps: getOffsetNanos
 * finds the position inside the current cycle, and computeLastValue picks the velocity handed to
 * the base spec.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.DurationBasedAnimationSpec;

public final class RepeatingAnimationSpec implements VectorAnimationSpec {
    public final DurationBasedAnimationSpec baseSpec;
    public final RestartMode repeatMode;
    public final long cycleDurationNanos;
    public final long delayNanos;

    public RepeatingAnimationSpec(DurationBasedAnimationSpec animationSpec, RestartMode repeatMode, long initialStartOffset) {
        this.baseSpec = animationSpec;
        this.repeatMode = repeatMode;
        int delayMillis = animationSpec.getDelayMillis();
        // One cycle covers the base delay plus the duration, converted from milliseconds to
        // nanoseconds; the sum is an int before it is widened.
        this.cycleDurationNanos = (animationSpec.getDurationMillis() + delayMillis) * 1000000L;
        this.delayNanos = initialStartOffset * 1000000L;
    }

    @Override // unnamed.VectorAnimationSpec
    public final boolean isInfinite() {
        return true;
    }

    @Override // unnamed.VectorAnimationSpec
    public final long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Returns Long.MAX_VALUE, so the animation never finishes by running out of time.
        return Long.MAX_VALUE;
    }

    public final long getOffsetNanos(long playTimeNanos) {
        long delay = this.delayNanos;
        if (playTimeNanos + delay <= 0) {
            return 0L;
        }
        long shiftedTime = playTimeNanos + delay;
        long cycle = this.cycleDurationNanos;
        // Example: a 300 ms duration with no delay gives a 300,000,000 ns cycle. At 400 ms play
        // time the iteration is 1, so Restart yields 100 ms while other modes yield 600 − 400 =
        // 200 ms, counting back. A zero-length cycle makes this division throw
        // ArithmeticException.
        long iteration = shiftedTime / cycle;
        // Odd iterations run backwards unless the spec restarts each cycle.
        if (this.repeatMode != RestartMode.Restart && iteration % 2 != 0) {
            return ((iteration + 1) * cycle) - shiftedTime;
        }
        return shiftedTime - (iteration * cycle);
    }

    /**
     * Parameter order differs from the overrides: velocity comes before target, and both callers
     * pass them in this order.
     */
    public final AnimationVector computeLastValue(long playTimeNanos, AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        long delay = this.delayNanos;
        long cycle = this.cycleDurationNanos;
        // Once past the first cycle, the base spec's velocity at cycle minus offset is used;
        // before that, the caller's initial velocity is passed through.
        if (playTimeNanos + delay > cycle) {
            return this.baseSpec.getVelocityFromNanos(cycle - delay, initialValue, targetValue, initialVelocity);
        }
        return initialVelocity;
    }

    @Override // unnamed.VectorAnimationSpec
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long offsetNanos = getOffsetNanos(playTimeNanos);
        AnimationVector computeLastValue = computeLastValue(playTimeNanos, initialValue, initialVelocity, targetValue);
        return this.baseSpec.getVelocityFromNanos(offsetNanos, initialValue, targetValue, computeLastValue);
    }

    @Override // unnamed.VectorAnimationSpec
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long offsetNanos = getOffsetNanos(playTimeNanos);
        AnimationVector computeLastValue = computeLastValue(playTimeNanos, initialValue, initialVelocity, targetValue);
        return this.baseSpec.getValueFromNanos(offsetNanos, initialValue, targetValue, computeLastValue);
    }
}
