/*
 * Shared theme constants: three colour roles and two float sizes, 20 and 40.
 */
package unnamed;

public abstract class ThemeColors4 {
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    /**
     * Static initialisers run in textual order, so the alias is set after onSurfaceColor and holds
     * OnSurface.
     */
    public static final ColorRole onSurfaceColorAlias = ThemeColors4.onSurfaceColor;
    public static final float smallSize;
    public static final ColorRole primaryColor;
    public static final float largeSize;
    public static final ColorRole onSurfaceVariantColor;

    static {
        smallSize = 20.0F;
        primaryColor = ColorRole.Primary;
        largeSize = 40.0F;
        onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    }
}
