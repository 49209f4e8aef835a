/*
 * Starts and cancels a list of ViewAnimators as one group. The started flag makes repeated start2
 * or cancel calls do nothing until the other call runs. Before starting each animator, start2
 * applies the optional start delay, interpolator and listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
    public AnimationCallback callback;
    public Interpolator interpolator;
    public final AnimationUpdater updateListener;
    public final ArrayList animators;
    public boolean started;
    /**
     * -1 means no delay is set. Only values of 0 or more are applied, so 0 requests an immediate
     * start.
     */
    public long startDelay = -1;

    public ViewAnimationGroup() {
        // The shared update listener is bound to this group. It is attached to animators only if a
        // callback is set when start2 runs.
        AnimationUpdater updateListener = new AnimationUpdater(this);
        this.updateListener = updateListener;
        this.animators = new ArrayList();
    }

    public final void cancel() {
        // Does nothing unless started. It then cancels each animator and clears the flag, so
        // start2 can run again.
        if (!this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewAnimator animator = (ViewAnimator) it.next();
            animator.cancel();
        }
        this.started = false;
    }

    public final void start2() {
        Interpolator interpolator;
        if (this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewAnimator animator = (ViewAnimator) it.next();
            long startDelay = this.startDelay;
            if (startDelay >= 0) {
                animator.setStartDelay(startDelay);
            }
            // The interpolator goes on the view's own ViewPropertyAnimator and is skipped when the
            // view is gone.
            if (this.interpolator != null && (interpolator = this.interpolator) != null) {
                View view = (View) animator.viewRef.get();
                if (view != null) {
                    ViewPropertyAnimator propertyAnimator = view.animate();
                    propertyAnimator.setInterpolator(interpolator);
                }
            }
            // The callback is checked at start time, so setting it after start2 does not attach
            // the listener to animators already started.
            if (this.callback != null) {
                animator.setListener(this.updateListener);
            }
            // The view is read again. If it is gone, that animator is not started, but the group
            // is still marked started below.
            View view2 = (View) animator.viewRef.get();
            if (view2 != null) {
                ViewPropertyAnimator propertyAnimator = view2.animate();
                propertyAnimator.start();
            }
        }
        this.started = true;
    }
}
