/*
 * Holds the shared analytics module singleton plus logging and tracking switches, both set to true
 * when the class initializes.
 */
package unnamed;

import com.zoho.apptics.analytics.AnalyticsModuleImpl;

public abstract class AnalyticsConstants {
    public static final AnalyticsModuleImpl analytics = AnalyticsModuleImpl.INSTANCE;
    public static final boolean isLoggingEnabled;
    public static final boolean isTrackingEnabled;

    static {
        isLoggingEnabled = true;
        isTrackingEnabled = true;
    }
}
