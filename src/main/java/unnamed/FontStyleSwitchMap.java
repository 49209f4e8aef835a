/*
 * Lookup table that maps TypefaceStyle ordinals to switch cases 1 to 3 (Regular, Bold, Italic).
 * Each NoSuchFieldError is caught, so a missing constant leaves its slot at 0 instead of failing
 * class loading.
 */
package unnamed;

public abstract class FontStyleSwitchMap {
    public static final int[] $SwitchMap$unnamed$TypefaceStyle;

    static {
        int[] iArr = new int[TypefaceStyle.values().length];
        try {
            iArr[TypefaceStyle.Regular.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TypefaceStyle.Bold.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TypefaceStyle.Italic.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$TypefaceStyle = iArr;
    }
}
