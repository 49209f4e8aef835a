/*
 * Fixed design tokens: a top-corner shape, a colour role and three float sizes, each assigned once
 * when the class loads.
 */
package unnamed;

public abstract class ShapeTokens {
    public static final ShapeSize cornerTopShape = ShapeSize.CornerExtraLargeTop;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final float smallCornerRadius;
    public static final float largeDimension;
    public static final float borderWidth;

    static {
        smallCornerRadius = 4.0F;
        largeDimension = 32.0F;
        borderWidth = 1.0F;
    }
}
