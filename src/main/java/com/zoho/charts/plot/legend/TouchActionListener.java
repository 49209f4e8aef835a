/*
 * Turns touches on a range slider into thumb and track moves. As a gesture listener it records the
 * down position and turns a single tap into a shift of the selection. touchActionFromThumb drags
 * one thumb by raw-coordinate deltas. When the slider refuses the move, the rest of the gesture
 * goes to touchActionFromTracker, which moves both thumbs, until the finger lifts. prevX and prevY
 * are shared by all these paths.
 */
package com.zoho.charts.plot.legend;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TouchActionListener implements GestureDetector.OnGestureListener {
    /**
     * Raw screen coordinates are used, so deltas stay steady while the touched thumb view itself
     * moves.
     */
    int prevX, prevY, diffX, diffY;
    RangeSlider rangeSlider;

    private boolean dispatchEventToTracker = false;

    public TouchActionListener(RangeSlider rangeSlider){
        this.rangeSlider = rangeSlider;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        prevX = (int) motionEvent.getRawX();
        prevY = (int) motionEvent.getRawY();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        float thumbPos1 = rangeSlider.getThumbPosition(rangeSlider.getValue1());
        float thumbPos2 = rangeSlider.getThumbPosition(rangeSlider.getValue2());
        // Half the gap between the thumbs. With thumbs at 100 and 300 and a tap at x = 250, the
        // shift is 250 - 100 - 100 = 50, moving the selection's midpoint from 200 to the tap
        // point.
        float thumbViewWidth = Math.abs(thumbPos1 - thumbPos2) / 2f;

        if (rangeSlider.getRangeSliderConfig().isVertical())
            rangeSlider.updateFromTrackerView((int) (motionEvent.getY() - thumbViewWidth - Math.min(thumbPos1, thumbPos2)));
        else
            rangeSlider.updateFromTrackerView((int) (motionEvent.getX() - thumbViewWidth - Math.min(thumbPos1, thumbPos2)));

        return true;
    }

    /**
     * Scroll and fling are not consumed here; dragging is handled through the explicit touch
     * methods below.
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent e1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent e1, float v, float v1) {
        return false;
    }

    public void touchActionFromThumb(View view, MotionEvent event) {

        int curX = (int) event.getRawX();
        int curY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {

                prevX = curX;
                prevY = curY;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // touchActionFromTracker handles only UP and MOVE, so for a pointer-up this call
                // does nothing and the flag is just cleared.
                if (dispatchEventToTracker) {
                    touchActionFromTracker(event);
                    dispatchEventToTracker = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {

                // After a fallback, the tracker path finishes the gesture by animating both
                // thumbs; otherwise only the dragged thumb is animated.
                if (dispatchEventToTracker) {
                    touchActionFromTracker(event);
                    dispatchEventToTracker = false;
                } else {
                    rangeSlider.animateThumbOnEnd(view);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                diffX = curX - prevX;
                diffY = curY - prevY;

                if (dispatchEventToTracker) {
                    touchActionFromTracker(event);
                } else {
                    if (rangeSlider.getRangeSliderConfig().isVertical()) {
                        // If the thumb cannot move by this delta, the slider switches to moving
                        // both thumbs for the rest of the gesture. The same event is replayed
                        // there, and prevX and prevY are left for that path to update.
                        if (!rangeSlider.moveThumbView(view, (diffY), true)) {
                            dispatchEventToTracker = true;
                            touchActionFromTracker(event);
                            return;
                        }
                    } else {
                        if (!rangeSlider.moveThumbView(view, (diffX), true)) {
                            dispatchEventToTracker = true;
                            touchActionFromTracker(event);
                            return;
                        }
                    }
                    // Updated only after a successful thumb move, so each delta is measured from
                    // the last applied position.
                    prevX = curX;
                    prevY = curY;
                }

                break;
            }
        }
    }

    /**
     * Uses the same prevX and prevY as the thumb path, so the first replayed move gets the same
     * delta the thumb could not take.
     */
    public void touchActionFromTracker(MotionEvent event) {

        int curX = (int) event.getRawX();
        int curY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP: {
                rangeSlider.animateBothThumbOnEnd();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int deltaX = curX - prevX;
                int deltaY = curY - prevY;
                if (rangeSlider.getRangeSliderConfig().isVertical())
                    rangeSlider.updateFromTrackerView(deltaY);
                else
                    rangeSlider.updateFromTrackerView(deltaX);
                prevX = curX;
                prevY = curY;
                break;
            }
        }

    }
}
