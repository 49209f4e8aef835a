/*
 * Drives funnel highlighting during a long press according to the recognizer's state. The begin
 * and end states always pass the touched shape to FunnelTapHandler.highlightShape. An update does
 * so only when the touched shape's entry is not the first of the chart's last selected entries, so
 * moving within the same shape does not repeat the call.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IShape;

import java.util.List;

public class FunnelLongPressHandler implements ChartEventHandler {

    /**
     * Compares the shape's data entry by reference with the first last selected entry; returns
     * false for a null shape or for a null or empty selection.
     */
    private boolean isLastSelectedShape(IShape highlightShape, ZChart chart) {

        if (highlightShape != null) {
            Entry data = (Entry) ((AbstractShape) highlightShape).getData();

            List<?> lastSelectedEntries = chart.getLastSelectedEntries();

            if (lastSelectedEntries != null && lastSelectedEntries.size() > 0) {
                return lastSelectedEntries.get(0) == data ? true : false;
            }
        }

        return false;
    }

    @Override
    public void execute(MotionEvent event, IShape highlightShape, ZChart chart,
                        EventRecognizer eventRecognizer) {

        switch (eventRecognizer.state) {
            case BEGIN:
                FunnelTapHandler.highlightShape(highlightShape, chart);
                break;
            case UPDATE:
                // Long press has been triggered once
                // Collided with another shape
                // if the shape is not equal to the previous highlighted
                // shape, means, revert the
                // previous shape and update new one
                boolean isLastShape = isLastSelectedShape(highlightShape, chart);

                if (isLastShape == false) {
                    FunnelTapHandler.highlightShape(highlightShape, chart);
                }

                break;
            case END:
                FunnelTapHandler.highlightShape(highlightShape, chart);
                break;
            default:
                break;
        }
    }
}
