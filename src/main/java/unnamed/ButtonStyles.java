/*
 * Builds three shared TypedWrapper presets once, at class load. Two pass null and differ only in
 * the flag, and the third uses PlatformAdapter's getTagTwelve value.
 */
package unnamed;

public abstract class ButtonStyles {
    public static final TypedWrapper accentStyle;
    public static final TypedWrapper selectedStyle;
    public static final TypedWrapper unselectedStyle;

    static {
        unselectedStyle = new TypedWrapper(null, false);
        selectedStyle = new TypedWrapper(null, true);
        accentStyle = new TypedWrapper(PlatformAdapter.Companion.getTagTwelve(), false);
    }
}
