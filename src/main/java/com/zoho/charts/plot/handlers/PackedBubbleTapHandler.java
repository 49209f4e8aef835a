/*
 * A tap selects a single bubble in a packed bubble chart. Tapping empty space clears any
 * selection, and tapping the selected bubble again deselects it. Tapping another bubble selects
 * its entry and adds an outline shape as the only highlight. The chart is redrawn after every
 * change.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Paint;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;

import java.util.ArrayList;
import java.util.List;

public class PackedBubbleTapHandler implements ChartEventHandler {
    @Override
    public void execute(MotionEvent event, IShape touchedShape, ZChart chartBase, EventRecognizer recognizer) {
        // Empty space clears the selection only if there is one, and so redraws only in that case.
        if (touchedShape == null) {
            if (chartBase.getLastSelectedEntries() != null) {
                chartBase.selectEntry(null);
                chartBase.highlightShapes.clear();
                chartBase.invalidate();
            }
            return;
        }
        chartBase.highlightShapes.clear();
        // A touched shape must be a MarkerShape whose data is its Entry.
        MarkerShape shape = (MarkerShape) touchedShape;
        Entry entry =  (Entry)shape.getData();
        List<Entry> selectedEntry = new ArrayList<>();
        selectedEntry.add(entry);
        // A one-entry list equal to the current selection means the same bubble was tapped again,
        // so the selection is toggled off.
        if (chartBase.getLastSelectedEntries() != null && chartBase.getLastSelectedEntries().equals(selectedEntry)) {
            chartBase.selectEntry(null);
            chartBase.highlightShapes.clear();
        } else {
            // The highlight is a new MarkerShape filled in by copy and restyled as an outline. Its
            // stroke is 10px wider than the bubble's, so a stroke of 2 becomes 12.
            MarkerShape temp = new MarkerShape();
            shape.copy(temp);
            temp.setStyle(Paint.Style.STROKE);
            temp.setStrokeWidth(shape.getStrokeWidth() + 10f);
            chartBase.selectEntry(selectedEntry);
            chartBase.highlightShapes.add(temp);
        }
        chartBase.invalidate();
    }
}
