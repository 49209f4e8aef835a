/*
 * Declares the hooks a host supplies for feature checks, analytics set-up, sign-in service lookup
 * and per-operation org restrictions. The static helper runs a support check with a null view
 * context.
 */
package unnamed;

public interface AppticsFeatureProvider {
    static boolean isFeatureSupported(AppticsFeatureProvider provider, FeatureItem featureItem) {
        return provider.isSupported(null, featureItem);
    }

    AppticsFeatureController getAppticsImpl();

    long getAppticsStringValue(com.zoho.zdcommon.APITrackingConstants appticsValueKey);

    SsoService getSSOImplementation(boolean z);

    DataCenter getTargetType();

    void initializeApptics();

    boolean isOrgOperationRestricted(String service_name, String operation_name);

    boolean isSupported(com.zoho.zdcommon.View featureContext, FeatureItem featureItem);
}
