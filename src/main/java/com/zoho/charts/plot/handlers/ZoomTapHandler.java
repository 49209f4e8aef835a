/*
 * Base class for tap handlers that animate the chart viewport onto a tapped shape or back to its
 * minimum zoom. animateZoomTo computes a scale that fits the shape in the content area and applies
 * it at once, so the subclass's getSelectedShapeFromCurrentPlotSeries can report the shape's bound
 * under that zoom. It then derives the translation that centres the shape and animates scale and
 * translation from the old values. resetZoom animates to the minimum X scale and zero translation.
 * Both animations block touch while running and place an optional caller listener between the
 * viewport update and the redraw.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IShape;

/**
 * <p>
 * Base class for tap handlers that animate the zoom to the
 * selected shape and animate the zoom back to its minimum.
 * <p/>
 */
public abstract class ZoomTapHandler {

    /**
     * Duration in milliseconds, shared by both animations.
     */
    private long centerAnimTime = 500;

    public long getCenterAnimTime() {
        return centerAnimTime;
    }

    /**
     * For setting Zoom animate time.
     *
     * @param centerAnimTime takes the value for center animate time in milliseconds
     */
    public void setCenterAnimTime(long centerAnimTime) {
        this.centerAnimTime = centerAnimTime;
    }

    /**
     * Must return the shape for the current selection as laid out after the viewport change;
     * animateZoomTo stops early when this returns null.
     */
    public abstract AbstractShape getSelectedShapeFromCurrentPlotSeries();


    /**
     * This method used to zoom the touched source to fit it's bound
     * @param chart the baseChart instance
     * @param touchedShape the touched shape
     * @param animatorUpdateListener animator listener
     */
    public void animateZoomTo(final ZChart chart, final AbstractShape touchedShape, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        final ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        float viewWidth = viewPortHandler.contentWidth();
        float viewHeight = viewPortHandler.contentHeight();
        float oldScale = viewPortHandler.getScaleX();
        float oldX = viewPortHandler.getTransX();
        float oldY = viewPortHandler.getTransY();
        RectF touchedShapeDrawable = touchedShape.getBound();

        // Each axis gets a fit ratio multiplied by the current scale, and the smaller ratio keeps
        // the whole shape inside. For example, content of 400 x 300, a shape of 100 x 50 and an
        // old scale of 1 give 4 and 6, so the target is 4.
        float scaleX = viewWidth / touchedShapeDrawable.width() * oldScale;
        float scaleY = viewHeight / touchedShapeDrawable.height() * oldScale;
        // A zero shape width makes the X ratio infinite under float division, so Math.min picks
        // the height ratio.
        float point = Math.min(scaleX, scaleY);
        // The target zoom is applied before animating so that the shape's new bound can be
        // measured; the first animation frame sets the old values again and moves on from there.
        viewPortHandler.setZoom(point, point);
        chart.plotAffected();
        float absoluteX = viewPortHandler.getTransX();
        float absoluteY = viewPortHandler.getTransY();
        IShape shape = getSelectedShapeFromCurrentPlotSeries();
        // When no shape is found the method returns here, leaving the viewport at the target zoom
        // with no animation.
        if(shape==null){return;}
        RectF translatedBound = shape.getBound();
        float contentCX = viewPortHandler.getContentCenter().x;
        float contentCY = viewPortHandler.getContentCenter().y;
        float contentNCX = translatedBound.centerX();
        float contentNCY = translatedBound.centerY();
        // Offset from the shape's centre at the target zoom to the content centre; adding it to
        // the translation puts the shape in the middle.
        float xDelta = contentCX - contentNCX;
        float yDelta = contentCY - contentNCY;
        absoluteX = absoluteX + xDelta;
        absoluteY = absoluteY + yDelta;
        // The property names x, y and scale are the keys read back in the update listener below.
        PropertyValuesHolder morphY = PropertyValuesHolder.ofFloat("x", oldX, absoluteX);
        PropertyValuesHolder morphX = PropertyValuesHolder.ofFloat("y", oldY, absoluteY);
        PropertyValuesHolder morphScale = PropertyValuesHolder.ofFloat("scale", oldScale, point);
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(morphScale, morphY, morphX);
        // Update listeners run in the order they were added: the viewport update comes first, then
        // the caller's listener sees that frame, and the redraw comes last.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float scale = (Float) animation.getAnimatedValue("scale");
                Float xValue = (Float) animation.getAnimatedValue("x");
                Float yValue = (Float) animation.getAnimatedValue("y");
                viewPortHandler.setZoomAndTranslate(scale, scale, xValue, yValue);
                chart.plotAffected();
            }
        });
        if (animatorUpdateListener != null){
            valueAnimator.addUpdateListener(animatorUpdateListener);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });
        // Touch is disabled from the start of the animation to its end. onAnimationEnd also runs
        // after a cancel, so touch is re-enabled in that case too.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                chart.setTouchEnabled(false);
            }
        });
        valueAnimator.setDuration(getCenterAnimTime());
        valueAnimator.start();
    }

    /**
     * Animates the scale from the current X scale to the minimum X scale and the translation to 0,
     * 0, with the same listener order and touch blocking as animateZoomTo; no shape is consulted.
     */
    public void resetZoom(final ZChart chart, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        final ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        float oldX = viewPortHandler.getTransX();
        float oldY = viewPortHandler.getTransY();
        PropertyValuesHolder morphY = PropertyValuesHolder.ofFloat("x", oldX, 0);
        PropertyValuesHolder morphX = PropertyValuesHolder.ofFloat("y", oldY, 0);
        // Both axes take these X scale values, since setZoomAndTranslate receives the same scale
        // twice.
        PropertyValuesHolder morphScale = PropertyValuesHolder.ofFloat("scale", viewPortHandler.getScaleX(), viewPortHandler.getMinScaleX());
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(morphScale, morphY, morphX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float scale = (Float) animation.getAnimatedValue("scale");
                Float xValue = (Float) animation.getAnimatedValue("x");
                Float yValue = (Float) animation.getAnimatedValue("y");
                viewPortHandler.setZoomAndTranslate(scale, scale, xValue, yValue);
                chart.plotAffected();
            }
        });
        if (animatorUpdateListener != null){
            valueAnimator.addUpdateListener(animatorUpdateListener);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                chart.setTouchEnabled(false);
            }
        });

        valueAnimator.setDuration(getCenterAnimTime());
        valueAnimator.start();
    }
}
