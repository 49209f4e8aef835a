/*
 * Handles pinch gestures on axis charts and pulls the horizontal zoom back when it goes past a
 * configured pixel limit. BEGIN records the chart, the pinch focus and the chart's limit, and
 * clears selections. Each UPDATE zooms about that focus; for horizontal pinches it checks the
 * widest gap between entries against the limit and remembers the scale and translation from just
 * before the first step that crossed it. END animates the X touch matrix back to that remembered
 * state if the limit was still exceeded, then clears the flags. UPDATE and END use the chart
 * stored at BEGIN, so BEGIN has to run first.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.plotdata.AxisChartPlotOption;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.IShape;

public class ZoomRestrictionPinchHandler implements ChartEventHandler{

    /**
     * Pixel limit for the gap between entries. The MAX_VALUE default means no restriction until
     * BEGIN finds an axis chart type, and the value is not reset between gestures.
     */
    private float maxDistBetweenPoints = Float.MAX_VALUE;
    ZChart baseChart;
    /**
     * True while the last horizontal UPDATE zoomed in and left the gap at or over the limit;
     * maxScaleX and maxTransX then hold the state to return to.
     */
    private boolean reScale = false;
    private float maxScaleX;
    private float maxTransX;
    /**
     * Returns the first of these types found in the chart's plot options, in this fixed order, so
     * a chart with both scatter and line options uses the scatter settings; returns null when none
     * is found.
     */
    private static ZChart.ChartType getAxisChartType(ZChart baseChart) {
        ZChart.ChartType[] types = {ZChart.ChartType.SCATTER, ZChart.ChartType.BUBBLE, ZChart.ChartType.LINE, ZChart.ChartType.AREA, ZChart.ChartType.BUBBLE_PIE};

        for (ZChart.ChartType eachType : types) {
            if (baseChart.getPlotOptions().containsKey(eachType)) {
                return eachType;
            }
        }
        return null;
    }

    /**
     * Pinch midpoint fixed at BEGIN and reused as the zoom centre for every UPDATE of the gesture.
     */
    private final MPPointF focus = new MPPointF();
    @Override
    public void execute(MotionEvent event, IShape shape, final ZChart baseChart, EventRecognizer gestureRecognizer) {

        PinchEventRecognizer pinchEventRecognizer = (PinchEventRecognizer) gestureRecognizer;

        switch (pinchEventRecognizer.state) {
            case END: {
                // Animates from the current X scale and translation back to the snapshot over 500
                // ms, with touch blocked until the last frame.
                if (reScale) {
                    final ViewPortHandler viewport = this.baseChart.getViewPortHandler();
                    final Interpolator scaleInterpolate = InterpolatorInstanciator.getInterpolator(viewport.getScaleX(), maxScaleX);
                    final Interpolator translateInterpolate = InterpolatorInstanciator.getInterpolator(viewport.getTransX(), maxTransX);
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ZoomRestrictionPinchHandler.this.baseChart.setTouchEnabled(false);
                            // setScale followed by postTranslate applies the interpolated scale
                            // before the interpolated translation, and the Y scale stays 1.
                            viewport.getXTouchMatrix().setScale((float) scaleInterpolate.interpolate((double) animation.getAnimatedFraction()), 1f);
                            viewport.getXTouchMatrix().postTranslate((Float) translateInterpolate.interpolate((double) animation.getAnimatedFraction()), 0);
                            ViewPortHandler viewPortHandler = viewport;
                            viewPortHandler.refreshX(viewport.getXTouchMatrix(), ZoomRestrictionPinchHandler.this.baseChart, false);
                            ZoomRestrictionPinchHandler.this.baseChart.notifyDataSetChanged(false);
                            ZoomRestrictionPinchHandler.this.baseChart.invalidate();
                            // Touch is turned back on only at the final frame, where the data is
                            // refreshed once more.
                            if (animation.getAnimatedFraction() == 1) {
                                ZoomRestrictionPinchHandler.this.baseChart.notifyDataSetChanged(false);
                                ZoomRestrictionPinchHandler.this.baseChart.setTouchEnabled(true);
                            }
                        }
                    });
                    valueAnimator.setDuration(500);
                    valueAnimator.start();
                }
                // Cleared at every gesture end whether or not an animation ran, so the next
                // gesture starts without a snapshot.
                reScale = false;
                maxScaleX = Float.MAX_VALUE;
                maxTransX = Float.MAX_VALUE;
                break;
            }
            case BEGIN: {
                if (this.baseChart == null || this.baseChart != baseChart) {
                    this.baseChart = baseChart;
                }
                // Midpoint of the first two pointers; for example, pointers at (100, 200) and
                // (300, 400) give a focus of (200, 300). The event must carry at least two
                // pointers.
                this.focus.x = (event.getX(0) + event.getX(1)) / 2;
                this.focus.y = (event.getY(0) + event.getY(1)) / 2;
                // Any selection and highlight is dropped when a pinch starts.
                this.baseChart.selectEntry(null);
                this.baseChart.highlightShapes.clear();
                this.baseChart.selectDataSet(null);
                ZChart.ChartType axisChartType = getAxisChartType(this.baseChart);
                // Without a matching axis chart type, the limit keeps its previous value.
                if (axisChartType != null) {
                    maxDistBetweenPoints = ((AxisChartPlotOption) this.baseChart.getPlotOptions().get(axisChartType)).maxWidthZoomRestrictionPixel;
                }
                break;
            }
            case UPDATE: {

                ZChart.ChartType type = getAxisChartType(this.baseChart);
                // Read before performZoom, so a snapshot taken below records the state from before
                // the step that crossed the limit.
                float currentScale = this.baseChart.getViewPortHandler().getScaleX();
                float currentTransX = this.baseChart.getViewPortHandler().getTransX();
                // Stays 2 unless the pinch is wider than it is tall. For example, spanX 300 and
                // spanY 100 give 1, and only that horizontal case runs the limit check.
                int axisDirection = 2;
                if (pinchEventRecognizer.spanX > pinchEventRecognizer.spanY) {
                    axisDirection = 1;
                }
                this.baseChart.performZoom(event, pinchEventRecognizer, focus, axisDirection);

                if(axisDirection==1) {
                    // For an ordinal X axis, the gap is the pixel width of one domain unit. Other
                    // scale types ask the helper for the largest gap across the visible data of
                    // the chosen type.
                    float maxWidthBetweenEntries = this.baseChart.getXTransformer().getPixelRangeForDomainValue(1.0);
                    if (!(this.baseChart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL)) {
                        maxWidthBetweenEntries = ScatterBubbleHelper.getMaxWidthBetweenEntriesAcrossAllVisibleData(this.baseChart, type);
                    }
                    // Only a zoom-in step (scale at least 1) past the limit arms the pull-back,
                    // and later UPDATEs keep the first snapshot. For example, with a 100 px limit,
                    // a step that widens the gap from 90 to 110 px stores the scale and
                    // translation of the 90 px state.
                    if (maxWidthBetweenEntries >= maxDistBetweenPoints && pinchEventRecognizer.scale >= 1) {
                        if (!reScale) {
                            reScale = true;
                            maxScaleX = currentScale;
                            maxTransX = currentTransX;
                        }
                    } else {
                        // Zooming out or staying under the limit disarms the pull-back.
                        reScale = false;
                    }
                }
                baseChart.invalidate();
                break;
            }
        }
    }

}
