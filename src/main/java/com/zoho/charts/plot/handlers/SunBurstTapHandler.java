/*
 * Toggles the highlight of one sunburst arc on tap. With nothing selected, or with a different arc
 * selected, the tapped arc's entry becomes the only highlighted entry. Tapping an arc whose entry
 * is already among the last selected entries clears the highlight.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;

public class SunBurstTapHandler implements ChartEventHandler {

    private ZChart sunBurstChart;

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart sunBurstChart, EventRecognizer recognizer) {

        // A tap that misses every arc, or that comes with no chart, is ignored.
        if(selectedShape == null || sunBurstChart == null)
            return;

        if(this.sunBurstChart == null || sunBurstChart != this.sunBurstChart)
        {
            this.sunBurstChart = sunBurstChart;
        }
        if(this.sunBurstChart.getLastSelectedEntries() == null){
            ArcShape selectedArcShape = (ArcShape)selectedShape;
            ArrayList<Entry> selectedEntries = new ArrayList<>();
            selectedEntries.add((Entry) selectedArcShape.getData());
            this.sunBurstChart.highlightEntries(selectedEntries);
        }
        else {
            ArcShape selectedArcShape = (ArcShape)selectedShape;
            // A second tap on an arc already in the last selection calls highlightEntries with
            // null instead of selecting it again.
            if(this.sunBurstChart.getLastSelectedEntries().contains(selectedArcShape.getData())){
                sunBurstChart.highlightEntries(null);
            }
            else {
                ArrayList<Entry> entryList = new ArrayList<>();
                entryList.add((Entry)selectedArcShape.getData());
                this.sunBurstChart.highlightEntries(entryList);
            }
        }

    }
}
