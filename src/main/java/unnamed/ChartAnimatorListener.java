/*
 * Sets the chart scroll bar's opacity on each animation frame, using the animated fraction of the
 * stored animator rather than the frame's argument. The kind value chosen at construction sets the
 * direction: 0 makes the scroll bar container more opaque as the animation advances, and any other
 * value makes it less opaque.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler;

public final class ChartAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChartsViewHandler handler;
    public final ValueAnimator animator;
    
    /**
     * The kind value i only picks the fade direction; the handler and animator references stay
     * fixed for the listener's lifetime.
     */
    public ChartAnimatorListener(ChartsViewHandler handler, ValueAnimator animator, int i) {
        this.kind = i;
        this.handler = handler;
        this.animator = animator;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                // Fades the scroll bar in with the animation's progress.
                this.handler.getScrollBarContainer().setAlpha(this.animator.getAnimatedFraction());
                break;
            }
            default: {
                // Fades the scroll bar out with the animation's progress.
                this.handler.getScrollBarContainer().setAlpha(1.0f - this.animator.getAnimatedFraction());
                break;
            }
        }
    }
    /**
     * Set once in the constructor and read on every update; 0 fades in, any other value fades out.
     */
    public final int kind;
}
