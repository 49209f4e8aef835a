/*
 * Exposes the shared AppSettingsDefaults default instance as an interface constant.
 */
package unnamed;

public interface DefaultsHolder {
    public static final AppSettingsDefaults DEFAULT_INSTANCE = AppSettingsDefaults.DEFAULT_INSTANCE;
}
