/*
 * Value holding a horizontal offset dx, with kind code 3 passed to its base class.
 */
package unnamed;

public final class RelativeHorizontalTo extends DimensionBase {
    public final float dx;

    public RelativeHorizontalTo(float f) {
        super(3);
        this.dx = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ")";
    }
}
