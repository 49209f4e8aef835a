/*
 * Listens to ValueAnimator frames for bar charts and forwards each one to one of four static
 * handlers. The mode picks the handler: 0 is the bar long-press update, 1 the bar release update,
 * 2 the stacked-bar long-press update, and any other value the stacked-bar release update. Every
 * handler gets the same bars, stacked flag, four value arrays, chart and the animator, so they all
 * read the frame's progress in the same way.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.BarLongPressHandler;
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.StackedBarLongPressListener;

import java.util.List;

public final class BarAnimationUpdater2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The constructor stores these references directly, so the handlers work on the very list and
     * arrays the caller passed in.
     */
    public final List bars;
    public final ZChart chart;
    public final float[] endValues;
    public final int mode;
    public final float[] stackEndValues;
    public final float[] stackStartValues;
    public final boolean stacked;
    public final float[] startValues;

    public BarAnimationUpdater2(List list, boolean z, float[] fArr, float[] fArr2, float[] fArr3, float[] fArr4, ZChart zChart, int i) {
        this.mode = i;
        this.bars = list;
        this.stacked = z;
        this.startValues = fArr;
        this.endValues = fArr2;
        this.stackStartValues = fArr3;
        this.stackEndValues = fArr4;
        this.chart = zChart;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The mode never changes after construction, so every frame of one animator goes to the
        // same handler.
        switch (this.mode) {
            case 0:
                BarLongPressHandler.onLongPressAnimationUpdate(this.bars, this.stacked, this.startValues, this.endValues, this.stackStartValues, this.stackEndValues, this.chart, valueAnimator);
                return;
            case 1:
                BarLongPressHandler.onReleaseAnimationUpdate(this.bars, this.stacked, this.startValues, this.endValues, this.stackStartValues, this.stackEndValues, this.chart, valueAnimator);
                return;
            case 2:
                StackedBarLongPressListener.onLongPressAnimationUpdate(this.bars, this.stacked, this.startValues, this.endValues, this.stackStartValues, this.stackEndValues, this.chart, valueAnimator);
                return;
            default:
                StackedBarLongPressListener.onReleaseAnimationUpdate(this.bars, this.stacked, this.startValues, this.endValues, this.stackStartValues, this.stackEndValues, this.chart, valueAnimator);
                return;
        }
    }
}
