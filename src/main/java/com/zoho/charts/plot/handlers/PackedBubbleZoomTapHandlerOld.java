/*
 * Zooms a packed bubble chart onto a tapped bubble so that it fills the smaller content dimension
 * and sits at the content centre. It first applies the new scale at once, pivoting on the bubble's
 * position, and calls plotAffected so the plot is laid out at that scale. It then finds the bubble
 * with the same entry to read its new position. Finally it animates over 1000 ms from the old
 * scale and the new translation to the new scale and a translation that centres the bubble. Touch
 * is disabled during the animation, and the data set is refreshed when it ends.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.charts.ZChart.ChartType;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PackedBubblePlotObject;

@Deprecated
public class PackedBubbleZoomTapHandlerOld implements ChartEventHandler {

    @Override
    public void execute(MotionEvent event, IShape iShape, final ZChart chart, EventRecognizer eventRecognizer) {
        if (iShape == null)
            return;
        MarkerShape shape = (MarkerShape) iShape;
        final Entry selectedEntry = (Entry) shape.getData();
        final ViewPortHandler viewPortHandler = chart.getViewPortHandler();

        float contentWidth = chart.getViewPortHandler().contentWidth();
        float contentHeight = chart.getViewPortHandler().contentHeight();

        // Example: an 800 by 600 content area and a bubble 150 wide give min(800, 600) / 150 = 4.
        // A zero width gives an infinite scale under float division.
        final float newScale = Math.min(contentWidth, contentHeight) / shape.getBoundSize().width;
        // Read before the matrices change, so the animation starts from the old scale.
        float scaleX = chart.getViewPortHandler().getScaleX();


        MPPointF mpPointF = MPPointF.getInstance(shape.getX(), shape.getY());

        // The scale is set about the bubble's point, and plotAffected then lays the plot out at
        // that scale. The translations read next come from this intermediate state.
        viewPortHandler.getXTouchMatrix().setScale(newScale, 1, mpPointF.x, mpPointF.y);
        viewPortHandler.refreshX(viewPortHandler.getXTouchMatrix(), chart, false);
        viewPortHandler.getYTouchMatrix().setScale(newScale, 1, mpPointF.x, mpPointF.y);
        viewPortHandler.refreshY(viewPortHandler.getYTouchMatrix(), chart, false);
        chart.plotAffected();
        float transX = chart.getViewPortHandler().getTransX();
        float transY = chart.getViewPortHandler().getTransY();

        PackedBubblePlotObject packedBubblePlotObject = (PackedBubblePlotObject) chart.getPlotObjects().get(ChartType.PACKED_BUBBLE);
        if (packedBubblePlotObject == null || packedBubblePlotObject.getPackedBubbleSeries() == null)
            return;
        MarkerShape selectedShape = null;
        // The tapped bubble is looked up again by its entry, using equals, because its position is
        // needed after the layout at the new scale. Returns early when no bubble matches.
        for (IShape bubbleShape : packedBubblePlotObject.getPackedBubbleSeries().getShapeList()) {
            MarkerShape markerShape = ((MarkerShape) bubbleShape);
            if (markerShape.getData() != null && markerShape.getData().equals(selectedEntry)) {
                selectedShape = markerShape;
                break;
            }
        }
        if (selectedShape == null) return;
        // Offset that moves the bubble to the content centre. Example: a centre x of 400 and a
        // bubble x of 250 give 150, so a transX of -300 animates to -150.
        float newX = viewPortHandler.getContentCenter().x - selectedShape.getX();
        float newY = viewPortHandler.getContentCenter().y - selectedShape.getY();

        // "scale", "x" and "y" only name the values that the update listener reads back with
        // getAnimatedValue. No object property is set by them.
        final PropertyValuesHolder scale = PropertyValuesHolder.ofFloat("scale", scaleX, newScale);
        final PropertyValuesHolder scaleTranX = PropertyValuesHolder.ofFloat("x", transX, newX + transX);
        final PropertyValuesHolder scaleTransY = PropertyValuesHolder.ofFloat("y", transY, newY + transY);
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(scale, scaleTranX, scaleTransY);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame replaces the matrix with the animated scale and then adds the
                // animated translation. The Y matrix uses the same first-axis layout.
                viewPortHandler.getXTouchMatrix().setScale(((Float) animation.getAnimatedValue("scale")).floatValue(), 1);
                viewPortHandler.getXTouchMatrix().postTranslate(((Float) animation.getAnimatedValue("x")).floatValue(), 0F);
                viewPortHandler.refreshX(viewPortHandler.getXTouchMatrix(), chart, false);
                viewPortHandler.getYTouchMatrix().setScale(((Float) animation.getAnimatedValue("scale")).floatValue(), 1);
                viewPortHandler.getYTouchMatrix().postTranslate(((Float) animation.getAnimatedValue("y")).floatValue(), 0F);
                viewPortHandler.refreshY(viewPortHandler.getYTouchMatrix(), chart, false);
                chart.plotAffected();
                chart.invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                chart.setTouchEnabled(false);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
                // Touch comes back on only here, after which the data set is refreshed without
                // animation.
                chart.notifyDataSetChanged(false);
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }
}
