/*
 * Value type for a relative move by dx and dy; equality, hashing and text form are all based on
 * both offsets.
 */
package unnamed;

public final class RelativeMoveTo extends DimensionBase {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        // Every instance passes the constant 3 to the base class.
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo moveTo = (RelativeMoveTo) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(dx, moveTo.dx) != 0) {
            return false;
        }
        return Float.compare(dy, moveTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the dx hash plus the dy hash, consistent with equals.
        int i = Float.hashCode(dx) * 31;
        return Float.hashCode(dy) + i;
    }

    @Override
    public final String toString() {
        return StringTemplates.join("RelativeMoveTo(dx=", dx, ", dy=", dy, ")");
    }
}
