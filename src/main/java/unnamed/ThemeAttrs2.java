/*
 * Exposes a shared one-element int array, attrs, filled once when the class loads.
 */
package unnamed;

public abstract class ThemeAttrs2 {
    public static final int[] attrs;

    static {
        attrs = new int[]{2130970130};
    }
}
