/*
 * Value object for a radial gradient: two colors plus an x and y position, with field-by-field
 * equals, hashCode and toString.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

public final class RadialGradient2 extends ThemeHelper {
    public final ZDColor startColor;
    public final ZDColor endColor;
    public final float x;
    public final float y;

    public RadialGradient2(ZDColor startColor, ZDColor endColor, float x, float y) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.x = x;
        this.y = y;
    }
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RadialGradient2) {
                RadialGradient2 that = (RadialGradient2) other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==. Both colors are dereferenced, so they must be non-null.
                if (this.startColor.equals(that.startColor) && this.endColor.equals(that.endColor) && Float.compare(this.x, that.x) == 0 && Float.compare(this.y, that.y) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int startHash = this.startColor.hashCode();
        // Start hash times 31 plus end hash, times 31 again; then hashCombine folds in x, and
        // Float.hashCode of y is added last.
        int result = (startHash * 31 + this.endColor.hashCode()) * 31;
        result = StringBuilderUtils.hashCombine(result, this.x, 31);
        return result + Float.hashCode(this.y);
    }

    public String toString() {
        // The label reads ZDRadialGradient rather than the class name.
        return "ZDRadialGradient(startColor=" + this.startColor + ", endColor=" + this.endColor + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
