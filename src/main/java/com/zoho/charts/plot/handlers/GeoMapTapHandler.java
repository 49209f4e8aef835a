/*
 * Toggles the selection of a tapped geo map region. The first tap selects its entry, a tap on
 * another region moves the selection there, and a tap on the selected region clears it. In each
 * case the new and previous selections and nonHighlightedColor are handed to GeoMapHelper before
 * the chart's selection is updated and the chart is redrawn.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Color;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.GeoMapHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.GeoMapPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;

public class GeoMapTapHandler implements ChartEventHandler {

    /**
     * Color handed to GeoMapHelper for regions outside the selection; gray unless one is given to
     * the constructor.
     */
    public int nonHighlightedColor;

    public GeoMapTapHandler(int nonHighlightedColor) {
        this.nonHighlightedColor = nonHighlightedColor;
    }
    public GeoMapTapHandler() {
        nonHighlightedColor = Color.GRAY;
    }

    @Override
    public void execute(MotionEvent event, IShape shape, ZChart chart, EventRecognizer eventRecognizer) {
       if(shape != null) {
           DataPathShape clickedShape = (DataPathShape) shape;
           Entry entry = (Entry) clickedShape.getData();
           ArrayList<Entry> entries = new ArrayList<>();
           entries.add(entry);
           // When the map plot object has no series the helper calls are skipped, but the
           // selection still changes.
           PlotSeries geoMapSeries = ((GeoMapPlotObject)(chart.getPlotObjects().get(ZChart.ChartType.GEO_HEATMAP))).getGeoMapPlotSeries();
           if (chart.getLastSelectedEntries() == null) {
               if(geoMapSeries != null) {
                   GeoMapHelper.highlightSelectedShapes(geoMapSeries, entries, nonHighlightedColor);
               }
               chart.selectEntry(entries);
           } else if (!chart.getLastSelectedEntries().equals(entries)) {
               if(geoMapSeries != null) {
                   GeoMapHelper.highlightSelectedShapes(geoMapSeries, chart, entries, chart.getLastSelectedEntries(), nonHighlightedColor);
               }
               chart.selectEntry(entries);
           } else {
               if(geoMapSeries != null) {
                   GeoMapHelper.resetAllShapes(chart, geoMapSeries, chart.getLastSelectedEntries());
               }
               chart.selectEntry(null);
               // After the selection is cleared, the pre-render callback is run again with the
               // chart's plot objects.
               chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
           }
           chart.invalidate();
       }
    }

}
