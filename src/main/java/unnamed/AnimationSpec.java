/*
 * Describes an animation by its duration and by its value and velocity at a play time in
 * nanoseconds, each computed from an initial value, a target and an initial velocity. Converting
 * with a vector converter wraps this spec in a new vectorized spec object.
 */
package unnamed;

public interface AnimationSpec extends Converter {

    long getDurationNanos(float f, float f2, float f3);

    float getValueFromNanos(float f, float f2, float f3, long j);

    /**
     * Returns the value reached after the duration given by getDurationNanos.
     */
    default float getValue(float initialValue, float targetValue, float initialVelocity) {
        return getValueFromNanos(
                initialValue,
                targetValue,
                initialVelocity,
                getDurationNanos(initialValue, targetValue, initialVelocity));
    }

    float getVelocityFromNanos(
            float initialValue, float targetValue, float initialVelocity, long playTimeNanos);

    @Override
    default androidx.compose.animation.core.VectorizedAnimationSpec convert(androidx.compose.animation.core.TwoWayConverter vectorConverter) {
        return new AskZiaRepository(this);
    }
}
