/*
 * Serializable pair of double bounds whose constructor keeps each bound only when its presence bit
 * is set in n.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class TickLabelRange {
    public static final RelativeMoveToCompanion Companion = new RelativeMoveToCompanion();
    public final double max;
    public final double min;

    public TickLabelRange(double min, double max, int n) {
        // Bit 1 keeps min and bit 2 keeps max, and a cleared bit stores 0.0; for n = 2, min
        // becomes 0.0 and max keeps its argument.
        if ((n & 1) == 0) {
            this.min = 0.0d;
        } else {
            this.min = min;
        }
        if ((n & 2) == 0) {
            this.max = 0.0d;
        } else {
            this.max = max;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TickLabelRange)) {
            return false;
        }
        TickLabelRange tickLabelRange = (TickLabelRange) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(this.min, tickLabelRange.min) == 0 && Double.compare(this.max, tickLabelRange.max) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.max) + (Double.hashCode(this.min) * 31);
    }

    @Override
    public final String toString() {
        return "TickLabelRange(min=" + this.min + ", max=" + this.max + ')';
    }
}
