package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.shape.IShape;

/**
 * Pans the plot with the finger: each scroll step moves the viewport, and the end of a fling
 * hands over to the chart's velocity scrolling.
 */
public class SimplePanHandler implements ChartEventHandler {

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart chart, EventRecognizer recognizer) {
        if (chart == null || !(recognizer instanceof ScrollEventRecognizer)) {
            return;
        }
        chart.scrollPlot(event, (ScrollEventRecognizer) recognizer);
        chart.plotAffected();
        chart.invalidate();
    }
}
