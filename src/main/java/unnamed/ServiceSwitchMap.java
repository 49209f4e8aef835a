/*
 * Maps each Services ordinal to a fixed case number from 1 to 10, ANALYTICS first and
 * PUSH_NOTIFICATION last, for switch statements over Services. Each store is guarded against
 * NoSuchFieldError, so a constant absent at runtime leaves 0, which no case uses.
 */
package unnamed;

public abstract class ServiceSwitchMap {
    public static final int[] $SwitchMap$unnamed$Services;

    static {
        // One slot per constant in Services.values(); all start at 0 until filled, so any constant
        // not listed here also reads 0.
        int[] map = new int[Services.values().length];
        try {
            map[Services.ANALYTICS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.CRASH_TRACKER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.QUARTZ.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.IN_APP_FEEDBACK.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.IN_APP_UPDATE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.IN_APP_RATING.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.REMOTE_CONFIG.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.CROSS_PROMOTION.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.LOGGER.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[Services.PUSH_NOTIFICATION.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$unnamed$Services = map;
    }
}
