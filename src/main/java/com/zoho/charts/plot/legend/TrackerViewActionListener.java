/*
 * Handles touches on the range slider's tracker. When tap updates are enabled, each event goes
 * first to a GestureDetector whose callbacks go to touchActionListener. When tap updates are
 * disabled, or when the detector does not report the event as handled, the event is forwarded to
 * touchActionFromTracker. The listener always reports the event as consumed.
 */
package com.zoho.charts.plot.legend;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TrackerViewActionListener implements View.OnTouchListener, GestureDetector.OnGestureListener {

    protected GestureDetector mGestureDetector;
    private final RangeSlider rangeSlider;
    private final TouchActionListener touchActionListener;
    /**
     * Raw screen coordinates of the last down event.
     */
    int prevX, prevY;

    public TrackerViewActionListener(RangeSlider rangeSlider, TouchActionListener touchActionListener) {
        this.rangeSlider = rangeSlider;
        this.mGestureDetector = new GestureDetector(rangeSlider.getContext(), touchActionListener);
        this.touchActionListener = touchActionListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        prevX = (int) e.getRawX();
        prevY = (int) e.getRawY();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        float lowerPosition = rangeSlider.getThumbPosition(rangeSlider.getValue1());
        float upperPosition = rangeSlider.getThumbPosition(rangeSlider.getValue2());

        // Half the gap between the thumbs, used to measure the tap from the middle of the selected
        // span.
        float difference = Math.abs(lowerPosition - upperPosition) / 2;
        // Thumbs at 100 and 200 with a tap at 250 give 250 - 50 - 100 = 100.
        int x = (int) (e.getX() - difference - lowerPosition);

        if (rangeSlider.getRangeSliderConfig().isVertical()) {
            // Vertical trackers always pass an offset of 0.
            rangeSlider.updateFromTrackerView(0);
        }
        else {
            rangeSlider.updateFromTrackerView(x);
        }

        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Short-circuit: the detector sees events only when tap updates are enabled.
        if(rangeSlider.isUpdateRangeOnTap() && mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        else {
            touchActionListener.touchActionFromTracker(event);
        }

        return  true;
    }
}
