/*
 * Holds a zero default index; its static setup also builds a color and a spacing value.
 */
package unnamed;

public abstract class ThemeDefaults4 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ColorFactory.fromArgb(4284900966L);
        SpacingFactory.create(0.0F, 0.0F, 3);
    }
}
