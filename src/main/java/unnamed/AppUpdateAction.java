/*
 * Update-prompt actions, each with a fixed string value. IGNORE_CLICKED and
 * NON_SUPPORTED_UPDATED_ALERT_IGNORED share the value "ignore", so the value alone cannot tell
 * them apart.
 */
package unnamed;

public enum AppUpdateAction {
    IMPRESSION("impression"),
    UPDATE_CLICKED("download"),
    IGNORE_CLICKED("ignore"),
    REMIND_LATER_CLICKED("later"),
    NON_SUPPORTED_UPDATED_ALERT_IGNORED("ignore");

    private final String value;

    AppUpdateAction(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
