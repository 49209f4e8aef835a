/*
 * Highlights the pie slice under a long press, keeps the highlight on whichever slice the finger
 * drags onto, and clears it on release. selectedShape and pieChart carry state between calls.
 * BEGIN and UPDATE set them, and END uses pieChart and clears selectedShape.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.List;

public class PieLongPressHandler implements ChartEventHandler {


    private ZChart pieChart;
    private ArcShape selectedShape;
    private final ValueAnimator valueAnimator = new ValueAnimator();

    private final int shift = 40;

    @Override
    public void execute(MotionEvent event, IShape iShape, ZChart chart, EventRecognizer eventRecognizer) {

        ArcShape arcShape = (ArcShape) iShape;
        // A null shape is ignored unless a slice is selected, so releasing off a slice still
        // reaches END and clears the highlight.
        if (iShape == null && selectedShape == null)
            return;

        switch (eventRecognizer.state) {
            case BEGIN:
                if (iShape == null)
                    break;
                pieChart = chart;
                final List<Entry> selectedEntries = chart.getLastSelectedEntries();
                selectedShape = (ArcShape) iShape;
                // With no previous selection, the pressed slice is highlighted directly. Returning
                // here has the same effect as breaking.
                if (selectedEntries == null) {
                    List<Entry> entries = new ArrayList<>();
                    entries.add((Entry) selectedShape.getData());
                    pieChart.highlightEntries(entries);
                    return;
                }

                // The check uses reference identity against only the first last-selected entry.
                // The slice is re-highlighted only when it is not that entry.
                if (selectedShape.getData() != selectedEntries.get(0)) {
                    List<Entry> entries = new ArrayList<>();
                    entries.add((Entry) selectedShape.getData());
                    pieChart.highlightEntries(entries);
                }


                break;
            case UPDATE:
                // While the finger drags onto another slice, the highlight follows it, even when
                // BEGIN did not start on a slice.
                pieChart = chart;
                // The highlight changes only when the slice under the finger holds a different
                // data object, by identity, than the current one.
                if (arcShape != null && (selectedShape == null || selectedShape.getData() != arcShape.getData())) {
                    selectedShape = (ArcShape) iShape;
                    List<Entry> entries = new ArrayList<>();
                    entries.add((Entry) selectedShape.getData());
                    pieChart.highlightEntries(entries);
                }


                break;
            case END:
                // Clearing selectedShape makes later calls with a null shape return early until a
                // slice is pressed again. Passing null to highlightEntries removes the highlight.
                selectedShape = null;
                pieChart.highlightEntries(null);
                break;
            default:
                break;


        }
    }


}
