/*
 * Reacts to the end or repeat of a carousel animation for the owning CarouselHost, and the mode
 * field picks which event does work. In mode 1, the end of an animation finishes the host and then
 * reports its selected item to the listener. In mode 0, each repeat advances the host's scroll
 * offset. Any other mode and event pair only forwards to the base adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CarouselAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final CarouselHost owner;

    public CarouselAnimatorListener(CarouselHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animation);
                CarouselHost preview = this.owner;
                // The host finishes first, so the listener is told about selectedItem only after
                // onAnimationFinished has run.
                preview.onAnimationFinished();
                OnCarouselItemSelectedListener listener = preview.callback;
                if (listener != null) {
                    listener.onCarouselItemSelected((CarouselItem) preview.selectedItem);
                }
                return;
            case 0:
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    public void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationRepeat(animation);
                CarouselHost preview = this.owner;
                // Example: with 10 pages and offset 8, the new offset is (8 + 4) % 10 = 2. pages
                // must be non-empty, because a modulo by zero throws ArithmeticException.
                preview.scrollOffset = (preview.scrollOffset + 4) % preview.carouselConfig.pages.length;
                return;
            case 1:
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }
}
