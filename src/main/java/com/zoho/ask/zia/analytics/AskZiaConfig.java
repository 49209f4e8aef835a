package com.zoho.ask.zia.analytics;

/**
 * Configuration for the AskZia SDK.
 * This class consolidates all configuration parameters, including authentication and rendering details.
 *
 * <p>Configuration Example:</p>
 * <pre><code>
 * AskZiaConfig config = new AskZiaConfig.Builder()
 * //Configure your auth implementation class
 *         .authImplClass(AskZiaAuthManager.class.getName())
 *         //Configure chart library renderer
 *         .chartRenderClass(AskZiaChartRenderManager.class.getName())
 *         //Configure your theme implementation class
 *         .themeImplClass(AnalyticsThemeManager.class.getName())
 *         //Configure fonts
 *         .fontConfig(new FontConfig())
 *         .ZiaInsightIcon(R.drawable.insight_icon)
 *         .askZiaIcon(R.drawable.askzia_icon)
 *         .ziaInsightName(getString(R.string.app_name))
 *         .askZiaName(getString(R.string.askzia))
 *         .setApplicationInfo(applicationInfo)
 *         .build();
 * </code></pre>
*/

public final class AskZiaConfig {
    /**
     * Every field is set once from a Builder. applicationInfo and fontConfig are shared
     * references, so later changes to those objects show through.
     */
    private final String themeImplClassName;
    private final String authImplClassName;
    private final ApplicationInfo applicationInfo;
    private final String chartRenderClassName;
    private final FontConfig fontConfig;
    private final String ziaInsightsName;
    private final String askZiaName;
    private final int ziaInsightIconResID;
    private final int askZiaIconResID;


    /**
     * This public constructor skips the null checks in build(). A config made here can hold null
     * auth or theme class names.
     */
    public AskZiaConfig(Builder builder) {
        this.authImplClassName = builder.authImplClassName;
        this.chartRenderClassName = builder.chartRenderClassName;
        this.applicationInfo = builder.applicationInfo;
        this.themeImplClassName = builder.themeImplClassName;
        this.fontConfig = builder.fontConfig;
        this.askZiaName = builder.askZiaName;
        this.ziaInsightsName = builder.ziaInsightsName;
        this.askZiaIconResID = builder.askZiaIconResID;
        this.ziaInsightIconResID = builder.ziaInsightIconResID;
    }

    //Getters
    public String getThemeImplClassName() {
        return themeImplClassName;
    }

    public FontConfig getFontConfig() {
        return fontConfig;
    }

    public String getAuthImplClassName() {
        return authImplClassName;
    }

