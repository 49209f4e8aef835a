/*
 * Builds, once at class load, a lookup from each PropertyElementType ordinal to case numbers 1
 * through 4 for TINK, CRUNCHY, LEGACY and RAW.
 */
package unnamed;

// Maps enum ordinals to switch case labels.
public abstract class KeyTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's value count, so constants without a case keep the label 0.
        int[] iArr = new int[PropertyElementType.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is ignored so the
        // remaining labels are still set.
        try {
            iArr[PropertyElementType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PropertyElementType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PropertyElementType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PropertyElementType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
