/*
 * Toggles highlighting of scatter or bubble entries when a marker is tapped. A tap closer than
 * minSeriesSelectionDistPx to the marker's position picks that single entry, and a farther tap
 * picks every entry at its x. The series is greyed when nothing was selected before, tapping the
 * same selection again clears it and restores colours, and any other tap replaces it.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;

public class ScatterTapHandler implements ChartEventHandler {

    /**
     * Pixel radius around a marker within which a tap selects only that marker's entry.
     */
    float minSeriesSelectionDistPx;
    private PlotSeries series;
    private ZChart.ChartType type;

    public ScatterTapHandler(float minSeriesSelectionDistPx) {
        this.minSeriesSelectionDistPx = minSeriesSelectionDistPx;
    }

    @Override
    public void execute(MotionEvent event, IShape shape, ZChart chartBase, EventRecognizer eventRecognizer) {
        if (shape != null) {
            MarkerShape highlightedMarker = (MarkerShape) shape;
            Entry selectedEntry = (Entry) highlightedMarker.getData();
            // Scatter is chosen whenever its plot options are present, even when bubble options
            // also exist.
            type = chartBase.getPlotOptions().containsKey(ZChart.ChartType.SCATTER) ? ZChart.ChartType.SCATTER : ZChart.ChartType.BUBBLE;
            ArrayList<Entry> myEntries = new ArrayList<>();
            // Worked example: marker at (50, 50) and tap at (53, 54) give a distance of 5, so with
            // a radius of 10 only that entry is chosen.
            double distToShape = Utils.getDistBetweenPoints(highlightedMarker.getX(), highlightedMarker.getY(), event.getX(), event.getY());
            if (distToShape < minSeriesSelectionDistPx) {
                myEntries.add(selectedEntry);
            } else {
                myEntries.addAll(chartBase.getEntriesForX(selectedEntry.getX()));
            }
            // grey out all shapes when no entry is selected
            if (chartBase.getLastSelectedEntries() == null) {
                series = ScatterBubbleHelper.getPlotSeriesForType(chartBase.getPlotObjects(), type);
                if (series != null) {
                    ScatterBubbleHelper.greyAllShapes(chartBase, series);
                }
            }
            //deselect and decolor the selected series
            if (chartBase.getLastSelectedEntries() != null &&
                    chartBase.getLastSelectedEntries().equals(myEntries)) {
                chartBase.highlightEntries(null);
                series = ScatterBubbleHelper.getPlotSeriesForType(chartBase.getPlotObjects(), type);
                if (series != null) {
                    ScatterBubbleHelper.colorAllShapes(chartBase, series);
                }
            } else {
                chartBase.highlightEntries(myEntries);
            }
            chartBase.invalidate();
        }
    }
}
