/*
 * Listener for one item's move animation in a ListItemAnimator. Start reports the move to the
 * animator, and cancel resets the translation on each axis that moved. End detaches this listener,
 * reports the move finished, removes the holder from mMoveAnimations and asks the animator to
 * check whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class MoveAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator itemAnimator;
    public final androidx.recyclerview.widget.p val$holder;
    public final int val$toX;
    public final View val$view;
    public final int val$toY;
    public final ViewPropertyAnimator animator;

    public MoveAnimationListener(ListItemAnimator itemAnimator, androidx.recyclerview.widget.p holder, int toX, View view, int toY, ViewPropertyAnimator viewPropertyAnimator) {
        this.itemAnimator = itemAnimator;
        this.val$holder = holder;
        this.val$toX = toX;
        this.val$view = view;
        this.val$toY = toY;
        this.animator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only axes with a nonzero value were translated, so only those are reset; for example,
        // toX 0 and toY 40 resets Y alone.
        int i = this.val$toX;
        View view = this.val$view;
        if (i != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.val$toY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A ViewPropertyAnimator keeps its listener across later animations, so clearing it first
        // stops this listener from firing for that view's next animation.
        this.animator.setListener(null);
        ListItemAnimator itemAnimator = this.itemAnimator;
        androidx.recyclerview.widget.p holder = this.val$holder;
        itemAnimator.dispatchMoveFinished(holder);
        // The holder leaves mMoveAnimations before dispatchFinishedWhenDone, so that check no
        // longer counts this move as running.
        itemAnimator.mMoveAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.itemAnimator.dispatchMoveStarting(this.val$holder);
    }
}
