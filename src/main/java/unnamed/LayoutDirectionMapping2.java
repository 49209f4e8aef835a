package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Lookup from LayoutDirection ordinal to the case labels used by a switch.
 */
public abstract class LayoutDirectionMapping2 {
    public static final int[] $SwitchMap$unnamed$LayoutDirection2;

    static {
        // The array is sized to every constant, so a direction without a mapping reads 0.
        int[] iArr = new int[LayoutDirection.values().length];
        try {
            iArr[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$unnamed$LayoutDirection2 = iArr;
    }
}
