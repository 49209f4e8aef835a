/*
 * Recognises a tap made with two or more fingers. Pointer-down and pointer-up events record how
 * many pointers are down and whether one has lifted, and move events test each pointer's travel
 * against touchSlop. On the final up, shouldHandle must pass. With zoom gestures enabled and
 * exactly two pointers, the controller then cancels transitions, reports a camera move start and
 * zooms at focalPoint. reset clears the per-gesture state after every final up.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Iterator;

public final class MultiTouchGestureDetector extends BaseGestureDetector {
    /**
     * Longest gesture duration that still counts, compared with gestureDuration in shouldHandle.
     */
    public long timeoutMs;

    /**
     * Largest x or y travel a pointer may make from its start, in either direction, before the
     * gesture counts as moved.
     */
    public float touchSlop;

    /**
     * Pointer count sampled at each extra pointer-down; it must be above 1 for shouldHandle to
     * pass.
     */
    public int pointerCount;

    /**
     * Set by any non-final pointer-up; a later pointer-down then marks the gesture as moved.
     */
    public boolean pointerUp;

    public boolean moved;

    public MultiTouchGestureDetector(Context context, GestureHandler listener) {
        super(context, listener);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int action = event.getActionMasked();
        boolean result = false;
        boolean found = true;

        // Masked actions handled: 1 is the final up, 2 is move, 5 is an extra pointer down and 6
        // is a non-final pointer up. Any other action returns false unchanged.
        if (action != 1) {
            if (action != 2) {
                if (action == 5) {
                    // A pointer going down after one was lifted no longer counts as a tap.
                    if (pointerUp) {
                        moved = true;
                    }
                    // After a second finger lands this is 2, the only count for which the zoom
                    // branch fires.
                    pointerCount = activePointers.size();
                    return false;
                }
                if (action == 6) {
                    pointerUp = true;
                    return false;
                }
            } else if (!moved) {
                // Stops at the first pointer whose x or y travel exceeds touchSlop; e.g. with slop
                // 10, a pointer that drifted 12 in x ends the loop. Once moved is true, later
                // moves skip this check.
                Iterator iterator = pointerStates.values().iterator();
                boolean exceeded;
                do {
                    if (!iterator.hasNext()) {
                        found = false;
                        break;
                    }
                    PointerState state = (PointerState) iterator.next();
                    float dx = Math.abs(state.currentX - state.startX);
                    float dy = Math.abs(state.currentY - state.startY);
                    float slop = touchSlop;
                    exceeded = dx > slop || dy > slop;
                    moved = exceeded;
                } while (!exceeded);
                // found stays true only if the loop broke on such a pointer, so moved ends true
                // then and false when every pointer stayed within slop.
                moved = found;
                return false;
            }
            return false;
        }

        // A three-finger tap passes this check but does not zoom, because the branch below also
        // needs exactly two pointers; result stays false.
        if (shouldHandle(4)) {
            SourceHolder holder = (SourceHolder) listener;
            int count = pointerCount;
            MapCameraController controller = (MapCameraController) holder.source;
            if (controller.options.zoomGesturesEnabled && count == 2) {
                controller.transform.cancelTransitions();
                controller.cameraMoveListener.onCameraMoveStarted(1);
                controller.zoom(false, focalPoint, false);
                result = true;
            }
        }
        reset();
        return result;
    }

    @Override
    public final boolean shouldHandle(int gestureFlags) {
        // Ignores gestureFlags and always asks the base class about flag 4.
        return pointerCount > 1 && !moved && gestureDuration < timeoutMs && super.shouldHandle(4);
    }

    @Override
    public final void reset() {
        pointerCount = 0;
        moved = false;
        pointerUp = false;
    }
}
