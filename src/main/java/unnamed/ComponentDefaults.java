/*
 * Fixed style defaults for a component: the Primary color role, border width 3, minimum height 48
 * and the TitleSmall text style.
 */
package unnamed;

public abstract class ComponentDefaults {
    public static final ColorRole colorRole = ColorRole.Primary;
    public static final float borderWidth;
    public static final float minHeight;
    public static final mz7 textStyle;

    static {
        borderWidth = 3.0F;
        TokenValue token = TokenDefaults.DEFAULT;
        minHeight = 48.0F;
        textStyle = mz7.TitleSmall;
    }
}
