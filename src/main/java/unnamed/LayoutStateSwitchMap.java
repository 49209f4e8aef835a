/*
 * Fills, once at class load, a table from each Direction ordinal to switch labels 1 through 5,
 * covering the two lookahead phases, measuring, laying out and idle.
 */
package unnamed;

// Maps enum ordinals to switch case labels.
public abstract class LayoutStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array length follows the enum, so any constant not listed keeps the default label 0.
        int[] iArr = new int[Direction.values().length];
        // Each assignment is guarded, so a constant absent at run time only skips its own label.
        try {
            iArr[Direction.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Direction.LookaheadLayingOut.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Direction.Measuring.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Direction.LayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Direction.Idle.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
