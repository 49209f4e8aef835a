/*
 * Static helpers for the dial chart: measuring the centre value label and the min/max axis labels,
 * deriving the outer and inner radius from the chart size, and running the first-draw sweep
 * animation. The two measuring methods share static Paint objects, and each call overwrites their
 * text size and typeface before measuring. The animation waits for a pre-draw pass with a non-zero
 * view size. It then grows every arc shape from zero sweep to its final sweep, together with the
 * needle if there is one, inside one AnimatorSet.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.plotdata.PolarPlotBase;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.DialPlotObject;
import com.zoho.charts.shape.IShape;

import java.util.List;

public class DialHelper {

    /**
     * Shared by every call to getOffsetNeededForMinMaxLAbel, which sets its colour, typeface and
     * size each time before measuring.
     */
    private static final Paint MIN_MAX_LABEL_PAINT = new Paint();
    private static final Paint LABEL_PAINT = new Paint();

    /**
     * Measures the pixel bounds of the formatted value of the data set's first entry, using the
     * data set's value text size and typeface. The data set must hold at least one entry. A NaN y
     * is formatted as 0, so a missing value still gives a label that can be measured.
     */
    public static Rect centerTextSize(DataSet dataSet) {
        Entry entryForIndex = dataSet.getEntryForIndex(0);
        double entryData = entryForIndex.getY();
        if (Double.isNaN(entryData)) {
            entryData = 0;
        }

        String centerText = dataSet.getValueFormatter().getFormattedValue(entryForIndex,entryData);
        float centerTextSize = dataSet.getValueTextSize();
        Paint textPaint = LABEL_PAINT;
        textPaint.setTextSize(centerTextSize);
        textPaint.setTypeface(dataSet.getValueTypeface());
        Rect centerTextBound = new Rect();
        // getTextBounds gives tight bounds measured from the text baseline, so top is usually
        // negative and only width and height are direct sizes.
        textPaint.getTextBounds(centerText,0,centerText.length(),centerTextBound);
        return centerTextBound;
    }

    /**
     * Example: a 400x300 chart gives a radius of 150, and an innerRadiusPercent of 0.6 gives 90.
     */
    public static float getInnerRadius(PolarPlotBase dialPlotBase, float chartWidth, float chartHeight){
        float radius = getRadius(dialPlotBase,chartWidth,chartHeight);
        return radius*dialPlotBase.innerRadiusPercent;
    }

    /**
     * Returns the width of the wider and the height of the taller of the axis minimum and maximum
     * labels as the formatter renders them, with the label x offset added to the width. When
     * min/max labels are off the result is a zero size. Example: "0" at 10px wide and "100" at
     * 30px wide with an offset of 8 give a width of 38.
     */
    public static FSize getOffsetNeededForMinMaxLAbel(ZChart chart){
        FSize requiredOffset;
        float maxTextWidth = 0;
        float maxTextHeight = 0;
        DialPlotOption dialPlotOption = (DialPlotOption) chart.getPlotOptions().get(ZChart.ChartType.DIAL);
        if(dialPlotOption.isMinMaxLabelEnabled){
            List<DataSet> dataSets=chart.getData().getDataSetByType(ZChart.ChartType.DIAL);
            // Only the y axis of the first dial data set is used, so the list must not be empty
            // when labels are enabled.
            AxisBase axisBase = chart.getYAxis(dataSets.get(0).getAxisIndex());
            double[] minMaxValues = new double[]{axisBase.mAxisMinimum,axisBase.mAxisMaximum};
            Paint minMaxTextPaint = MIN_MAX_LABEL_PAINT;
            minMaxTextPaint.setColor(dialPlotOption.minMaxTextColor);
            minMaxTextPaint.setTypeface(dialPlotOption.minMaxTypeFace);
            minMaxTextPaint.setTextSize(dialPlotOption.minMaxTextSizePx);
            for(double minMaxValue : minMaxValues) {
                String minMaxLabel = dialPlotOption.minMaxLabelValueFormatter.getAxisLabel(minMaxValue, axisBase);
                FSize textSize = Utils.calcTextSize(MIN_MAX_LABEL_PAINT, minMaxLabel);
                if(textSize.width > maxTextWidth){
                    maxTextWidth = textSize.width;
                }
                if(textSize.height > maxTextHeight){
                    maxTextHeight = textSize.height;
                }
            }
            requiredOffset = FSize.getInstance(maxTextWidth+dialPlotOption.minMaxLabelXOffsetPx,maxTextHeight);
        }else {
            requiredOffset = FSize.getInstance(maxTextWidth,maxTextHeight);
        }

        return requiredOffset;
    }

    /**
     * The plot base argument is not read; the radius is half the shorter side of the chart.
     */
    public static float getRadius(PolarPlotBase dialPlotBase, float chartWidth, float chartHeight){
        return Math.min(chartHeight/2,chartWidth/2);
    }

    /**
     * Registers a pre-draw listener that fires once the chart has a real size and then starts
     * every dial animation with the given duration. The caller's listener, if any, is attached to
     * the whole set.
     */
    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, final long time) {
        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning true lets this frame draw and keeps the listener registered, so the
                // check runs again on the next pass.
                if(chart.getHeight() == 0 || chart.getWidth()==0){
                    //In sometimes call comes before generating the width and height
                    // so we stop the animation until we get the valid width and height
                    return true;
                }
                // The listener is removed before any later return, so the animation can start at
                // most once per call.
                chart.getViewTreeObserver().removeOnPreDrawListener(this);

                DialPlotObject dialPlotObject = (DialPlotObject) chart.getPlotObjects().get(ZChart.ChartType.DIAL);
                // Returning false cancels this frame, and invalidate asks for a fresh draw of the
                // unanimated chart.
                if (dialPlotObject == null || dialPlotObject.getDialSeries() == null || dialPlotObject.getDialSeries().getShapeList() == null) {
                    chart.invalidate();
                    return false;
                }

                List<IShape> arcShapes = dialPlotObject.getDialSeries().getShapeList();

                ObjectAnimator[] animators = new ObjectAnimator[arcShapes.size()];
                for(int i = 0;i < arcShapes.size(); i++){
                    ArcShape arcShape = (ArcShape) arcShapes.get(i);

                    // Final angles are read before animating. The absolute angle runs from (end -
                    // slice) to end while the slice runs from 0 to slice, so absolute minus slice
                    // stays fixed. Example: absolute 200 and slice 120 animate as 80→200 and
                    // 0→120, and their difference stays 80 at every step.
                    float endSliceAngle = arcShape.getSliceAngle();
                    float endAbsoluteAngle = arcShape.getAbsoluteAngle();
                    PropertyValuesHolder animateSliceAngle = PropertyValuesHolder.ofFloat("sliceAngle", 0f, endSliceAngle);
                    PropertyValuesHolder animateAbsoluteAngle = PropertyValuesHolder.ofFloat("absoluteAngle", endAbsoluteAngle-endSliceAngle, endAbsoluteAngle);
                    // ObjectAnimator drives the shape through setter methods found by the property
                    // names "absoluteAngle" and "sliceAngle".
                    animators[i] =  ObjectAnimator.ofPropertyValuesHolder(arcShape, animateAbsoluteAngle, animateSliceAngle);
                }

                // With no arcs there is nothing to animate and this frame is cancelled.
                if(arcShapes.size() <= 0) {
                    return false;
                }
                // Only the last animator redraws the chart. All animators run together with one
                // duration, so one invalidate per frame is enough.
                animators[arcShapes.size()-1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        chart.invalidate();
                    }
                });
                // The first animator's start and end switch touch and sub-shape drawing off and
                // back on for the whole dial.
                animators[0].addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        chart.setTouchEnabled(false);
                        dialPlotObject.getDialSeries().setDrawSubShapes(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        chart.setTouchEnabled(true);
                        dialPlotObject.getDialSeries().setDrawSubShapes(true);
                    }

                });

                AnimatorSet animatorSet = new AnimatorSet();

                // For each arc the needle rotates from that arc's start edge to its end edge. Each
                // rotation animator is added to the set with play.
                if(dialPlotObject.getNeedle() != null){
                    for(int i = 0;i < arcShapes.size(); i++){
                        ArcShape arcShape = (ArcShape) arcShapes.get(i);

                        float endSliceAngle = arcShape.getSliceAngle();
                        float endAbsoluteAngle = arcShape.getAbsoluteAngle();
                        PropertyValuesHolder animateRotationAngle = PropertyValuesHolder.ofFloat("rotationAngle", endAbsoluteAngle-endSliceAngle, endAbsoluteAngle);

                        animatorSet.play(ObjectAnimator.ofPropertyValuesHolder(dialPlotObject.getNeedle(), animateRotationAngle));
                    }
                }

                if(animatorListener != null){
                    animatorSet.addListener(animatorListener);
                }

                // setDuration on the set applies to every child, including the needle rotations
                // added above.
                animatorSet.playTogether(animators);
                animatorSet.setDuration(time);
                animatorSet.start();

                // Returning true lets the current frame draw with the animators already started.
                return true;
            }
        });
    }
}
