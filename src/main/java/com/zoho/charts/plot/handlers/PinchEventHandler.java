/*
 * Zooms the chart during a two-finger pinch. The zoom focus is fixed when the gesture starts and
 * is passed, together with the recognizer's spans, to the chart on every event.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.shape.IShape;

/**
 * PinchEventHandler handles pinch gestures on a {@link ZChart} and zooms it around the pinch focus.
 */
public class PinchEventHandler implements ChartEventHandler {

    private final MPPointF focus = new MPPointF();

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart zChart, EventRecognizer recognizer) {

        PinchEventRecognizer newRecognizer = (PinchEventRecognizer) recognizer;
        if(recognizer.state == GestureState.BEGIN){
            // The focus is the midpoint of the first two pointers, so (100,200) and (300,400) give
            // (200,300); later events reuse it.
            focus.x = (event.getX(0) + event.getX(1))/2;
            focus.y = (event.getY(0) + event.getY(1))/2;
        }

        // The direction is 1 when the horizontal span is larger and 2 otherwise, including ties.
        int pinchDirection = newRecognizer.spanX > newRecognizer.spanY ? 1 : 2;
        zChart.performZoom(event, newRecognizer, focus, pinchDirection);
    }

}
