/*
 * Keeps a pinch zoom on a packed bubble or word cloud chart from leaving the smallest shape at or
 * above zoomRestrictionSize once the pinch ends. BEGIN stores the chart, the pinch midpoint and
 * whether a shape list exists, and clears any selection. Each UPDATE zooms the chart first and
 * then measures the smallest shape. On the update where it first reaches the limit, it keeps the
 * viewport scale and translation from before that step. END animates the viewport back to those
 * values if the last update was still over the limit, then resets all gesture state, so calls must
 * come in BEGIN, UPDATE, END order.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.charts.ZChart.ChartType;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PackedBubblePlotObject;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WordCloudPlotObject;

import java.util.List;
import java.util.Map;

/**
 * Handles pinch zoom operation of packed bubble & word cloud charts.
 * Restricting the zoom if the shapes size exceeds the given values for {@link #zoomRestrictionSize}
 */


public class PackedBubbleZoomRestrictionHandler implements ChartEventHandler {

    /**
     * For packed bubbles this is compared with the narrowest bubble's bound width. For a word
     * cloud it is compared with the dp text size of the word whose entry has the smallest y value.
     */
    private float zoomRestrictionSize = Float.MAX_VALUE;

    /**
     * True while the latest update left the smallest shape at or above the limit. END reads it to
     * decide whether to animate back.
     */
    private boolean reScale = false;
    /**
     * Viewport scale and translation from just before the update that first crossed the limit.
     * They are the targets of the END animation, and END resets them to Float.MAX_VALUE.
     */
    private float maxScaleX,maxScaleY, maxTransX, maxTransY;

    /**
     * Midpoint of the two pointers, taken once at BEGIN. Every UPDATE passes it to performZoom, so
     * the zoom keeps the gesture's starting centre.
     */
    private final MPPointF focus = new MPPointF();


    ZChart baseChart;
    /**
     * Set at BEGIN from isValidShapesAvailable. UPDATE and END do nothing while it is false.
     */
    private boolean allowHandler = false;

    public PackedBubbleZoomRestrictionHandler(float zoomRestrictionSize) {
        this.zoomRestrictionSize = zoomRestrictionSize;
    }

