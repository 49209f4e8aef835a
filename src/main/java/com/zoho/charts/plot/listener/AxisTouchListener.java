/*
 * Routes taps on chart axes to a handler set on each axis. onDown finds the axis object under the
 * touch and claims the gesture only when that axis has an enabled tap listener with a handler.
 * onSingleTapUp then looks up the shape under the tap, passes it to the handler and clears the
 * selection. Events reach these callbacks through mGestureDetector from TouchListenerBase, and
 * fling, scroll and long-press are not consumed.
 */
package com.zoho.charts.plot.listener;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.handlers.AxisEventHandler;
import com.zoho.charts.plot.handlers.AxisEventListener;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.IShape;

public class AxisTouchListener extends TouchListenerBase {

    private AxisBase selectedAxis;
    private AxisObject selectedAxisObject;

    public AxisTouchListener(ZChart chart) {
        super(chart);
    }

    @Override
    public boolean onDown(MotionEvent e) {

        isDownActionConsumed = false;

        // Null when no axis object lies under the touch point, which leaves the gesture unclaimed.
        selectedAxisObject = mChart.axisObjectGroup.getAxisObjectForTouchPoint(e);

        if(selectedAxisObject != null) {
            // The axis object's data is treated as the AxisBase that owns the tap listener.
            selectedAxis = (AxisBase) selectedAxisObject.getData();

            if(selectedAxisObject != null && selectedAxis.tapEventListener.isEnable()) {
                if(selectedAxis.tapEventListener.handler != null) {
                    isDownActionConsumed = true;
                }
            }
        }

        // The flag is reset at each down; the selection is cleared in onSingleTapUp.
        return isDownActionConsumed;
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

        // Acts only when onDown claimed the gesture for an axis.
        if(isDownActionConsumed) {

            if(selectedAxisObject != null) {
                // The shape under the tap point is passed to the handler together with the axis
                // object.
                IShape value = selectedAxisObject.getShapeForTouchPoint(e);
                AxisEventListener tapEventListener = selectedAxis.tapEventListener;
                if(tapEventListener != null) {
                    AxisEventHandler handler = tapEventListener.handler;
                    if(handler != null) {
                        handler.execute(e, selectedAxisObject, value);
                    }
                }
            }

            // Clearing the flag and selection means the next gesture starts with no axis chosen.
            isDownActionConsumed = false;
            selectedAxis = null;
            selectedAxisObject = null;
            return true;
        }

        // Taps that no axis claimed are left unconsumed.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumption is decided by the gesture detector, which calls onDown and onSingleTapUp
        // above.
        return mGestureDetector.onTouchEvent(event);
    }
}
