/*
 * Theme contract: three color ints and a theme resource id.
 */
package unnamed;

public interface ThemeColors {
    int getPrimaryColor();

    int getPrimaryDarkColor();

    int getToolBarColor();

    int themeResID();
}
