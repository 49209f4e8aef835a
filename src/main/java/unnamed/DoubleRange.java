/*
 * An immutable pair of doubles that maps a value to its fraction of the range and back.
 */
package unnamed;

public final class DoubleRange {
    /** The default output range of a continuous scale, 0 to 1 (ChartScale's linear and SliderRangeState's scales). */
    public static final DoubleRange defaultRange = new DoubleRange(0.0, 1.0);

    public final double end;
    public final double start;

    public DoubleRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    /**
     * On range 2..6, input 4 gives 0.5, and values outside the range give fractions below 0 or
     * above 1; a zero-width range returns 0 instead of dividing by zero.
     */
    public final double normalize(Number input) {
        double inputValue = input.doubleValue();
        double valStart = this.start;
        double valEnd = this.end;
        if (valStart == valEnd) {
            return 0.0d;
        }
        return (inputValue - valStart) / (valEnd - valStart);
    }

    public final Object lerp(double fraction) {
        // Inverse of normalize: fraction 0.25 on 2..6 gives 3.0, returned as a boxed Double.
        return Double.valueOf((this.start * (1.0d - fraction)) + (this.end * fraction));
    }
}
