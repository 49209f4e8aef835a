/*
 * Tracks the vertical movement of the midpoint of two tracked pointers between events and adds it
 * to accumulatedDelta. Before tracking starts, a move begins the gesture only once the accumulated
 * shift reaches minDistance, the base pointer check passes and rotateEnabled is set. Starting
 * pauses the rotation detector. While tracking, each nonzero delta is passed to the map listener's
 * a. stopTracking re-enables the rotation detector and lets the camera report idle.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RotationGestureHandler extends VelocityTouchHandler {
    public static final HashSet requiredPointers;
    public float angleThresholdDegrees;
    public float minDistance;
    public float accumulatedDelta;

    static {
        HashSet hashSet = new HashSet();
        requiredPointers = hashSet;
        // The set holds only 3, and createPointerIds returns this shared instance rather than a
        // copy.
        hashSet.add(3);
    }

    public RotationGestureHandler(Context context, AnimationValues animationValues) {
        super(context, animationValues);
    }

    @Override
    public final boolean hasEnoughPointers(int i) {
        // The argument is ignored. Both the accumulated distance threshold and the base check for
        // 3 must hold.
        return Math.abs(this.accumulatedDelta) >= this.minDistance && super.hasEnoughPointers(3);
    }

    @Override
    public final boolean handleMove() {
        MotionEvent currentEvent = this.currentEvent;
        ArrayList trackedPointerIds = this.trackedPointerIds;
        float y = currentEvent.getY(currentEvent.findPointerIndex(((Integer) trackedPointerIds.get(0)).intValue()));
        float currentAverage = (currentEvent.getY(currentEvent.findPointerIndex(((Integer) trackedPointerIds.get(1)).intValue())) + y) / 2.0f;
        MotionEvent previousEvent = this.previousEvent;
        float previousY = previousEvent.getY(previousEvent.findPointerIndex(((Integer) trackedPointerIds.get(0)).intValue()));
        // The delta is the previous midpoint Y minus the current one, so upward finger movement is
        // positive. For example, previous Ys of 100 and 120 give 110, current Ys of 90 and 110
        // give 100, and the delta is 10.
        float delta = (previousEvent.getY(previousEvent.findPointerIndex(((Integer) trackedPointerIds.get(1)).intValue())) + previousY) / 2.0f - currentAverage;
        this.accumulatedDelta += delta;
        // During tracking, every nonzero delta is forwarded and the event is consumed. A zero
        // delta falls through to the start check below.
        if (this.isTracking && delta != 0.0f) {
            ((org.maplibre.android.maps.e) this.mapListener).a(delta);
            return true;
        }
        if (hasEnoughPointers(3)) {
            MapCameraController mapCameraController = ((org.maplibre.android.maps.e) this.mapListener).a;
            if (mapCameraController.gestureSettings.rotateEnabled) {
                // Stops camera motion when isGestureSettled reports true, so the new gesture does
                // not run against an animation.
                if (mapCameraController.isGestureSettled()) {
                    mapCameraController.mapCamera.stop();
                }
                RotationDetector rotationDetector = (RotationDetector) mapCameraController.gestureDetectors.rotationDetector;
                // Disables the rotation detector. If it is mid-gesture, it is also flagged
                // pendingStop.
                rotationDetector.isEnabled = false;
                if (rotationDetector.isTracking) {
                    rotationDetector.pendingStop = true;
                }
                Iterator it = mapCameraController.flingListeners.iterator();
                if (it.hasNext()) {
                    throw StringUtils2.unexpectedElement(it);
                }
                // startTracking runs only after the rotation detector has been paused.
                startTracking();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isGestureValid() {
        // A pass from the base check is enough. Otherwise the line between the two pointers must
        // lie more than angleThresholdDegrees away from horizontal in both directions.
        if (super.isGestureValid()) {
            return true;
        }
        PointerPair pointerPair = new PointerPair((Integer) this.trackedPointerIds.get(0), (Integer) this.trackedPointerIds.get(1));
        // The map must already hold a vector for this pointer pair, or reading dx and dy fails on
        // null.
        PointerVector pointerVector = (PointerVector) this.pointerVectors.get(pointerPair);
        double degrees = Math.toDegrees(Math.abs(Math.atan2(pointerVector.dy, pointerVector.dx)));
        double d = this.angleThresholdDegrees;
        // For example, dx 0 and dy 50 give 90 degrees, which passes a 45 degree threshold. dx 50
        // and dy 10 give about 11.3 degrees, which fails.
        return degrees > d && 180.0d - degrees > d;
    }

    @Override
    public final void resetAccumulator() {
        // Clearing the sum makes the next gesture measure its distance from zero.
        this.accumulatedDelta = 0.0f;
    }

    @Override
    public final void stopTracking() {
        super.stopTracking();
        // Lets the camera report idle if it has settled, then gives control back to the rotation
        // detector.
        MapCameraController mapCameraController = ((org.maplibre.android.maps.e) this.mapListener).a;
        mapCameraController.notifyIdleIfSettled();
        ((RotationDetector) mapCameraController.gestureDetectors.rotationDetector).isEnabled = true;
        Iterator it = mapCameraController.flingListeners.iterator();
        if (it.hasNext()) {
            throw StringUtils2.unexpectedElement(it);
        }
    }

    @Override
    public final HashSet createPointerIds() {
        return requiredPointers;
    }
}
