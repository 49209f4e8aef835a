package unnamed;

import android.graphics.PointF;

/**
 * Where a double tap's second touch went down: TouchGestureListener's kind 3 sets both fields on the second tap's
 * down event.
 */
public class DoubleTapTracker {
    public boolean doubleTapDown;
    public PointF doubleTapPoint;
}
