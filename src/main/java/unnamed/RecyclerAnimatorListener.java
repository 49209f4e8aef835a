package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation listener used by {@link ItemAnimatorImpl} for add and remove
 * view-holder animations.
 *
 * <p>Notifies the animator when a view-holder animation starts or ends.
 */
public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {

    /** View-holder whose animation this listener observes. */
    public final RecyclerView.ViewHolder holder;
    /** Owning item animator. */
    public final ItemAnimatorImpl itemAnimator;
    /**
     * Selects the animation lifecycle path:
     * <ul>
     *   <li>0 – remove animation: dispatches {@code dispatchRemoveStarting} / {@code dispatchRemoveFinished}.</li>
     *   <li>1 – add animation: dispatches {@code dispatchAddStarting} / {@code dispatchAddFinished} and
     *       resets alpha to {@code 1f} on cancel.</li>
     * </ul>
     */
    public final int animationKind;
    /** The view that was animated. */
    public final View itemView;
    /** Property-animator that drove the animation; used to clear the listener on completion. */
    public final ViewPropertyAnimator viewPropertyAnimator;

    /**
     * Argument order (animator, then view) selects the remove path, kind 0.
     */
    public RecyclerAnimatorListener(ItemAnimatorImpl ia, RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View itemView) {
        super();
        this.animationKind = 0;
        this.itemAnimator = ia;
        this.holder = holder;
        this.viewPropertyAnimator = animator;
        this.itemView = itemView;
    }

    /**
     * Argument order (view, then animator) selects the add path, kind 1; the two overloads differ
     * only in this.
     */
    public RecyclerAnimatorListener(ItemAnimatorImpl ia, RecyclerView.ViewHolder holder, View itemView, ViewPropertyAnimator animator) {
        super();
        this.holder = holder;
        this.itemAnimator = ia;
        this.viewPropertyAnimator = animator;
        this.itemView = itemView;
        this.animationKind = 1;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.animationKind) {
            case 1:
                // A cancelled add may stop partway through its fade, so alpha is forced back to
                // fully opaque.
                this.itemView.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.animationKind) {
            case 0:
                // The property animator belongs to the view, so the listener is cleared first.
                // This keeps later animations on that view from calling back into this holder.
                this.viewPropertyAnimator.setListener(null);
                // A removed view may be reused, so it is left fully opaque.
                this.itemView.setAlpha(1.0f);
                this.itemAnimator.dispatchRemoveFinished(this.holder);
                // The holder leaves the running set before the done check, so that the check can
                // see the set empty.
                this.itemAnimator.mRemoveAnimations.remove(this.holder);
                this.itemAnimator.dispatchFinishedWhenDone();
                break;
            default:
                this.viewPropertyAnimator.setListener(null);
                this.itemAnimator.dispatchAddFinished(this.holder);
                this.itemAnimator.mAddAnimations.remove(this.holder);
                this.itemAnimator.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.animationKind) {
            case 0:
                this.itemAnimator.dispatchRemoveStarting(this.holder);
                break;
            default:
                this.itemAnimator.dispatchAddStarting(this.holder);
                break;
        }
    }
}
