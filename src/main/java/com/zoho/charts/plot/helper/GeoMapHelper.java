/*
 * Static helpers for geographic heat-map shapes. They dim or restore DataPathShape colours
 * depending on whether each shape's entry is selected, parse SVG path data into a shape, compute a
 * shape's bounding box, and build a pixel-space copy of a shape through x and y Transformers. The
 * selection methods walk the series' shape list, skip shapes with no entry, and test entries with
 * List.contains.
 */
package com.zoho.charts.plot.helper;

import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;
import com.zoho.charts.plot.utils.SVGPathParser;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.List;

public class GeoMapHelper {
    /**
     * Gives every shape whose entry is not in entries the given colour at alpha 125 and leaves the
     * listed shapes as they are. An empty list dims every shape.
     */
    public static void highlightSelectedShapes(PlotSeries plotSeries, List<Entry> entries, int color) {
        if (plotSeries.getShapeList() == null)
            return;
        for (IShape shape : plotSeries.getShapeList()) {
            DataPathShape geoMapShape = (DataPathShape) shape;
            Entry entry = (Entry) geoMapShape.getData();
            if(entry == null){
                continue;
            }
            if(!entries.contains(entry)){
                geoMapShape.setColor(color);
                geoMapShape.setAlpha(125);
            }
        }
    }

    public static GeoMapPlotOptions getGeoMapPlotOptions(ZChart chart) {
        return (GeoMapPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.GEO_HEATMAP);
    }

    /**
     * Shapes of deselected entries get alphaColor at alpha 125. Shapes of already selected entries
     * get the chart's colour for their entry at full alpha. The selected check runs second, so an
     * entry in both lists ends restored. Shapes in neither list keep their current styling.
     */
    public static void highlightSelectedShapes(PlotSeries plotSeries, ZChart chart, List<Entry> deselectedEntries, List<Entry> alreadySelectedEntries, int alphaColor) {
        if (plotSeries.getShapeList() == null)
            return;
        for (IShape shape : plotSeries.getShapeList()) {
            DataPathShape geoMapShape = (DataPathShape) shape;
            Entry entry = (Entry) geoMapShape.getData();
            if(entry == null){
                continue;
            }
            if(deselectedEntries.contains(entry)) {
                geoMapShape.setColor(alphaColor);
                geoMapShape.setAlpha(125);
            }
            if(alreadySelectedEntries.contains(entry)){
                geoMapShape.setColor(chart.getColor((Entry) geoMapShape.getData()));
                geoMapShape.setAlpha(255);
            }
        }
    }

    public static DataPathShape parseSVGPathString(String pathData) {
        DataPathShape geoMapShape = SVGPathParser.getInstance().parsePath(pathData);
        return geoMapShape;
    }

    /**
     * Restores every shape whose entry is not in deselectedList to its data set colour at full
     * alpha. The colour is looked up through the entry's data set, and listed shapes are left
     * dimmed.
     */
    public static void resetAllShapes(ZChart chart, PlotSeries plotSeries, List<Entry> deselectedList) {
        if (plotSeries.getShapeList() == null)
            return;
        for (IShape shape : plotSeries.getShapeList()) {
            DataPathShape geoMapShape = (DataPathShape) shape;
            Entry entry = (Entry) geoMapShape.getData();
            if(entry == null){
                continue;
            }
            if(!deselectedList.contains(entry)){
                DataSet entryDataSet = chart.getData().getDataSetForEntry(entry);
                geoMapShape.setColor(chart.getColor(entryDataSet, entry));
                geoMapShape.setAlpha(255);
            }
        }
    }

    /**
     * Fits rect around the path's end points and skips close commands, which carry no point. The
     * first point sets all four edges and overwrites whatever rect held; a path with no points
     * leaves rect unchanged. Cubic control points are not included. Example: (2,5), (8,1), (4,9)
     * give left 2, right 8, top 1, bottom 9.
     */
    public static void calcBound(DataPathShape dataPathShape, RectF rect) {
        boolean isFirstEntry = true;
        for(DataPathShape.PathObject pathObject : dataPathShape.getListOfPath()){
            if(pathObject instanceof DataPathShape.ClosePathObject){
                continue;
            }
            if(isFirstEntry){
                rect.left = rect.right=pathObject.x;
                rect.top = rect.bottom = pathObject.y;
                isFirstEntry = false;
                continue;
            }
            if(pathObject.x > rect.right){
                rect.right = pathObject.x;
            }else if(pathObject.x < rect.left){
                rect.left = pathObject.x;
            }

            if(pathObject.y > rect.bottom){
                rect.bottom = pathObject.y;
            }else if(pathObject.y < rect.top){
                rect.top = pathObject.y;
            }
        }
    }

    /**
     * Builds a new shape and leaves the original untouched. It maps each command's end point, and
     * each cubic control point, from data values to pixels through the two transformers.
     */
    public static DataPathShape cloneAndTranslate(DataPathShape originalShape, Transformer xTransformer, Transformer yTransformer) {
        DataPathShape dataPathShape = new DataPathShape();
        for(DataPathShape.PathObject pathObject : originalShape.getListOfPath()){
            if(pathObject instanceof DataPathShape.MovePathObject){
                dataPathShape.moveTo(xTransformer.getPixelForValue(pathObject.x), yTransformer.getPixelForValue(pathObject.y));
            }else if(pathObject instanceof DataPathShape.LinePathObject){
                dataPathShape.lineTo(xTransformer.getPixelForValue(pathObject.x), yTransformer.getPixelForValue(pathObject.y));
            }else if(pathObject instanceof DataPathShape.CubicPathObject){
                DataPathShape.CubicPathObject cubicPathObject = (DataPathShape.CubicPathObject) pathObject;
                // cubicTo takes the end point first and then both control points, matching the
                // order of the CubicPathObject fields.
                dataPathShape.cubicTo(xTransformer.getPixelForValue(cubicPathObject.x), yTransformer.getPixelForValue(cubicPathObject.y),
                        xTransformer.getPixelForValue(cubicPathObject.controlX1),yTransformer.getPixelForValue(cubicPathObject.controlY1),
                        xTransformer.getPixelForValue(cubicPathObject.controlX2),yTransformer.getPixelForValue(cubicPathObject.controlY2));
            }else if(pathObject instanceof DataPathShape.ClosePathObject){
                dataPathShape.close();
            }else{
                // Any other command type is logged and left out of the copy.
                Log.d("Unhandled Path Command ", pathObject.toString());
            }
        }
        return dataPathShape;
    }
}
