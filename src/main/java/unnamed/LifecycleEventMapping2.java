package unnamed;

public abstract class LifecycleEventMapping2 {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Table indexed by ordinal. Unmapped entries stay 0, and the catches keep the table usable
        // if a constant is absent.
        int[] mapping = new int[LifecycleEvent.values().length];
        try {
            mapping[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = mapping;
    }
}
