/*
 * Maps each TrackingMode ordinal to a case number for switch statements, from
 * USAGE_AND_CRASH_TRACKING_WITH_PII 1 through NO_TRACKING 7 and UNKNOWN 8. Constants not listed
 * keep 0. Each entry is guarded separately, so a constant absent at run time (NoSuchFieldError)
 * zeroes only its own slot and does not stop the class from loading.
 */
package unnamed;

public abstract class TrackingModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$TrackingMode;

    static {
        // One slot per TrackingMode constant, so every ordinal indexes in range.
        int[] map = new int[TrackingMode.values().length];
        $SwitchMap$unnamed$TrackingMode = map;
        try {
            map[TrackingMode.USAGE_AND_CRASH_TRACKING_WITH_PII.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$TrackingMode[TrackingMode.ONLY_USAGE_TRACKING_WITH_PII.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$TrackingMode[TrackingMode.ONLY_CRASH_TRACKING_WITH_PII.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$TrackingMode[TrackingMode.USAGE_AND_CRASH_TRACKING_WITHOUT_PII.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$TrackingMode[TrackingMode.ONLY_USAGE_TRACKING_WITHOUT_PII.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$TrackingMode[TrackingMode.ONLY_CRASH_TRACKING_WITHOUT_PII.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$TrackingMode[TrackingMode.NO_TRACKING.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$TrackingMode[TrackingMode.UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
