package com.zoho.ask.zia.analytics;

/**
 * A data class holding information about the host application that integrates the AskZia SDK.
 *
 * <h3>Example Usage:</h3>
 * Create an instance of this class to pass to the {@code AskZiaConfig.Builder().setApplicationInfo()} method.
 *
 * <pre>{@code
 * // Example using the constructor with all parameters
 * ApplicationInfo appInfo = new ApplicationInfo(
 * "My Awesome App",
 * "1.2.0",
 * "com.example.myawesomeapp",
 * R.drawable.my_app_logo
 * );
 *
 * AskZiaConfig config = new AskZiaConfig.Builder()
 * .setApplicationInfo(appInfo)
 * // ... other configuration
 * .build();
 * }</pre>
 *
 * @see AskZiaConfig.Builder#setApplicationInfo(ApplicationInfo)
 */
public final class ApplicationInfo {

    /**
     * appName has no setter, so it can only be set through a constructor.
     */
    private String appName;
    private String appVersion;
    /**
     * The class does not check that this ID names a drawable. The three-argument constructor
     * leaves appVersion null.
     */
    private int appLogoResourceID;
    private String appPackage;

    /**
     * Constructs a new {@code ApplicationInfo} object without a version.
     *
     * @param appName            The user-facing name of the application. (e.g., "My Awesome App").
     * @param appPackage         The package name of the application (e.g., "com.example.myawesomeapp").
     * @param appLogoResourceID  The drawable resource ID for the application's logo.
     */
    public ApplicationInfo(String appName, String appPackage, int appLogoResourceID) {
        // Argument order differs from the four-argument constructor. Here the second String is the
        // package, while there it is the version.
        this.appName = appName;
        this.appPackage = appPackage;
        this.appLogoResourceID = appLogoResourceID;
    }

    /**
     * Constructs a new {@code ApplicationInfo} object with all parameters specified.
     *
     * @param appName            The user-facing name of the application.
     * @param appVersion         The version string of the application (e.g., "1.2.0").
     * @param appPackage         The package name of the application.
     * @param appLogoResourceID  The drawable resource ID for the application's logo.
     */
    public ApplicationInfo(String appName, String appVersion, String appPackage, int appLogoResourceID) {
        // If the package is passed second here, it is stored as the version and the third argument
        // becomes the package.
        this.appName = appName;
        this.appVersion = appVersion;
        this.appPackage = appPackage;
        this.appLogoResourceID = appLogoResourceID;
    }

    /**
     * Gets the name of the application.
     *
     * @return The application's name.
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Gets the version of the application.
     *
     * @return The application's version string, or {@code null} if not set.
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Sets the version of the application.
     *
     * @param appVersion The application's version string.
     */
    public void setAppVersion(String appVersion) {
        // AskZiaConfig keeps this same instance rather than a copy. Setters called after build()
        // therefore change what getApplicationInfo() returns.
        this.appVersion = appVersion;
    }

    /**
     * Gets the drawable resource ID for the application's logo.
     *
     * @return The resource ID of the application's logo.
     */
    public int getAppLogoResourceID() {
        return appLogoResourceID;
    }

    /**
     * Sets the drawable resource ID for the application's logo.
     *
     * @param appLogoResourceID The resource ID (e.g., {@code R.drawable.logo}).
     */
    public void setAppLogoResourceID(int appLogoResourceID) {
        this.appLogoResourceID = appLogoResourceID;
    }

    /**
     * Gets the package name of the application.
     *
     * @return The application's package name.
     */
    public String getAppPackage() {
        return appPackage;
    }

    /**
     * Sets the package name of the application.
     *
     * @param appPackage The application's package name.
     */
    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }
}
