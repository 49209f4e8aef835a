/*
 * Lookup table from lifecycle event ordinals to switch case numbers: ON_START maps to 1, ON_STOP
 * to 2, and every other event to 0.
 */
package unnamed;

public abstract class LifecycleEventMapping2 {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] mapping = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            // The `NoSuchFieldError` catch leaves the entry at 0 if that enum constant is absent
            // at runtime, instead of failing class initialisation.
            mapping[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = mapping;
    }
}