    /**
     * Packed bubble is checked before word cloud, so a map holding both is measured by its bubbles
     * only. Returns Float.MAX_VALUE when neither type has a shape list.
     */
    private float getMinSizeAcrossShapes(Map<ChartType, IPlotObject> plotObjectMap) {
        float minSize = Float.MAX_VALUE;
        if (plotObjectMap.containsKey(ChartType.PACKED_BUBBLE)) {

            PackedBubblePlotObject packedBubblePlotObject = (PackedBubblePlotObject) plotObjectMap.get(ChartType.PACKED_BUBBLE);
            if (packedBubblePlotObject != null && packedBubblePlotObject.getPackedBubbleSeries() != null && packedBubblePlotObject.getPackedBubbleSeries().getShapeList() != null) {
                minSize = getMinSizeAcrossShapes(packedBubblePlotObject.getPackedBubbleSeries().getShapeList());
            }
        } else if (plotObjectMap.containsKey(ChartType.WORD_CLOUD)) {
            WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) plotObjectMap.get(ChartType.WORD_CLOUD);
            if (wordCloudPlotObject != null && wordCloudPlotObject.getWordCloudSeries() != null && wordCloudPlotObject.getWordCloudSeries().getShapeList() != null) {
                minSize = getMinSizeAcrossTextShapes(wordCloudPlotObject.getWordCloudSeries().getShapeList());
            }
        }
        return minSize;
    }

    /**
     * Picks the word whose entry has the smallest y value, not the smallest text, and returns that
     * word's text size in dp. Because the test is strict, the first of several equal values wins.
     * An empty list returns Float.MAX_VALUE. Every shape must be a TextShape whose data is an
     * Entry, or the casts fail.
     */
    private float getMinSizeAcrossTextShapes(List<IShape> shapeList) {
        double minValue = Double.MAX_VALUE;
        TextShape minShape = null;
        for (IShape iShape : shapeList) {
            TextShape shape = (TextShape) iShape;
            Entry entry = (Entry) shape.getData();
            if (entry.getY() < minValue) {
                minValue = entry.getY();
                minShape = shape;
            }
        }
        if (minShape != null) {
            return Utils.convertPixelsToDp(minShape.getTextSize());
        }
        return Float.MAX_VALUE;
    }

    /**
     * Returns the narrowest bound width, or Float.MAX_VALUE for an empty list. Every shape must be
     * a MarkerShape.
     */
    private float getMinSizeAcrossShapes(List<IShape> shapeList) {
        float minSize = Float.MAX_VALUE;
        for (IShape shape : shapeList) {
            MarkerShape bubbleShape = (MarkerShape) shape;
            if (bubbleShape.getBoundSize().width < minSize) {
                minSize = bubbleShape.getBoundSize().width;
            }
        }
        return minSize;
    }

    /**
     * Uses the same precedence as getMinSizeAcrossShapes, so its answer matches the list that
     * UPDATE will measure.
     */
    private boolean isValidShapesAvailable(Map<ChartType, IPlotObject> plotObjectMap) {
        if (plotObjectMap.containsKey(ChartType.PACKED_BUBBLE)) {
            PackedBubblePlotObject packedBubblePlotObject = (PackedBubblePlotObject) plotObjectMap.get(ChartType.PACKED_BUBBLE);
            return packedBubblePlotObject != null && packedBubblePlotObject.getPackedBubbleSeries() != null && packedBubblePlotObject.getPackedBubbleSeries().getShapeList() != null;
        } else if (plotObjectMap.containsKey(ChartType.WORD_CLOUD)) {
            WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) plotObjectMap.get(ChartType.WORD_CLOUD);
            return wordCloudPlotObject != null && wordCloudPlotObject.getWordCloudSeries() != null && wordCloudPlotObject.getWordCloudSeries().getShapeList() != null;
        }
        return false;
    }

    @Override
    public void execute(MotionEvent event, IShape shape, ZChart baseChart, EventRecognizer eventRecognizer) {
        PinchEventRecognizer pinchEventRecognizer = (PinchEventRecognizer) eventRecognizer;
        switch (pinchEventRecognizer.state) {
            case BEGIN:
                if (this.baseChart == null || this.baseChart != baseChart)
                    this.baseChart = baseChart;
                allowHandler = isValidShapesAvailable(baseChart.getPlotObjects());
                // Reads pointers 0 and 1, so it needs a two-finger event, as a pinch supplies.
                this.focus.x = (event.getX(0) + event.getX(1)) / 2;
                this.focus.y = (event.getY(0) + event.getY(1)) / 2;
                // Selection and highlights are cleared before the zoom so they are not redrawn at
                // stale positions.
                this.baseChart.selectEntry(null);
                this.baseChart.highlightShapes.clear();
                this.baseChart.selectDataSet(null);
                break;
            case END:
                // Animates back only when the final update left the smallest shape at or above the
                // limit.
                if (allowHandler && reScale) {
                    final ViewPortHandler viewPortHandler = this.baseChart.getViewPortHandler();
                    // Each interpolator runs from the current viewport value to the stored one as
                    // the animated fraction goes from 0 to 1.
                    final Interpolator interpolatorXScale = InterpolatorInstanciator.getInterpolator(viewPortHandler.getScaleX(), maxScaleX);
                    final Interpolator interpolatorXTrans = InterpolatorInstanciator.getInterpolator(viewPortHandler.getTransX(), maxTransX);

                    final Interpolator interpolatorYScale = InterpolatorInstanciator.getInterpolator(viewPortHandler.getScaleY(), maxScaleY);
                    final Interpolator interpolatorYTrans = InterpolatorInstanciator.getInterpolator(viewPortHandler.getTransY(), maxTransY);

                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // setScale replaces the whole matrix, and postTranslate then adds the
                            // translation. Each frame therefore rebuilds the matrix from the
                            // interpolated values instead of adding to the previous frame.
                            viewPortHandler.getXTouchMatrix().setScale((float) interpolatorXScale.interpolate((double) animation.getAnimatedFraction()), 1f);
                            viewPortHandler.getXTouchMatrix().postTranslate((float) interpolatorXTrans.interpolate((double) animation.getAnimatedFraction()), 0F);
                            viewPortHandler.refreshX(viewPortHandler.getXTouchMatrix(), PackedBubbleZoomRestrictionHandler.this.baseChart, false);

                            // The Y matrix is filled the same way: scale and translation go in the
                            // matrix's first axis, and the second axis is left at 1 and 0.
                            viewPortHandler.getYTouchMatrix().setScale((float) interpolatorYScale.interpolate((double) animation.getAnimatedFraction()), 1f);
                            viewPortHandler.getYTouchMatrix().postTranslate((float) interpolatorYTrans.interpolate((double) animation.getAnimatedFraction()), 0F);
                            viewPortHandler.refreshY(viewPortHandler.getYTouchMatrix(), PackedBubbleZoomRestrictionHandler.this.baseChart, false);
                            PackedBubbleZoomRestrictionHandler.this.baseChart.plotAffected();
                            PackedBubbleZoomRestrictionHandler.this.baseChart.invalidate();

                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // Touch is off while the viewport animates. onAnimationEnd and
                            // onAnimationCancel turn it back on.
                            PackedBubbleZoomRestrictionHandler.this.baseChart.setTouchEnabled(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            PackedBubbleZoomRestrictionHandler.this.baseChart.setTouchEnabled(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            PackedBubbleZoomRestrictionHandler.this.baseChart.setTouchEnabled(true);
                        }


                        @Override
                        public void onAnimationResume(Animator animation) {
                            super.onAnimationResume(animation);
                            // A resumed animation disables touch again, matching onAnimationStart.
                            PackedBubbleZoomRestrictionHandler.this.baseChart.setTouchEnabled(false);
                        }
                    });
                    animator.setDuration(500);
                    animator.start();
                }

                // Runs whether or not an animation started. The animator already holds its
                // interpolators, so resetting the fields here does not change its targets.
                reScale = false;
                this.maxScaleX = maxTransX = maxScaleY = maxTransY = Float.MAX_VALUE;
                allowHandler = false;
                break;
            case UPDATE:
                if (allowHandler) {
                    // These values are read before performZoom, so they describe the viewport as
                    // it was before this step.
                    float scaleX = this.baseChart.getViewPortHandler().getScaleX();
                    float scaleY = this.baseChart.getViewPortHandler().getScaleY();
                    float transX = this.baseChart.getViewPortHandler().getTransX();
                    float transY = this.baseChart.getViewPortHandler().getTransY();
                    this.baseChart.performZoom(event, pinchEventRecognizer, focus, 0);
                    // Example with a limit of 100: a step that takes the smallest width from 90 to
                    // 105 sets reScale and stores the pre-step values. A later step to 120 keeps
                    // those stored values. Pinching back to 95 clears reScale, so the next
                    // crossing stores fresh values.
                    if (getMinSizeAcrossShapes(baseChart.getPlotObjects()) >= zoomRestrictionSize) {
                        if (reScale == false) {
                            reScale = true;
                            this.maxScaleX = scaleX;
                            this.maxTransX = transX;

                            this.maxScaleY = scaleY;
                            this.maxTransY = transY;
                        }
                    } else {
                        reScale = false;
                    }
                    baseChart.invalidate();
                }
                break;
        }
    }
}
