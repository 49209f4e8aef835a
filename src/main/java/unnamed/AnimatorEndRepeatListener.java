/*
 * Animator listener whose kind, fixed at construction, decides which callback does work. Kind 1
 * acts when an animation ends, kind 0 acts when it repeats, and every other case only runs the
 * adapter's default handler. Both active cases read and change the delegate's state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndRepeatListener extends AnimatorListenerAdapter {
    public final int kind;
    public final IndicatorAnimatorDelegate delegate;

    public AnimatorEndRepeatListener(IndicatorAnimatorDelegate delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                IndicatorAnimatorDelegate delegate = this.delegate;
                // The delegate is reset before the completion callback runs, so the callback sees
                // the reset state. If no callback is set, the reset still happens.
                delegate.resetAnimator();
                AnimationCompleteCallback callback = delegate.completeCallback;
                if (callback != null) {
                    callback.onComplete((AnimationTarget) delegate.target);
                    break;
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                // Only kind 0 rotates the delegate's index offset. End events for kind 0 fall
                // through to the default handler.
                super.onAnimationRepeat(animator);
                IndicatorAnimatorDelegate delegate = this.delegate;
                // advance the offset by one full cycle, wrapping around the spec's values
                delegate.indexOffset = (delegate.indexOffset + IndicatorAnimatorDelegate.STEPS.length) % delegate.spec.values.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }
}
