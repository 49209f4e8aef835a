/*
 * Value object for four float deltas with field-by-field equality, hashing and a labelled text
 * form.
 */
package unnamed;

public final class RelativeCurveTo extends DimensionBase {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeReflectiveCurveTo = (RelativeCurveTo) other;
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, unlike the ==
        // operator.
        return Float.compare(this.dx1, relativeReflectiveCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeReflectiveCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeReflectiveCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeReflectiveCurveTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines dx1, dy1 and dx2 through UiUtils.hashCombine with multiplier 31, then adds
        // Float.hashCode(dy2), so values that are equal under Float.compare hash alike.
        return Float.hashCode(this.dy2) + UiUtils.hashCombine(UiUtils.hashCombine(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        return UiUtils.newBuilder("RelativeReflectiveCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(")").toString();
    }
}
