/*
 * Value object for one vertical offset; equality, hashing and text all depend only on dy.
 */
package unnamed;

public final class RelativeVerticalLine extends DimensionBase {
    public final float dy;

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return "RelativeVerticalTo(dy=" + this.dy + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RelativeVerticalLine)) {
                return false;
            }
            RelativeVerticalLine relativeVerticalLine = (RelativeVerticalLine) other;
            // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Float.hashCode.
            if (Float.compare(this.dy, relativeVerticalLine.dy) != 0) {
                return false;
            }
        }
        return true;
    }

    public RelativeVerticalLine(float f) {
        super(3);
        this.dy = f;
    }
}
