/*
 * Handles a two-finger pinch by zooming along one axis and, if the zoom stretched one domain unit
 * beyond 40% of the content size, easing the view back when the fingers lift. BEGIN fixes the
 * pinch focus and clears the selection. UPDATE picks the axis once, zooms, and records the
 * viewport scale and translation read just before the step that first crossed the limit. END
 * animates that axis's touch matrix back to the recorded state and resets the tracking fields. The
 * chart and all tracking fields persist between calls, so BEGIN must come before UPDATE and END.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.IShape;

public class HeatMapPinchEventHandler implements ChartEventHandler {
    /**
     * Pixel limit for one domain unit on each axis, set at BEGIN to 40% of the content width or
     * height; for a 1000 px wide content area the X limit is 400 px.
     */
    private float maxXDistBetweenPoints = Float.MAX_VALUE;
    private float maxYDistBetweenPoints = Float.MAX_VALUE;
    /**
     * Scale and translation recorded when the limit was first reached; END animates back to these,
     * then sets them to Float.MAX_VALUE.
     */
    private float maxScaleX;
    private float maxScaleY;
    private float maxTransX;
    private float maxTransY;
    /**
     * Viewport state read at the start of each UPDATE, before performZoom changes it.
     */
    private float curScaleX;
    private float curScaleY;
    private float curTransX;
    private float curTransY;
    /**
     * True while the last UPDATE left one domain unit at or beyond the limit on that axis; cleared
     * when it falls back below, so a later crossing records fresh values.
     */
    private boolean reScaleX = false;
    private boolean reScaleY = false;
    ZChart baseChart;
    private final boolean scaleX = false;
    private final boolean scaleY = false;
    /**
     * Midpoint of the first two pointers at BEGIN, kept as the zoom centre for the whole gesture.
     */
    private final MPPointF focus = new MPPointF();
    /**
     * Zoom axis for the current gesture: 0 until chosen, 1 for X, 2 for Y.
     */
    private int mode = 0;

    /**
     * Returns the first of scatter, bubble, line and area, in that order, whose key is present in
     * the chart's plot options, or null when none is.
     */
    private static ZChart.ChartType getAxisChartType(ZChart chart) {
        for(ZChart.ChartType chartType:new ZChart.ChartType[]{ZChart.ChartType.SCATTER,ZChart.ChartType.BUBBLE,ZChart.ChartType.LINE,ZChart.ChartType.AREA}) {
            if(chart.getPlotOptions().containsKey(chartType)) {
                return chartType;
            }
        }
        return null;
    }

    @Override
    public void execute(MotionEvent event, IShape target, ZChart chart, EventRecognizer recognizer) {
        PinchEventRecognizer pinchEventRecognizer = (PinchEventRecognizer)recognizer;

        switch (pinchEventRecognizer.state) {
            case BEGIN:
                // Keeps the chart from this BEGIN so UPDATE and END act on it.
                if(baseChart==null||baseChart!=chart) {
                    baseChart = chart;
                }
                mode = 0;
                // The focus is the average of the first two pointers, e.g. fingers at x 100 and
                // 300 give 200.
                focus.x = (event.getX(0) + event.getX(1)) / 2f;
                focus.y = (event.getY(0) + event.getY(1)) / 2f;
                // Clears the selection and highlights so they are not left drawn over the zoomed
                // plot.
                baseChart.selectEntry(null);
                baseChart.highlightShapes.clear();
                baseChart.selectDataSet(null);
                maxXDistBetweenPoints =  chart.getViewPortHandler().contentWidth() * 0.40f;
                maxYDistBetweenPoints =  chart.getViewPortHandler().contentHeight() * 0.40f;
                break;
            case UPDATE:
                // Captured before the zoom, so a recorded limit state is the one from just before
                // the step that crossed the limit.
                curScaleX= baseChart.getViewPortHandler().getScaleX();
                curTransX= baseChart.getViewPortHandler().getTransX();
                curScaleY= baseChart.getViewPortHandler().getScaleY();
                curTransY= baseChart.getViewPortHandler().getTransY();

                // The axis is chosen on the first UPDATE only: spanX 300 and spanY 120 give mode
                // 1; equal spans give mode 2.
                if(mode==0) {
                    mode=pinchEventRecognizer.spanX>pinchEventRecognizer.spanY?1:2;
                }
                baseChart.performZoom(event,pinchEventRecognizer,focus,mode);
                // remember the zoom state at which one domain unit first reaches the allowed pixel span
                if (mode == 1) {
                    if (baseChart.getXTransformer().getPixelRangeForDomainValue(1.0) >= maxXDistBetweenPoints) {
                        if (!reScaleX) {
                            reScaleX = true;
                            maxScaleX = curScaleX;
                            maxTransX = curTransX;
                        }
                    } else {
                        reScaleX = false;
                    }
                } else if (mode == 2) {
                    // Only the first Y axis is tested against the limit.
                    YAxis yAxis = baseChart.getYAxisList().get(0);
                    if (baseChart.getYTransformer(yAxis.getAxisIndex()).getPixelRangeForDomainValue(1.0) >= maxYDistBetweenPoints) {
                        if (!reScaleY) {
                            reScaleY = true;
                            maxScaleY = curScaleY;
                            maxTransY = curTransY;
                        }
                    } else {
                        reScaleY = false;
                    }
                }
                chart.invalidate();
                break;
            case END:
                // The interpolators run from the current viewport state to the recorded one and
                // are built before the fields are reset below, so the animation keeps the recorded
                // targets.
                if (reScaleX) {
                    ViewPortHandler viewPortHandler = baseChart.getViewPortHandler();
                    final Interpolator scaleInterpolate = InterpolatorInstanciator.getInterpolator(viewPortHandler.getScaleX(), maxScaleX);
                    final Interpolator translateInterpolate = InterpolatorInstanciator.getInterpolator(viewPortHandler.getTransX(), maxTransX);
                    ValueAnimator scrollAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Touch stays off during the 500 ms run and is re-enabled on the final
                            // frame.
                            baseChart.setTouchEnabled(false);
                            // Each frame resets the X touch matrix to the interpolated scale, then
                            // adds the interpolated translation; refreshX applies it to the chart.
                            viewPortHandler.getXTouchMatrix().setScale((Float) scaleInterpolate.interpolate((double) animation.getAnimatedFraction()), 1f);
                            viewPortHandler.getXTouchMatrix().postTranslate((Float) translateInterpolate.interpolate((double) animation.getAnimatedFraction()), 0f);
                            viewPortHandler.refreshX(viewPortHandler.getXTouchMatrix(), baseChart, false);
                            baseChart.plotAffected();
                            baseChart.invalidate();
                            if (animation.getAnimatedFraction() == 1.0f) {
                                baseChart.setTouchEnabled(true);
                            }

                        }
                    });
                    scrollAnimator.setDuration(500);
                    scrollAnimator.start();
                }
                else if (reScaleY) {
                    ViewPortHandler viewPortHandler = baseChart.getViewPortHandler();
                    final Interpolator scaleInterpolate = InterpolatorInstanciator.getInterpolator(viewPortHandler.getScaleY(), maxScaleY);
                    final Interpolator translateInterpolate = InterpolatorInstanciator.getInterpolator(viewPortHandler.getTransY(), maxTransY);
                    ValueAnimator scrollAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            baseChart.setTouchEnabled(false);
                            viewPortHandler.getYTouchMatrix().setScale((Float) scaleInterpolate.interpolate((double) animation.getAnimatedFraction()), 1f);
                            viewPortHandler.getYTouchMatrix().postTranslate((Float) translateInterpolate.interpolate((double) animation.getAnimatedFraction()), 0f);
                            viewPortHandler.refreshY(viewPortHandler.getYTouchMatrix(), baseChart, false);
                            baseChart.plotAffected();
                            baseChart.invalidate();
                            if (animation.getAnimatedFraction() == 1.0f) {
                                baseChart.setTouchEnabled(true);
                            }

                        }
                    });
                    scrollAnimator.setDuration(500);
                    scrollAnimator.start();

                }

                // Resets tracking for the next gesture; the recorded limits fall back to
                // Float.MAX_VALUE.
                reScaleX = false;
                reScaleY = false;
                maxScaleX = Float.MAX_VALUE;
                maxTransX = Float.MAX_VALUE;
                maxScaleY = Float.MAX_VALUE;
                maxTransY = Float.MAX_VALUE;
                break;
        }
    }
}
