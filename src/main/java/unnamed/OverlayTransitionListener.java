/*
 * Keeps an overlay view in sceneRoot's overlay while a transition animation runs, and takes it out
 * when the animation finishes or is cancelled. While the overlay is shown, the save_overlay_view
 * tag on transitionView points to it. overlayAdded tracks whether a removal is still due. Pause
 * and resume detach and reattach the view without changing that flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.zadashboards.R;
import androidx.transition.Transition;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionListener {
    public final AnimationController2 transition;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View transitionView;
    /**
     * Starts true: the overlay is taken as already added when the listener is built, so a cancel
     * before any callback still removes it.
     */
    public boolean overlayAdded = true;

    public OverlayTransitionListener(AnimationController2 transition, ViewGroup sceneRoot, View overlayView, View transitionView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.transitionView = transitionView;
    }

    /**
     * Clearing the tag, removing the view and dropping the flag together keep the three in step.
     * The end and cancel paths all go through here.
     */
    public final void clearOverlay() {
        this.transitionView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverseAnimation) {
        // Only a reverse start adds the overlay and tag back, since a forward end has already
        // removed them.
        if (isReverseAnimation) {
            this.transitionView.setTag(R.id.save_overlay_view, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.overlayAdded = true;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The parameter hides the transition field. The listener detaches from the transition that
        // just ended, so later runs do not call it.
        transition.removeListener(this);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverseAnimation) {
        // A forward end clears the overlay. A reverse end leaves it in place.
        if (!isReverseAnimation) {
            this.clearOverlay();
        }
    }

    @Override
    public void onAnimationPause(Animator animation) {
        // Pause removes the view but leaves the tag and overlayAdded unchanged, so resume or
        // cancel still see it as added.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        // A detached view is added back. If the view has a parent elsewhere, the
        // AnimationController2 is cancelled instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.transition.cancel();
        }
    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // The flag check keeps a cancel after a completed clear from clearing twice.
        if (this.overlayAdded) {
            this.clearOverlay();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Unlike the two-argument form, this end callback clears regardless of direction.
        this.clearOverlay();
    }
}
