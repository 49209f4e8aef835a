package com.zoho.charts.plot.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.charts.plot.charts.ZChart;

/**
 * Base touch listener for gestures on the chart.
 */
public abstract class TouchListenerBase implements GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Last gesture recognized on the chart
     */
    protected ChartGesture mLastGesture = ChartGesture.NONE;

    /**
     * Chart whose listeners receive the recognized gestures.
     */
    protected ZChart mChart;
    /**
     * Set by the subclass when it sees ACTION_DOWN and cleared when the touch ends. Events before
     * that are ignored.
     */
    protected boolean isDownActionConsumed = false;

    protected GestureDetector mGestureDetector;


    public enum ChartGesture {
        NONE,
        /**
         * Zooming in horizontal direction
         */
        X_ZOOM,
        /**
         * Zooming in vertical direction
         */
        Y_ZOOM,
        /**
         * Rotating chart
         */
        ROTATE,
        /**
         * Single tap on chart
         */
        SINGLE_TAP,
        /**
         * Performing action on double click
         */
        DOUBLE_TAP,
        /**
         * Performing action on long press
         */
        LONG_PRESS,
        /**
         * Fling action while Panning on chart
         */
        FLING,
        /**
         * Zooming using pinch
         */
        PINCH,
        /**
         * Scroll
         */
        SCROLL;
    }

    public TouchListenerBase(ZChart chart) {
        mChart = chart;
        // The detector calls back into this listener. Subclasses must pass touch events to it
        // themselves.
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }

    /**
     * Starts action to perform on the chart as mentioned by gesture passed
     *
     * @param event of the touch on chart
     */
    public void startAction(MotionEvent event) {
    }

    /**
     * calls when chart touch ends
     *
     * @param event of the touch on chart
     */
    public void endAction(MotionEvent event) {
    }

    /**
     * Returns the distance between two points
     *
     * @param eventX
     * @param startX
     * @param eventY
     * @param startY
     */
    public static float distance(float eventX, float startX, float eventY, float startY) {
        // From (0,0) to (3,4) this gives 5.
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public boolean isDownActionConsumed() {
        return isDownActionConsumed;
    }
}