    public String getChartRenderClassName() {
        return chartRenderClassName;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getAskZiaName() {
        return askZiaName;
    }

    public String getZiaInsightsName() {
        return ziaInsightsName;
    }

    public int getZiaInsightResID() {
        return ziaInsightIconResID;
    }

    /**
     * Returns the ID set by askZiaIcon(), not the Zia Insight icon.
     */
    public int getAskZiaInsightResID() {
        return askZiaIconResID;
    }

    /**
     * Creates a new {@link Builder} instance pre-populated with the values
     * from this configuration, allowing for easy modification and reuse of the setup.
     *
     * @return A new {@code Builder} instance.
     */
    public Builder newBuilder() {
        // The resulting builder copies references, so configs built from it share the same
        // ApplicationInfo and FontConfig instances.
        return new Builder(this);
    }

    /**
     * Builder for {@link AskZiaConfig}.
     * This pattern allows for the step-by-step construction of the SDK's configuration.
     * <p>Example with authImplClass and themeImplClass set:</p>
     * <pre><code>
     * AskZiaConfig config = new AskZiaConfig.Builder()
     *         .authImplClass(AskZiaAuthManager.class.getName())
     *         .themeImplClass(AnalyticsThemeManager.class.getName())
     *         .build();
     * </code></pre>
     */
    public static class Builder {
        String authImplClassName;
        String chartRenderClassName;
        ApplicationInfo applicationInfo;
        String themeImplClassName;
        FontConfig fontConfig;
        String ziaInsightsName, askZiaName;
        /**
         * Names stay null and icon IDs stay 0 unless their setters are called. build() checks
         * neither.
         */
        int askZiaIconResID, ziaInsightIconResID;

        public Builder() {
            // Default constructor
        }

        /**
         * Constructs a new {@code Builder} from an existing configuration object.
         * This is used by the {@link AskZiaConfig#newBuilder()} method.
         *
         * @param config The existing configuration to copy values from.
         */
        public Builder(AskZiaConfig config) {
            // Fields are copied one by one. A field added to AskZiaConfig must be added here and
            // in the constructor, or newBuilder() drops it.
            this.authImplClassName = config.authImplClassName;
            this.themeImplClassName = config.themeImplClassName;
            this.chartRenderClassName = config.chartRenderClassName;
            this.applicationInfo = config.applicationInfo;
            this.fontConfig = config.fontConfig;
            this.askZiaName = config.askZiaName;
            this.ziaInsightsName = config.ziaInsightsName;
            this.askZiaIconResID = config.askZiaIconResID;
            this.ziaInsightIconResID = config.ziaInsightIconResID;
        }

        /**
         * Mandatory
         * Sets the implementation class name used for authentication.
         *
         * @param authImplClassName The fully qualified name of the authentication implementation class.
         * @return This builder instance.
         */
        public Builder authImplClass(String authImplClassName) {
            // null is accepted here and only rejected when build() runs.
            this.authImplClassName = authImplClassName;
            return this;
        }

        /**
         * Sets the {@link ChartRenderInterface} implementation class name for chart rendering.
         *
         * @param chartRenderClassName The fully qualified name of the class implementing interface.
         * @return This builder instance.
         */
        public Builder chartRenderClass(String chartRenderClassName) {
            // build() does not require this, so it may stay null.
            this.chartRenderClassName = chartRenderClassName;
            return this;
        }

        /**
         * Sets the name of the ZIA Insights page (e.g., "Zia Insights").
         *
         * @param ziaInsightsName The name of the insight page.
         * @return This builder instance.
         */
        public Builder ziaInsightName(String ziaInsightsName) {
            // build() does not check this name; it may remain null.
            this.ziaInsightsName = ziaInsightsName;
            return this;
        }

        /**
         * Optional
         * Sets the name of the main SDK chat page (e.g., "AskZia").
         *
         * @param askZiaName The name of the AskZia feature.
         * @return This builder instance.
         */
        public Builder askZiaName(String askZiaName) {
            this.askZiaName = askZiaName;
            return this;
        }

        /**
         * Optional
         * Sets the drawable resource ID to show a specific AskZia logo icon.
         *
         * @param askZiaIconResID The resource ID provided by the client app.
         * @return This builder instance.
         */
        public Builder askZiaIcon(int askZiaIconResID) {
            this.askZiaIconResID = askZiaIconResID;
            return this;
        }

        /**
         * Optional
         * Sets the drawable resource ID to show a specific Zia Insight logo icon.
         *
         * @param ziaInsightIconResID The resource ID provided by the client app.
         * @return This builder instance.
         */
        public Builder ZiaInsightIcon(int ziaInsightIconResID) {
            // Unlike the other setters, this name starts with a capital Z, and callers must use it
            // exactly.
            this.ziaInsightIconResID = ziaInsightIconResID;
            return this;
        }

        /**
         * Mandatory
         * Sets the {@link AskZiaThemeInterface} implementation class name for theming.
         *
         * @param themeImplClassName The fully qualified name of the class implementing {@code AskZiaThemeInterface}.
         * @return This builder instance.
         */
        public Builder themeImplClass(String themeImplClassName) {
            this.themeImplClassName = themeImplClassName;
            return this;
        }

        /**
         * Optional
         * Provides additional information about the host application, such as its name and logo.
         * <pre><code>
         * ApplicationInfo applicationInfo = new ApplicationInfo(
         *         "Sample App",
         *         "com.example.sampleapp",
         *         R.drawable.your_app_notification_icon
         * );
         * </code></pre>
         *
         * @param applicationInfo The {@link ApplicationInfo} object containing the app's details.
         * @return This builder instance.
         */
        public Builder setApplicationInfo(ApplicationInfo applicationInfo) {
            this.applicationInfo = applicationInfo;
            return this;
        }

        /**
         * Optional
         * Sets the custom font configuration for the SDK UI.
         * <pre><code>
         * FontConfig fontConfig = new FontConfig();
         * fontConfig.setRegularFontPath("font/MyFont-Regular.ttf");
         * fontConfig.setBoldFontPath("font/MyFont-Bold.ttf");
         * </code></pre>
         *
         * @param fontConfig The configuration object containing paths to custom font assets.
         * @return This builder instance.
         */
        public Builder fontConfig(FontConfig fontConfig) {
            this.fontConfig = fontConfig;
            return this;
        }

        /**
         * Builds and returns the final {@link AskZiaConfig} object.
         *
         * @return The configured {@code AskZiaConfig} instance.
         * @throws IllegalStateException if the auth or theme implementation class name is missing.
         */

        public AskZiaConfig build() {
            // Only null is rejected; an empty or unknown class name passes. Auth is checked first,
            // so when both are missing the message names auth.
            if (this.authImplClassName == null) {
                throw new IllegalStateException("authImplClassName == null");
            }
            if (this.themeImplClassName == null) {
                throw new IllegalStateException("themeImplClassName == null");
            }
            return new AskZiaConfig(this);
        }

    }
}
