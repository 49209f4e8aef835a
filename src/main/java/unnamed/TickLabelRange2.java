/*
 * Serializable min/max pair of doubles. equals uses Double.compare, so NaN matches NaN and 0.0
 * differs from -0.0. The hash is 31 * hash(min) + hash(max).
 */
package unnamed;

@Serializable2
public final class TickLabelRange2 {
    public static final TickLabelRange2Companion Companion = new TickLabelRange2Companion();
    public final double max;
    public final double min;

    // presenceMask marks which values were supplied; missing ones default to 0.0
    public TickLabelRange2(double min, double max, int presenceMask) {
        // Bit 1 gates min and bit 2 gates max. Mask 2 with (5.0, 9.0) gives min 0.0, max 9.0, and
        // mask 3 keeps both values.
        if ((presenceMask & 1) == 0) {
            this.min = 0.0d;
        } else {
            this.min = min;
        }
        if ((presenceMask & 2) == 0) {
            this.max = 0.0d;
        } else {
            this.max = max;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TickLabelRange2)) {
            return false;
        }
        TickLabelRange2 tickLabelRange2 = (TickLabelRange2) obj;
        return Double.compare(this.min, tickLabelRange2.min) == 0 && Double.compare(this.max, tickLabelRange2.max) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.max) + (Double.hashCode(this.min) * 31);
    }

    public final String toString() {
        return "TickLabelRange(min=" + this.min + ", max=" + this.max + ")";
    }
}
