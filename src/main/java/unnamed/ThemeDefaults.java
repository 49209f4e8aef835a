/*
 * Reads ConfigHolder3.mainStore once, at class initialization, and keeps the value cast to
 * ThemeConfig.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final ThemeConfig theme = (ThemeConfig) ConfigHolder3.mainStore.getValue();
}
