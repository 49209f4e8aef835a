/*
 * An AnimationSpec that eases from the start value to the end value over steps milliseconds, after
 * a delay of delay milliseconds. getVelocityFromNanos returns the eased value at a play time.
 * getValueFromNanos returns the change in that value over the last millisecond, scaled to a
 * per-second rate.
 */
package unnamed;

public final class VelocityAnimation implements AnimationSpec {
    public final int steps;
    public final EasingCurve easing;
    public final long durationNanos;
    public final long delayNanos;

    /**
     * Milliseconds become nanoseconds in long arithmetic: steps 300 and delay 100 give 300,000,000
     * and 100,000,000 ns.
     */
    public VelocityAnimation(int steps, int delay, EasingCurve easing) {
        this.steps = steps;
        this.easing = easing;
        this.durationNanos = steps * 1000000L;
        this.delayNanos = delay * 1000000L;
    }

    /**
     * Play time is shifted by the delay and clamped to [0, duration]. At zero it returns the third
     * argument as given. Otherwise it subtracts the value 1 ms earlier from the value now and
     * multiplies by 1000.
     */
    @Override // unnamed.AnimationSpec
    public final float getValueFromNanos(float f, float f2, float f3, long j) {
        long j2;
        long j3 = j - this.delayNanos;
        if (j3 < 0) {
            j3 = 0;
        }
        long j4 = this.durationNanos;
        if (j3 > j4) {
            j2 = j4;
        } else {
            j2 = j3;
        }
        if (j2 == 0) {
            return f3;
        }
        return (getVelocityFromNanos(f, f2, f3, j2 + this.delayNanos) - getVelocityFromNanos(f, f2, f3, j2 + this.delayNanos - 1000000)) * 1000.0f;
    }

    /**
     * The total time includes the delay: with steps 300 and delay 100 it is 400,000,000 ns.
     */
    @Override // unnamed.AnimationSpec
    public final long getDurationNanos(float f, float f2, float f3) {
        return this.delayNanos + this.durationNanos;
    }

    @Override // unnamed.AnimationSpec
    public final float getVelocityFromNanos(float startValue, float endValue, float initialVelocity, long playTime) {
        long j;
        long j2 = playTime - this.delayNanos;
        if (j2 < 0) {
            j2 = 0;
        }
        long j3 = this.durationNanos;
        if (j2 > j3) {
            j = j3;
        } else {
            j = j2;
        }
        float f;
        // Zero steps means zero duration, so the fraction is fixed at 1 and the end value is
        // reached at once instead of dividing by zero.
        if (this.steps != 0) {
            f = (float) j / j3;
        } else {
            f = 1.0f;
        }
        // Blends start and end by the eased fraction. For example, at 150 ms of a 300 ms run the
        // fraction is 0.5, and with an easing that returns its input, 0 to 100 gives 50.
        float apply = this.easing.apply(f);
        return (endValue * apply) + ((1.0f - apply) * startValue);
    }
}
