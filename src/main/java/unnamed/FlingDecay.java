/*
 * Derives a fling's distance and duration from its initial velocity, with both computed from one
 * logarithmic time factor.
 */
package unnamed;

public final class FlingDecay {
    public float deceleration;
    public float flingFriction;

    public FlingDecay() {
    }

    public FlingDecay(float deceleration, float flingFriction) {
        this.deceleration = deceleration;
        this.flingFriction = flingFriction;
    }

    /**
     * With L the log factor and r the deceleration rate, distance is friction * deceleration *
     * e^(L*r/(r-1)) and duration in milliseconds is e^(L/(r-1)) * 1000.
     */
    public androidx.compose.animation.FlingCalculator.FlingInfo sample(float velocity) {
        double logTimeFactor = logTimeFactor(velocity);
        double decelerationRate = MathConstants.DECELERATION_RATE;
        double rateMinusOne = decelerationRate - 1.0d;
        return new androidx.compose.animation.FlingCalculator.FlingInfo(velocity, (float) (Math.exp((decelerationRate / rateMinusOne) * logTimeFactor) * (this.flingFriction * this.deceleration)), (long) (Math.exp(logTimeFactor / rateMinusOne) * 1000.0d));
    }

    /**
     * Returns ln(|velocity| * 0.35 / (deceleration * flingFriction)), so the sign of velocity does
     * not affect the result.
     */
    public double logTimeFactor(float velocity) {
        float[] fArr = CubicBezierEasing.sampleTable;
        return Math.log((double) (Math.abs(velocity) * 0.35f) / (this.deceleration * this.flingFriction));
    }

    public FlingDecay(int ignored) {
    }
}
