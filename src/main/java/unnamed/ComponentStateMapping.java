/*
 * Lookup table from ComponentRegistry ordinals to case numbers 1, 2 and 3 for ENABLED, DISABLED
 * and DESTROYED, used to switch on that enum.
 */
package unnamed;

public abstract class ComponentStateMapping {
    public static final int[] $SwitchMap$unnamed$ComponentRegistry = new int[ComponentRegistry.values().length];

    static {
        // Each write is guarded, so a constant missing at run time leaves its slot at 0, which
        // matches no case.
        try {
            $SwitchMap$unnamed$ComponentRegistry[ComponentRegistry.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentRegistry[ComponentRegistry.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComponentRegistry[ComponentRegistry.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
