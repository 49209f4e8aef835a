/*
 * Table from each OpenHelperEvent ordinal to a case number, ON_CONFIGURE 1 through ON_OPEN 5, for
 * switching on the event; ordinals left out stay 0.
 */
package unnamed;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$OpenHelperEvent;

    static {
        int[] mapping = new int[OpenHelperEvent.values().length];
        // Each entry is set in its own try, so a constant missing at run time leaves only its own
        // slot 0 instead of failing class initialization.
        try {
            mapping[OpenHelperEvent.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[OpenHelperEvent.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[OpenHelperEvent.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[OpenHelperEvent.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[OpenHelperEvent.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$OpenHelperEvent = mapping;
    }
}
