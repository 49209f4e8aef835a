package com.zoho.ask.zia.analytics;

/**
 * Configuration class for specifying custom font paths or resources used in the AskZia SDK UI.
 * <p>
 * You can set different paths for various font styles (regular, bold, etc.).
 * </p>
 *
 * <h3>Example Usage:</h3>
 * Create an instance of this class and pass it to the {@code AskZiaConfig.Builder().fontConfig()} method.
 *
 * <pre>{@code
 * FontConfig fontConfig = new FontConfig();
 *
 * // Set custom paths for different font styles
 * fontConfig.setRegularFontPath("fonts/MyCustomFont-Regular.ttf");
 * fontConfig.setBoldFontPath("fonts/MyCustomFont-Bold.ttf");
 * fontConfig.setLightFontPath("fonts/MyCustomFont-Light.ttf");
 *
 * // Or set a font resource
 * // fontConfig.setFontResourceId(R.font.my_custom_font);
 *
 * AskZiaConfig config = new AskZiaConfig.Builder()
 * .fontConfig(fontConfig)
 * // ... other configurations
 * .build();
 * }</pre>
 *
 * @see AskZiaConfig.Builder#fontConfig(FontConfig)
 */
public class FontConfig {

    /**
     * -1 is the value when setFontResourceId() is never called, and each path stays null until
     * set. Nothing here ties the resource ID to the paths, so both may be set together and setters
     * accept any value.
     */
    private int fontResourceId = -1;
    private String regularFontPath;
    private String boldFontPath;
    private String lightFontPath;
    private String thinFontPath;

    public String getRegularFontPath() {
        return regularFontPath;
    }

    public void setRegularFontPath(String regularFontPath) {
        this.regularFontPath = regularFontPath;
    }

    public String getBoldFontPath() {
        return boldFontPath;
    }

    public void setBoldFontPath(String boldFontPath) {
        this.boldFontPath = boldFontPath;
    }

    public String getLightFontPath() {
        return lightFontPath;
    }

    public void setLightFontPath(String lightFontPath) {
        this.lightFontPath = lightFontPath;
    }

    public String getThinFontPath() {
        return thinFontPath;
    }

    public void setThinFontPath(String thinFontPath) {
        this.thinFontPath = thinFontPath;
    }

    public int getFontResourceId() {
        return fontResourceId;
    }

    public void setFontResourceId(int fontResourceId) {
        this.fontResourceId = fontResourceId;
    }
}
