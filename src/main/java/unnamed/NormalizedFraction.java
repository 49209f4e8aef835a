/*
 * Wraps a double fraction that prints as a percentage and compares with Double.compare.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class NormalizedFraction {
    public final double value;

    public NormalizedFraction(double value) {
        this.value = value;
    }

    /**
     * Clamps into [0, 1]; for example, 1.4 gives 1.0 and -0.2 gives 0.0. The constructor does not
     * call it.
     */
    public static final double clamp(double d) {
        return RangesKt.coerceIn(d, 0.0, 1.0);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof NormalizedFraction)) {
            return false;
        }
        double dValue = ((NormalizedFraction) other).value;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        return Double.compare(this.value, dValue) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Multiplies by 100 without rounding, so 0.25 prints as 25.0%.
        return (this.value * 100.0d) + "%";
    }
}
