package com.zoho.ask.zia.analytics;

/**
 * Interface for providing custom theme configuration to the AskZia SDK.
 *
 * <h3>Example Usage:</h3>
 * Create a class that implements this interface and provide its fully qualified name
 * to the {@code AskZiaConfig.Builder().themeImplClass()} method.
 *
 * <pre>{@code
 * public class AnalyticsThemeManager implements AskZiaThemeInterface {
 *     @Override
 * public int getPrimaryColor() {
 * return context.getResources().getColor(R.color.green_500);
 *     }
 *
 * @Override
 * public int getAccentColor() {
 * return context.getResources().getColor(R.color.green_900);
 *     }
 *
 * @Override
 * public int getPrimaryDarkColor() {
 * return context.getResources().getColor(R.color.green_900);
 *     }
 *
 * @Override
 * public int getToolBarColor() {
 * return context.getResources().getColor(R.color.green_500);
 *     }
 *
 * @Override
 * public int themeResID() {
 * return R.style.AnalyticsThemeGreenLight;
 *     }
 * }
 *
 * // In your configuration:
 * AskZiaConfig config = new AskZiaConfig.Builder()
 * .themeImplClass("com.example.analytics.AnalyticsThemeManager")
 * // ... other configurations
 * .build();
 * }</pre>
 *
 * @see AskZiaConfig.Builder#themeImplClass(String)
 */
public interface AskZiaThemeInterface {

    /**
     * Gets the primary color used in the SDK interface.
     *
     * @return The color value as an integer.
     */
    public int getPrimaryColor();

    /**
     * Gets the accent color.
     *
     * @return The color value as an integer.
     */
    public int getAccentColor();

    /**
     * Gets the darker variant of the primary color.
     *
     * @return The color value as an integer.
     */
    public int getPrimaryDarkColor();

    /**
     * Gets the color for the toolbar/app bar.
     *
     * @return The color value as an integer.
     */
    public int getToolBarColor();

    /**
     * Gets the theme resource ID for the SDK.
     *
     * @return The theme resource ID (e.g., {@code R.style.AnalyticsThemeLight}).
     */
    public int themeResID();
}
