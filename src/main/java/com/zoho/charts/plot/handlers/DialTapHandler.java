/*
 * Toggles a raised state on one dial level marker at a time when the chart is tapped; a raised
 * marker extends 10 units outward and 10 units inward over 200 ms. previousShape records the
 * raised marker and is updated only when an animation ends, and touch stays disabled while an
 * animation runs, so taps do not overlap. Tapping the raised marker again, or tapping away from
 * every marker, lowers it. Tapping a different marker raises that one and lowers the previous one
 * in the same animator set.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.DialPlotObject;
import com.zoho.charts.shape.IShape;

import java.util.List;

/**
 * Class used to handle single tap event for DialChart
 */
public class DialTapHandler implements ChartEventHandler {

    /**
     * The raised marker, or null when none is raised.
     */
    ArcShape previousShape;

    /**
     * Method to get AnimatorListenerAdapter for disabling / enabling touch and setting previousShape
     * @param chart chart
     * @param previousShapeToBe pass null for revert animation and shape that is currently animated for animationStart
     * @return AnimatorListenerAdapter returns the adapter
     */
    private AnimatorListenerAdapter getListenerAdapter(ZChart chart, ArcShape previousShapeToBe) {
        // previousShape changes only at the end, so performAnimation still sees the prior value
        // while an animation is running.
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                super.onAnimationEnd(animation, isReverse);
                chart.setTouchEnabled(true);
                previousShape = previousShapeToBe;
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                super.onAnimationStart(animation, isReverse);
                chart.setTouchEnabled(false);
            }
        };
    }

    /**
     * Method to perform the animation of selected shape
     * @param chart chart
     * @param currentShape current shape that have been tapped
     */
    private void performAnimation(ZChart chart, ArcShape currentShape) {

        // No marker is raised yet, so the tapped one is raised and remembered once the animation
        // ends.
        if (previousShape == null) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(currentShape,
                    PropertyValuesHolder.ofFloat("radius", currentShape.getRadius(), currentShape.getRadius() + 10),
                    PropertyValuesHolder.ofFloat("innerArcRadius", currentShape.getInnerArcRadius(), currentShape.getInnerArcRadius() - 10));

            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            animator.addListener(getListenerAdapter(chart, currentShape));
            animator.start();
        } else if (previousShape == currentShape) {
            // Tapping the raised marker reverses its 10-unit change, and previousShape is cleared
            // to null when done.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(currentShape,
                    PropertyValuesHolder.ofFloat("radius", currentShape.getRadius(), currentShape.getRadius() - 10),
                    PropertyValuesHolder.ofFloat("innerArcRadius", currentShape.getInnerArcRadius(), currentShape.getInnerArcRadius() + 10));

            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            animator.addListener(getListenerAdapter(chart, null));
            animator.start();
        } else {
            // A different marker was tapped, so it is raised and the previous one is lowered at
            // the same time.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(currentShape,
                    PropertyValuesHolder.ofFloat("radius", currentShape.getRadius(), currentShape.getRadius() + 10),
                    PropertyValuesHolder.ofFloat("innerArcRadius", currentShape.getInnerArcRadius(), currentShape.getInnerArcRadius() - 10));

            PropertyValuesHolder[] holders = new PropertyValuesHolder[]{
                    PropertyValuesHolder.ofFloat("radius", previousShape.getRadius(), previousShape.getRadius() - 10),
                    PropertyValuesHolder.ofFloat("innerArcRadius", previousShape.getInnerArcRadius(), previousShape.getInnerArcRadius() + 10)
            };

            ObjectAnimator invertAnimator = ObjectAnimator.ofPropertyValuesHolder(previousShape, holders);

            // Each play call adds an animator with no ordering against the others, so all three
            // start together; the invalidate animator does the redrawing because neither shape
            // animator has its own update listener.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator);
            animatorSet.play(invertAnimator);
            animatorSet.play(CommonHelper.getInvalidateAnimator(chart));
            animatorSet.setDuration(200);

            animatorSet.addListener(getListenerAdapter(chart, currentShape));
            animatorSet.start();
        }
    }

    @Override
    public void execute(MotionEvent event, IShape highlightShape, ZChart chart, EventRecognizer eventRecognizer) {

        DialPlotObject plotObject = (DialPlotObject) chart.getPlotObjects().get(ZChart.ChartType.DIAL);
        if (plotObject == null) {
            return;
        }
        List<ArcShape> markers = plotObject.getLevelMarker();

        //Return if there are no markers
        if (markers == null) {
            return;
        }

        //Perform animation if a marker highlightShape have been selected
        if (highlightShape != null && markers.contains(highlightShape)) {
            // A highlighted shape counts only if it is one of the level markers.
            performAnimation(chart, (ArcShape) highlightShape);
        } else {
            //Check for markers if highlightShape not have been tapped
            for (ArcShape marker : markers) {
                // Otherwise the first marker containing the tap point is used.
                if (marker.contains(event.getX(), event.getY())) {
                    performAnimation(chart, marker);
                    return;
                }
            }

            //Revert animation
            if (previousShape != null) {
                // Passing previousShape itself selects the lowering branch of performAnimation.
                performAnimation(chart, previousShape);
            }
        }
    }
}
