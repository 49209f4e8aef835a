/*
 * Animates a viewport move over a set duration. run starts a ValueAnimator from 0 to 1, and each
 * frame this job, as its own update listener, turns the fraction into a point between the origin
 * and the target on each axis. It then hands that point to the inherited moveTo, which shifts the
 * touch matrices and redraws. The optional listener hears the animator's start and end.
 */
package com.zoho.charts.plot.jobs;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

/**
 * Moves the viewport like MoveViewJob, but over the given time: the point at the content start
 * glides from (xOrigin, yOrigin) to the target values.
 */
public class AnimatedMoveViewJob extends MoveViewJob implements ValueAnimator.AnimatorUpdateListener {

    private final double xOrigin;

    private final double yOrigin;

    private final Animator.AnimatorListener listener;

    private final long duration;

    private AnimatedMoveViewJob(ViewPortHandler viewPortHandler, double xValue, double yValue, Transformer xTransformer, Transformer yTransformer, View view, float xOrigin, float yOrigin, Animator.AnimatorListener listener, long duration) {
        super(viewPortHandler, xValue, yValue, xTransformer, yTransformer, view);
        this.xOrigin = xOrigin;
        this.yOrigin = yOrigin;
        this.listener = listener;
        this.duration = duration;
    }

    /**
     * Makes a new job on every call; nothing is pooled.
     */
    public static AnimatedMoveViewJob getInstance(ViewPortHandler viewPortHandler, double xValue, double yValue, Transformer xTransformer, Transformer yTransformer, View view, float xOrigin, float yOrigin, Animator.AnimatorListener listener, long duration) {
        return new AnimatedMoveViewJob(viewPortHandler, xValue, yValue, xTransformer, yTransformer, view, xOrigin, yOrigin, listener, duration);
    }

    @Override
    public void run() {
        // The animated value is the share of the move done, from 0 at the start to 1 at the end.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // Straight-line interpolation on each axis. With xOrigin 10, xValue 20 and fraction 0.25,
        // x is 10 + 10 × 0.25 = 12.5.
        moveTo(xOrigin + (xValue - xOrigin) * fraction, yOrigin + (yValue - yOrigin) * fraction);
    }
}
