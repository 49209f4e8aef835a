/*
 * Toggles the highlight of one pie slice on each tap, keeping the last highlighted ArcShape in
 * previous and reading the chart's current selection on every call. Tapping a slice highlights it,
 * tapping the highlighted slice again clears it, and tapping another slice moves the highlight
 * there. Tapping outside any slice clears any highlight.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.List;

/**
 * PieTapHandler handles taps on pie slices of a {@link ZChart}, toggling the highlight of the tapped slice.
 */

public class PieTapHandler implements ChartEventHandler {

    private ZChart pieChart = null;
    private ArcShape previous;
    private ObjectAnimator sliceIn, sliceOut;
    private ValueAnimator sliceInOut;
    private final int shift = 40;

    /**
     * Ends any running slice animation, so its target jumps to the final value instead of stopping
     * partway.
     */
    private void endRunningAnimation() {
        if (sliceIn != null && sliceIn.isRunning()) {
            sliceIn.end();
        }
        if (sliceOut != null && sliceOut.isRunning()) {
            sliceOut.end();
        }
        if (sliceInOut != null && sliceInOut.isRunning()) {
            sliceInOut.end();
        }
    }

    private void sliceIn(ArcShape shape, long animDuration) {
    }

    private void sliceOut(ArcShape shape, long animDuration) {
    }

    private void sliceInOut(final ArcShape inShape, final ArcShape outShape, long animDuration) {
    }

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart ch, EventRecognizer recognizer) {
        // The chart reference is replaced whenever the handler is called for a different chart.
        if(pieChart == null || pieChart != ch) {
            pieChart = ch;
        }

        ArcShape shape = (ArcShape) selectedShape;
        List<Entry> highlightedList = pieChart.getLastSelectedEntries();
        if(selectedShape != null) {
            if(highlightedList == null) {
                //no slice is selected
                previous = (ArcShape) selectedShape;

                List<Entry> entries = new ArrayList<>();
                entries.add((Entry) previous.getData());
                pieChart.highlightEntries(entries);
            } else {
                // previous can be null when the selection was made elsewhere; it is then rebuilt
                // from the chart's shape for the first selected entry.
                if(previous == null) {
                    previous = (ArcShape) pieChart.getShapeForObject(highlightedList.get(0));
                }

                // Slices are matched by the identity of their data objects, not by shape.
                if (shape.getData() == previous.getData()) {
                    previous = null;
                    pieChart.highlightEntries(null);
                    //remove highlighted slice
                } else {
                    previous = (ArcShape) selectedShape;
                    List<Entry> entries = new ArrayList<>();
                    entries.add((Entry) previous.getData());
                    pieChart.highlightEntries(entries);
                    //remove older and highlight new one
                }
            }
        } else {
            if(highlightedList != null) {
                ArcShape arcShape = (ArcShape) pieChart.getShapeForObject(highlightedList.get(0));
                previous = null;
                pieChart.highlightEntries(null);
            }
        }
    }
}
