/*
 * Base gesture handler that measures fling velocity while tracking is active. onTouchEvent resets
 * on down, pointer down, pointer up and cancel, then feeds the current event to the
 * VelocityTracker and passes the event to the superclass. It ends tracking on cancel, or when a
 * lift leaves fewer active pointers than the maximum. stopTracking computes the velocity, stores
 * both components and recycles the tracker. startTracking must run first for any velocity to be
 * recorded.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.HashSet;
import java.util.Set;

public abstract class VelocityTouchHandler extends GestureBase {
    public final Set pointerIds = this.createPointerIds();
    public boolean isTracking;
    public VelocityTracker velocityTracker;
    public float velocityX;
    public float velocityY;
    public boolean pendingStop;

    public VelocityTouchHandler(Context context, AnimationValues sketch) {
        super(context, sketch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // Action codes: 0 down, 5 pointer down, 6 pointer up, 3 cancel.
        if(actionMasked == 0 || actionMasked == 5 || actionMasked == 6 || actionMasked == 3) {
            this.reset();
        }

        // A stop requested earlier takes effect at the start of the next event, before the tracker
        // sees that event.
        if(this.pendingStop) {
            this.pendingStop = false;
            this.reset();
            this.stopTracking();
        }

        if(this.velocityTracker != null) {
            // Adds the inherited currentEvent, not the event argument.
            this.velocityTracker.addMovement(this.currentEvent);
        }

        boolean eventHandled = super.onTouchEvent(event);
        // Up (1) or pointer up (6) ends tracking once active pointers drop below getMaxPointers,
        // and cancel (3) ends it whatever the pointer count. Both cases report the event as
        // handled.
        if(actionMasked != 1 && actionMasked != 6) {
            if(actionMasked == 3 && this.isTracking) {
                this.stopTracking();
                return true;
            }
        } else if(this.activePointers.size() < this.getMaxPointers() && this.isTracking) {
            this.stopTracking();
            return true;
        }

        return eventHandled;
    }

    public abstract HashSet createPointerIds();

    public final void startTracking() {
        this.isTracking = true;
        if(this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }

    }

    public void stopTracking() {
        this.isTracking = false;
        if(this.velocityTracker != null) {
            // 1000 gives velocities in pixels per second.
            this.velocityTracker.computeCurrentVelocity(1000);
            this.velocityX = this.velocityTracker.getXVelocity();
            this.velocityY = this.velocityTracker.getYVelocity();
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }

        this.reset();
    }
}
