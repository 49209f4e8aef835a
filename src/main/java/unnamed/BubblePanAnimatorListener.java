/*
 * Adapts one animator update listener to three handler routines, chosen by the mode fixed at
 * construction. On each frame, the chosen static method gets the handler together with the
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zoho.dashboards.Handlers.Bubble.DashboardsBubblePanHandler;

public final class BubblePanAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final DashboardsBubblePanHandler handler;

    public BubblePanAnimatorListener(DashboardsBubblePanHandler dashboardsBubblePanHandler, int i) {
        this.mode = i;
        this.handler = dashboardsBubblePanHandler;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        DashboardsBubblePanHandler dashboardsBubblePanHandler = this.handler;
        // Mode 0 drives the drill update and mode 1 the filter invalidation. Any other value, not
        // only 2, goes to the filter update.
        switch (i) {
            case 0:
                DashboardsBubblePanHandler.onDrillAnimationUpdate(dashboardsBubblePanHandler, valueAnimator);
                break;
            case 1:
                DashboardsBubblePanHandler.onFilterAnimationInvalidate(dashboardsBubblePanHandler, valueAnimator);
                break;
            default:
                DashboardsBubblePanHandler.onFilterAnimationUpdate(dashboardsBubblePanHandler, valueAnimator);
                break;
        }
    }
}
