/*
 * Immutable path command for a relative elliptical arc. It holds two radii, an angle theta, two
 * arc flags and two offsets. It passes 3 to DimensionBase and provides value equality, hashing and
 * a readable toString over all seven fields.
 */
package unnamed;

public final class RelativeArcTo extends DimensionBase {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        super(3);
        this.horizontalEllipseRadius = f;
        this.verticalEllipseRadius = f2;
        this.theta = f3;
        this.isMoreThanHalf = z;
        this.isPositiveArc = z2;
        this.arcStartDx = f4;
        this.arcStartDy = f5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeArcTo)) {
            return false;
        }
        RelativeArcTo relativeArcTo = (RelativeArcTo) other;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // which is consistent with Float.hashCode.
        return Float.compare(this.horizontalEllipseRadius, relativeArcTo.horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, relativeArcTo.verticalEllipseRadius) == 0 && Float.compare(this.theta, relativeArcTo.theta) == 0 && this.isMoreThanHalf == relativeArcTo.isMoreThanHalf && this.isPositiveArc == relativeArcTo.isPositiveArc && Float.compare(this.arcStartDx, relativeArcTo.arcStartDx) == 0 && Float.compare(this.arcStartDy, relativeArcTo.arcStartDy) == 0;
    }

    @Override
    public final int hashCode() {
        // Built from the inside out in field order: the first radius hash times 31 is combined
        // with each following field in turn using multiplier 31, and the arcStartDy hash is added
        // last without a further multiply.
        return Float.hashCode(this.arcStartDy) + StringBuilderUtils.hashCombine(HashHelpers.combineBoolean(HashHelpers.combineBoolean(StringBuilderUtils.hashCombine(StringBuilderUtils.hashCombine(Float.hashCode(this.horizontalEllipseRadius) * 31, this.verticalEllipseRadius, 31), this.theta, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), this.arcStartDx, 31);
    }

    @Override
    public final String toString() {
        // buildFloats starts the text with the two labelled radii and the theta label; the
        // remaining fields are appended in declaration order.
        StringBuilder sbBuildFloats = StringBuilderUtils.buildFloats("RelativeArcTo(horizontalEllipseRadius=", this.horizontalEllipseRadius, ", verticalEllipseRadius=", this.verticalEllipseRadius, ", theta=");
        sbBuildFloats.append(this.theta);
        sbBuildFloats.append(", isMoreThanHalf=");
        sbBuildFloats.append(this.isMoreThanHalf);
        sbBuildFloats.append(", isPositiveArc=");
        sbBuildFloats.append(this.isPositiveArc);
        sbBuildFloats.append(", arcStartDx=");
        sbBuildFloats.append(this.arcStartDx);
        sbBuildFloats.append(", arcStartDy=");
        sbBuildFloats.append(this.arcStartDy);
        sbBuildFloats.append(")");
        return sbBuildFloats.toString();
    }
}
