/*
 * Adapts one animator listener to three behaviours picked by kind. Kind 0 keeps a Transition's
 * running animators up to date, kind 1 forwards start, end and cancel to an AnimationCallback, and
 * any other kind restores a view's alpha when the animation ends. What owner and target hold
 * depends on kind, so each case casts them to the types it needs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import androidx.transition.Transition;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object owner;

    public AnimatorCallbacks(Object target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = view;
    }

    /**
     * Always kind 0. On start the animator joins the transition's currentAnimators, and on end it
     * is removed from both that list and the given map.
     */
    public AnimatorCallbacks(Transition owner, ArrayMap target) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                ((AnimationCallback) this.target).onCancel();
                return;
            default:
                // For kinds other than 1, cancel adds nothing. The Android framework calls
                // onAnimationEnd after a cancel, so kind 0 cleanup still runs there.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ((ArrayMap) target).remove(animator);
                    ((Transition) owner).currentAnimators.remove(animator);
                    return;
                }
            case 1:
                ((AnimationCallback) target).onEnd();
                return;
            default:
                {
                    // For any kind other than 0 or 1, alpha is set back to 1.0 before the state is
                    // reapplied to the view through ViewAlphaUtils.
                    AlphaState state = (AlphaState) target;
                    state.alpha.set(1.0f);
                    ViewAlphaUtils.applyAlpha((View) owner, state);
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                {
                    ((Transition) this.owner).currentAnimators.add(animator);
                    return;
                }
            case 1:
                ((AnimationCallback) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
