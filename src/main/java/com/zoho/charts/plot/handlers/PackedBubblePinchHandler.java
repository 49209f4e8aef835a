/*
 * Zooms a packed bubble chart with a pinch. The focus is the midpoint of the first two pointers,
 * recorded only at BEGIN and kept in a field, so every later event zooms around the same point.
 * Each event passes to performZoom and then triggers a redraw.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.shape.IShape;

public class PackedBubblePinchHandler implements ChartEventHandler {

    /**
     * Persists between calls so UPDATE events reuse the focus set at BEGIN.
     */
    private final MPPointF focus = new MPPointF();

    @Override
    public void execute(MotionEvent event, IShape touchedShape, ZChart chartBase, EventRecognizer recognizer) {
        PinchEventRecognizer pinchEventRecognizer = (PinchEventRecognizer) recognizer;
        if (pinchEventRecognizer.state == GestureState.BEGIN) {
            // Midpoint of pointers 0 and 1; for example, pointers at x 100 and 300 give a focus x
            // of 200.
            focus.x = (event.getX(0) + event.getX(1)) / 2f ;
            focus.y = (event.getY(0) + event.getY(1)) / 2f;
        }
        chartBase.performZoom(event, pinchEventRecognizer, focus, 0);
        chartBase.invalidate();
    }
}
