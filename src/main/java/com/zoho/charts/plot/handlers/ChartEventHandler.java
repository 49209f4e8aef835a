package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.IShape;

/**
 * Acts on a recognised chart gesture: the event, the shape under the finger (or null), the chart
 * and what was recognised (null for taps).
 */
public interface ChartEventHandler {

    void execute(MotionEvent event, IShape selectedShape, ZChart chart, EventRecognizer recognizer);
}
