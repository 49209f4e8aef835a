/*
 * Maps each SecurePolicy ordinal to a fixed case number from 1 to 3, built once when the class
 * loads.
 */
package unnamed;

public abstract class SecureModeMap {
    // Ordinal lookup table for switches over SecurePolicy
    public static final int[] $SwitchMap$unnamed$SecurePolicy;

    static {
        int[] ordinals = new int[SecurePolicy.values().length];
        // Each entry is guarded separately, so a constant missing at run time leaves its slot at 0
        // without stopping the rest.
        try {
            ordinals[SecurePolicy.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[SecurePolicy.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[SecurePolicy.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$SecurePolicy = ordinals;
    }
}
