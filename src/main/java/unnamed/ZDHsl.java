/*
 * Value for a color as hue, saturation, luminance and opacity doubles, all final and compared
 * field by field.
 */
package unnamed;

public final class ZDHsl {
    public final double hue;
    public final double saturation;
    public final double luminance;
    public final double opacity;

    public ZDHsl(double d, double d2, double d3, double d4) {
        this.hue = d;
        this.saturation = d2;
        this.luminance = d3;
        this.opacity = d4;
    }

    /**
     * Copies every channel except luminance, which takes the given value.
     */
    public static ZDHsl withLuminance(ZDHsl zDHsl, double d) {
        return new ZDHsl(zDHsl.hue, zDHsl.saturation, d, zDHsl.opacity);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZDHsl)) {
            return false;
        }
        ZDHsl zDHsl = (ZDHsl) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.hue, zDHsl.hue) == 0 && Double.compare(this.saturation, zDHsl.saturation) == 0 && Double.compare(this.luminance, zDHsl.luminance) == 0 && Double.compare(this.opacity, zDHsl.opacity) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds hue, saturation and luminance in that order with 31 passed at each step, then adds
        // the opacity hash.
        return Double.hashCode(this.opacity) + HashUtil.combine(this.luminance, HashUtil.combine(this.saturation, Double.hashCode(this.hue) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ZDHsl(hue=" + this.hue + ", saturation=" + this.saturation + ", luminance=" + this.luminance + ", opacity=" + this.opacity + ")";
    }
}
