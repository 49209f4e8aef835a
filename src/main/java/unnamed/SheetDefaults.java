/*
 * Constant defaults for a sheet-style container: a 0.38 opacity for the disabled state, a corner
 * shape, an elevation, container and variant colour roles, and a border width of 1.
 */
package unnamed;

public abstract class SheetDefaults {
    public static final float disabledOpacity = 0.38f;
    public static final ShapeSize containerShape = ShapeSize.CornerMedium;
    public static final float elevation = 6.0f;
    public static final ColorRole containerColor = ColorRole.SurfaceContainerHighest;
    public static final float borderWidth = 1.0f;
    public static final ColorRole variantColor = ColorRole.SurfaceVariant;
}
