/*
 * Value type for a relative line segment given by dx and dy. Equality, hashing and text are all
 * built from both offsets.
 */
package unnamed;

public final class RelativeLineTo extends DimensionBase {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo other2 = (RelativeLineTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.dx, other2.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, other2.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as 31*hash(dx)+hash(dy), using the same two fields that equals compares.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return ReportUtils.formatFloats("RelativeLineTo(dx=", this.dx, ", dy=", this.dy, ")");
    }
}
