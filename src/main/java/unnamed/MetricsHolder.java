/*
 * Builds one shared NotificationHelper(14) whose listener is set only when PlatformChecks reports
 * availability.
 */
package unnamed;

public final class MetricsHolder {
	public static final NotificationHelper DEFAULT_CONFIG;

	static {
		NotificationHelper helper = new NotificationHelper(14);
		helper.listener = PlatformChecks.isAvailable() ? helper.createListener() : null;
		DEFAULT_CONFIG = helper;
	}
}
