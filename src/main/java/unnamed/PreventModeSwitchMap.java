/*
 * Maps PreventMode ordinals to case numbers, PREVENT to 1 and PREVENT_WHEN_EMPTY to 2, leaving
 * other ordinals 0, including missing constants.
 */
package unnamed;

public abstract class PreventModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PreventMode = new int[PreventMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$PreventMode[PreventMode.PREVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PreventMode[PreventMode.PREVENT_WHEN_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
