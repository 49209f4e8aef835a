package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animation listener driving the animation of a single view-holder.
 * <p>
 * Restores the view-holder's recyclability and, when the animation ends, clears or
 * queues its view with the owning {@link ItemMoveOwner}.
 *
 * @see android.animation.Animator.AnimatorListener
 */
public final class ItemMoveAnimatorListener implements android.animation.Animator.AnimatorListener {

    /** View-holder whose view is cleared or queued when the animation ends. */
    public final RecyclerView.ViewHolder holder;

    /** Set when the view has been queued for a posted cleanup. */
    public boolean isCancelled;

    /** When set, end handling is skipped. */
    public boolean isEnded;

    /** Set once recyclability has been restored. */
    public boolean wasRecycled;

    public final float fromX;
    public final float fromY;

    public final float toX;
    public final float toY;

    /** Progress of the animation (0.0 to 1.0). */
    public float progress;

    public float startX;
    public float startY;

    public final ItemMoveOwner owner;

    public final int fromPosition;

    /** The ValueAnimator controlling the progress. */
    public final android.animation.ValueAnimator animator;

    /** View-holder animated by this listener. */
    public final RecyclerView.ViewHolder holderRef;

    public final int moveDuration;

    public ItemMoveAnimatorListener(ItemMoveOwner owner, RecyclerView.ViewHolder holderRef,
            int fromPosition, float fromX, float fromY, float toX, float toY, int moveDuration, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.moveDuration = moveDuration;
        this.holder = holder;
        isEnded = false;
        wasRecycled = false;
        this.fromPosition = fromPosition;
        this.holderRef = holderRef;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
        // Progress runs from 0 to 1 and is mirrored into progress by the update listener.
        this.animator = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator.addUpdateListener(new ProgressUpdateListener(this, 2));
        this.animator.setTarget(holderRef.itemView);
        this.animator.addListener(this);
        progress = 0.0f;
    }

    /**
     * Restores recyclability of the holder the first time this is invoked.
     *
     * @param animator the animator that ended
     */
    public final void restoreRecyclable(android.animation.Animator animator) {
        // This guard makes repeat calls do nothing, so recyclability is restored once per
        // listener.
        if (wasRecycled) {
            return;
        }
        holderRef.setIsRecyclable(true);
        wasRecycled = true;
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animator) {
        // A cancel marks the move complete; the animator still calls onAnimationEnd afterwards.
        progress = 1.0f;
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        // Runs before the isEnded check, so recyclability is restored even when end handling is
        // skipped.
        restoreRecyclable(animator);
        if (isEnded) {
            return;
        }
        // A duration of zero or less clears the view at once. Otherwise the view is queued and a
        // cleanup task is posted to the RecyclerView.
        if (moveDuration <= 0) {
            owner.callback.clearView(owner.recyclerView, holder);
        } else {
            owner.pendingViews.add(holder.itemView);
            isCancelled = true;
            if (moveDuration > 0) {
                owner.recyclerView.post(new PostedMoveTask(owner, this, false, moveDuration, 2));
            }
        }
        // activeView is cleared only if it is this holder's view; any other active view is left
        // alone.
        View view = owner.activeView;
        View view2 = holder.itemView;
        if (view == view2) {
            owner.activeView = null;
        }
    }

    @Override
    public final void onAnimationRepeat(android.animation.Animator animator) {
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animator) {
    }
}
