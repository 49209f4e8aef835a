/*
 * Hit-tests touches against geo-heatmap region paths and matches highlights back to entries by a
 * region key. getHighlight rebuilds polygons from each path shape's vertices, treating every
 * close-path object as the end of one ring so multi-part regions are tested ring by ring. A hit
 * yields a Highlight whose x string is the key from GeoMapShapeGenerator.getKey, and
 * getEntryForHighlight scans visible entries of visible geo-heatmap data sets for that same key.
 * Any exception during hit-testing is logged and gives null.
 */
package com.zoho.charts.model.highlights;

import android.util.Log;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.model.highlights.PolyUtils.Polygon;
import com.zoho.charts.plot.ShapeGenerator.GeoMapShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.GeoMapHelper;
import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.GeoMapPlotObject;
import com.zoho.charts.shape.IShape;

import java.util.List;

public class GeoMapHighlighter implements IHighlighter {

    ZChart chart;

    public GeoMapHighlighter(ZChart chart) {
        this.chart = chart;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        GeoMapPlotOptions options = GeoMapHelper.getGeoMapPlotOptions(chart);
        Entry entry;
        List<DataSet> dataSets = (chart.getData().getDataSets());
        // Only visible data sets of the GEO_HEATMAP type are searched, and the first visible entry
        // whose key equals the highlight's x string wins.
        List<DataSet> ds = ChartData.getVisibleDataSetByType(dataSets, ZChart.ChartType.GEO_HEATMAP);
        for (DataSet set : ds) {
            for (Object entryObj : set.getValues()) {
                entry = (Entry) entryObj;
                if (!entry.isVisible){
                    continue;
                }
                String key = GeoMapShapeGenerator.getKey(entry, options);
                // An entry with no key can never match a highlight.
                if (key == null) continue;
                if (key.equals(highlight.getmXString())) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        try {
            GeoMapPlotObject geoMapPlotObject = (GeoMapPlotObject) chart.getPlotObjects().get(ZChart.ChartType.GEO_HEATMAP);
            // No plot object, series or shape list means nothing was drawn, so there is nothing to
            // hit.
            if (geoMapPlotObject == null || geoMapPlotObject.getGeoMapPlotSeries() == null ||
                    geoMapPlotObject.getGeoMapPlotSeries().getShapeList() == null) return null;
            List<IShape> shapes = geoMapPlotObject.getGeoMapPlotSeries().getShapeList();
            GeoMapPlotOptions options = GeoMapHelper.getGeoMapPlotOptions(chart);
            for (IShape shape : shapes) {
                // Each shape is expected to be a DataPathShape carrying an Entry; a failed cast is
                // caught below and returns null.
                DataPathShape path = (DataPathShape) shape;
                Entry entry = (Entry) path.getData();
                if (entry == null) continue;
                Polygon.Builder polygonBuilder = new Polygon.Builder();
                for (DataPathShape.PathObject object : path.getListOfPath()) {
                    // Points with a NaN coordinate are never vertices; among them only a
                    // ClosePathObject ends the current ring.
                    if (!Float.isNaN(object.x) && !Float.isNaN(object.y)) {
                        polygonBuilder.addVertex(new Point(object.x, object.y));
                    } else if (object instanceof DataPathShape.ClosePathObject) {
                        polygonBuilder.close();
                        Polygon polygon = polygonBuilder.build();
                        // On a miss the builder is reset so the next ring of the same path starts
                        // with no vertices.
                        if (polygon.contains(new Point(x, y))) {
                            DataSet set = chart.getData().getDataSetForEntry(entry);
                            String key = GeoMapShapeGenerator.getKey(entry, options);
                            int setIndex = chart.getData().getIndexOfDataSet(set);
                            // Data index is 0 and the axis is fixed to LEFT for every geo
                            // highlight.
                            return new Highlight(key, entry.getY(), x, y, setIndex, 0, YAxis.AxisDependency.LEFT);
                        } else {
                            polygonBuilder.reset();
                        }
                    }
                }
                // Tests the vertices gathered since the last reset, covering a final ring not
                // ended by a close-path object.
                polygonBuilder.close();
                Polygon polygon = polygonBuilder.build();
                if (polygon.contains(new Point(x, y))) {
                    DataSet set = chart.getData().getDataSetForEntry(entry);
                    String key = GeoMapShapeGenerator.getKey(entry, options);
                    int setIndex = chart.getData().getIndexOfDataSet(set);
                    return new Highlight(key, entry.getY(), x, y, setIndex, 0, YAxis.AxisDependency.LEFT);
                } else {
                    // Reset so the next shape's polygon does not inherit this shape's vertices.
                    polygonBuilder.reset();
                }
            }
        } catch (Exception e) {
            Log.e("error in GeoHighlighter", "" + e);
        }

        return null;
    }

    @Override
    public Highlight getHighlightForAllSet(float x, float y) {
        return getHighlight(x, y);
    }
}
