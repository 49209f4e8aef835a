/*
 * Each animate call builds a new ValueAnimator per phase, attaches the shared redraw listener and
 * starts it. Nothing here stops a running animation, so a second call on the same phase runs
 * alongside the first and both write to the same field. Both phases start at 1, so before any
 * animation runs the chart is drawn in full. The drawing code reads the phases through getPhaseX
 * and getPhaseY on each frame.
 */
package com.zoho.charts.plot.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs the chart's build-up animations: phaseX and phaseY go from 0 to 1 over the given time, and
 * the shape generators scale what they draw by them. Each frame calls the given listener (which
 * redraws the chart).
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;

    /**
     * A phase of 1 means fully drawn; it only drops below 1 while an animation is running.
     */
    protected float mPhaseY = 1f;

    protected float mPhaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Null easing falls back to a linear interpolator. The phase listener is added here, before
     * callers add the redraw listener, and ValueAnimator calls listeners in the order they were
     * added, so each redraw already sees the new phase.
     */
    private ValueAnimator phaseAnimator(int duration, TimeInterpolator easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = value;
                } else {
                    mPhaseY = value;
                }
            }
        });
        return animator;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, null);
    }

    /**
     * An EasingFunction is a TimeInterpolator, so it is passed to the animator unchanged.
     */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animatorX = phaseAnimator(durationMillis, easing, true);
        animatorX.addUpdateListener(mListener);
        animatorX.start();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animatorY = phaseAnimator(durationMillis, easing, false);
        animatorY.addUpdateListener(mListener);
        animatorY.start();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY, null, null);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        animateXY(durationMillisX, durationMillisY, easing, easing);
    }

    /**
     * Animates both phases; the redraw listener goes on the longer animation so that one redraw
     * per frame covers both.
     */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        ValueAnimator animatorX = phaseAnimator(durationMillisX, easingX, true);
        ValueAnimator animatorY = phaseAnimator(durationMillisY, easingY, false);
        // If both durations are equal, the Y animator gets the redraw listener. For example, X 500
        // and Y 300 put the listener on X, whose frames go on after Y has reached 1.
        if (durationMillisX > durationMillisY) {
            animatorX.addUpdateListener(mListener);
        } else {
            animatorY.addUpdateListener(mListener);
        }
        animatorX.start();
        animatorY.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
