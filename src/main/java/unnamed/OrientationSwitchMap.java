/*
 * Maps each constant's ordinal of GestureState and ScrollOrientation to a case number, 1 for the
 * first constant listed, so a switch can branch on it. Both arrays are filled once, when the class
 * loads.
 */
package unnamed;

import com.zoho.charts.plot.listener.GestureState;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$unnamed$GesturePhase;
    public static final int[] $SwitchMap$unnamed$ScrollOrientation;

    static {
        int[] phaseArr = new int[GestureState.values().length];
        try {
            // Each assignment has its own try, so a constant absent at run time leaves only its
            // slot at 0.
            phaseArr[GestureState.BEGIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            phaseArr[GestureState.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            phaseArr[GestureState.END.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$GesturePhase = phaseArr;
        int[] iArr = new int[ScrollOrientation.values().length];
        try {
            iArr[ScrollOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ScrollOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$unnamed$ScrollOrientation = iArr;
    }
}
