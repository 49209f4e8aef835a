/*
 * Immutable path command holding a relative dx and dy offset; passes 1 to DimensionBase. equals
 * uses Float.compare, so NaN matches NaN while 0.0f and -0.0f differ, which agrees with
 * Float.hashCode. The hash is 31 * hash(dx) + hash(dy).
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends DimensionBase {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) obj;
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        return ReportUtils.formatFloats("RelativeReflectiveQuadTo(dx=", this.dx, ", dy=", this.dy, ")");
    }
}
