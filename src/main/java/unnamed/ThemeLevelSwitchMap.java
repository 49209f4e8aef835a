/*
 * When the class loads, builds an int array indexed by SlotKind ordinal. It maps Primary,
 * Secondary and Tertiary to 1, 2 and 3, and every other ordinal stays 0.
 */
package unnamed;

public abstract class ThemeLevelSwitchMap {
    public static final int[] $SwitchMap$unnamed$ThemeLevel;

    static {
        int[] iArr = new int[SlotKind.values().length];
        // Each store has its own try block, so a constant that is missing at run time leaves only
        // its own slot at 0.
        try {
            iArr[SlotKind.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SlotKind.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SlotKind.Tertiary.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$ThemeLevel = iArr;
    }
}
