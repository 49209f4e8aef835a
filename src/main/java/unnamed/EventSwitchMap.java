/*
 * Fills, once at class load, an array indexed by Lifecycle.Event ordinal with 1 for ON_START, 2
 * for ON_STOP, 3 for ON_DESTROY and 0 for every other event, skipping any constant that is missing
 * at run time.
 */
package unnamed;

// Maps Event2 constants to switch case labels.
public abstract class EventSwitchMap {
    public static final int[] $SwitchMap$unnamed$Event2;

    static {
        int[] map = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Event2 = map;
    }
}
