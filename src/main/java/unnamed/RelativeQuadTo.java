/*
 * Holds four float offsets, dx1, dy1, dx2 and dy2, and gives value equality, a hash and a readable
 * form over them.
 */
package unnamed;

public final class RelativeQuadTo extends DimensionBase {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final int hashCode() {
        // Folds dx1, dy1 and dx2 through hashCombine with factor 31, then adds dy2's hash without
        // multiplying it.
        return Float.hashCode(this.dy2) + StringBuilderUtils.hashCombine(StringBuilderUtils.hashCombine(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in the order dx1, dy1, dx2, dy2, inside RelativeQuadTo(...).
        return StringBuilderUtils.buildFloats("RelativeQuadTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=")
                .append(this.dx2).append(", dy2=").append(this.dy2).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        // Unlike ==, Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.dx1, relativeQuadTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeQuadTo.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeQuadTo.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }
}
