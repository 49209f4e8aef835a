/*
 * Builds a table that maps ValueType ordinals to the case numbers 1 to 4 used by switch statements
 * over ValueType.
 */
package unnamed;

public abstract class ValueTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ValueType;

    static {
        // Constants that are not listed keep 0, which selects the default branch. Each assignment
        // catches NoSuchFieldError, so a constant missing at runtime leaves its slot at 0 instead
        // of failing class initialization.
        int[] iArr = new int[ValueType.values().length];
        try {
            iArr[ValueType.positiveNumber.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ValueType.negativeNumber.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ValueType.keyValueText.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ValueType.number.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$unnamed$ValueType = iArr;
    }
}
