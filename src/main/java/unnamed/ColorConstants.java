/*
 * Holds one shared cubic Bezier easing curve with control points (0.1, 0.1) and (0, 1).
 */
package unnamed;

public abstract class ColorConstants {
    public static final androidx.compose.animation.core.CubicBezierEasing DEFAULT_COLOR;
    static {
        DEFAULT_COLOR = new androidx.compose.animation.core.CubicBezierEasing(0.1F, 0.1F, 0.0F, 1.0F);
    }
}
