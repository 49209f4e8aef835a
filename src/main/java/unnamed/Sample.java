package unnamed;

/**
 * One fling as FlingDecay.sample computes it: the start velocity, the distance travelled and the duration in ms
 * (the fling spline's FlingInfo, which the Compose library keeps internal).
 */
public final class Sample {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public Sample(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }
}
