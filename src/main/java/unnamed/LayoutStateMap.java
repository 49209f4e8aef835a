/*
 * Static lookup from a LayoutState ordinal to a 1-based case number, built once when the class
 * initializes.
 */
package unnamed;

// Maps each layout state to its case index for switch statements.
public abstract class LayoutStateMap {
    public static final int[] $SwitchMap$unnamed$LayoutState;

    static {
        // The array is sized to the enum's current constant count; any state not assigned below
        // keeps the value 0.
        int[] iArr = new int[LayoutState.values().length];
        // Each assignment is guarded on its own. A constant missing at run time is skipped,
        // leaving its slot 0, instead of failing class initialization.
        try {
            iArr[LayoutState.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LayoutState.Measuring.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LayoutState.LookaheadLayingOut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LayoutState.LayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LayoutState.Idle.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LayoutState = iArr;
    }
}
