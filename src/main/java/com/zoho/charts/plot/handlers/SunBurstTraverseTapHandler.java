/*
 * Highlights the path from a sunburst's top level down to the tapped arc. The tapped entry's
 * objectData holds one index per level: the first is read against the data set, and each later one
 * through childEntries. Tapping an entry that is already among the last selected entries calls
 * highlightEntries with null instead.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;

public class SunBurstTraverseTapHandler implements ChartEventHandler {

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart chart, EventRecognizer recognizer) {

        if(selectedShape == null || chart == null)
            return;

        ArcShape selectedArcShape = (ArcShape)selectedShape;
        Entry selectedEntry = (Entry) selectedArcShape.getData();
        // index path from the top-level entry down to the tapped child
        ArrayList<Object> indArr = selectedEntry.objectData;
        ArrayList<Entry> highlights = new ArrayList<>();

        // The data set is looked up from the tapped entry, so the first index of the path can be
        // resolved against it.
        DataSet ds = chart.getData().getDataSetForChildEntry(selectedEntry);
        if(chart.getLastSelectedEntries() == null || !chart.getLastSelectedEntries().contains(selectedArcShape.getData())){
            // Example: an index path of [2, 0, 1] gives the data set's entry 2, then its child 0,
            // then that child's child 1. highlights then holds those three entries, top first.
            Entry selectedChildEntry = (ds).getEntryForIndex((int)indArr.get(0));
            highlights.add(selectedChildEntry);
            for(int i = 1; i < indArr.size(); i++)
            {
                selectedChildEntry = getEntryFromIndexArray(selectedChildEntry, (int)indArr.get(i));
                highlights.add(selectedChildEntry);
            }
            chart.highlightEntries(highlights);
        }
        else {
           chart.highlightEntries(null);
        }
    }

    /**
     * Steps down one level by taking the child at the given position in childEntries.
     */
    private static Entry getEntryFromIndexArray(Entry selectedEntry, int index)
    {
        return selectedEntry.childEntries.get(index);
    }
}
