/*
 * Switch lookup table over ViewStatus in which only Idle maps to 1 and other constants stay 0. An
 * Idle constant missing at runtime is skipped rather than failing class initialisation.
 */
package unnamed;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$ViewStatus;

    static {
        int[] nArray = new int[ViewStatus.values().length];
        try {
            nArray[ViewStatus.Idle.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$unnamed$ViewStatus = nArray;
    }
}
