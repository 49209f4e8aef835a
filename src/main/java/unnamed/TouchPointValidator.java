/*
 * A singleton check that a pointer's raw X and Y are both finite, which rules out NaN and infinite
 * coordinates.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchPointValidator {

    public static final TouchPointValidator INSTANCE = new TouchPointValidator();

    public final boolean isFinitePointer(MotionEvent event, int pointerIndex) {
        return Float.isFinite(event.getRawX(pointerIndex))
                && Float.isFinite(event.getRawY(pointerIndex));
    }
}
