/*
 * Animator listener that sends every ValueAnimator frame to one of three bar-chart frame updaters.
 * kind picks the updater, and each one gets the bar shape, the reverse flag, the handler and the
 * animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.BarShape;
import com.zoho.dashboards.Handlers.Bar.BarPanHandler;
import com.zoho.dashboards.Handlers.Bar.ButterFlyPanHandler;
import com.zoho.dashboards.Handlers.Bar.StackPanHandler;

public final class BarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final boolean reverse;
    public final BarShape shape;

    /**
     * BarPanHandler for kind 0, ZChart for kind 1,
     * StackPanHandler otherwise
     */
    public final Object handler;

    public BarAnimationUpdater(BarShape shape, boolean reverse, int kind, Object handler) {
        this.kind = kind;
        this.reverse = reverse;
        this.shape = shape;
        this.handler = handler;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // kind 0 uses the bar pan updater and kind 1 the butterfly updater; any other value uses
        // the stack updater. handler must have the type its branch casts to, or the first frame
        // throws ClassCastException.
        switch (kind) {
            case 0:
                BarPanHandler.updateBarHeightAndPoint(reverse, shape, (BarPanHandler) handler, animation);
                break;
            case 1:
                ButterFlyPanHandler.applyBarHeightAnimationFrame(reverse, shape, (ZChart) handler, animation);
                break;
            default:
                StackPanHandler.updateNewBarFrame(reverse, shape, (StackPanHandler) handler, animation);
                break;
        }
    }
}
