/*
 * Handles taps on radar data paths in one of two modes chosen by isPointHighlight. In point mode
 * the touch is converted to chart values, and the x of the entry found there selects every visible
 * entry at that x in the tapped data set. Enlarged markers placed in polar coordinates then go
 * into the chart's highlight list, and the matching x tick label is made bold. In data set mode
 * the path and fill of every other data set turn grey. In both modes tapping the same selection
 * again clears it, and the chart is redrawn at the end.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.ShapeGenerator.MarkerShapeCreator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.LineAreaHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.RadarPlotObject;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RadarTapHandler implements ChartEventHandler {
    /**
     * Reused on each tap to receive the x and y values under the touch point.
     */
    MPPointD valHolder = MPPointD.getInstance(0.0, 0.0);
    /**
     * True by default, so taps select entries; when false, taps select whole data sets.
     */
    boolean isPointHighlight = true;

    /**
     * Greys the stroke and any fill of every radar path whose data is not the given data set; the
     * chosen set keeps its current colours.
     */
    private void getDataSetHighlight(DataSet dataSet, ZChart zChart) {
        PlotSeries series = ((RadarPlotObject) zChart.getPlotObjects().get(ZChart.ChartType.RADAR)).getRadarSeries();
        if (series != null) {
            List<IShape> shapes = series.getShapeList();
            for (IShape shape : shapes) {
                DataPathShape pathShape = ((DataPathShape) shape);
                if (!pathShape.getData().equals(dataSet)) {
                    pathShape.setColor(Color.GRAY);
                    AbstractShape fillShape = LineAreaHelper.getFillShapeFromDataPathShape(pathShape);

                    if (fillShape != null) {
                        fillShape.setColor(Color.GRAY);
                    }
                }
            }
        }
    }

    /**
     * Builds one marker per highlighted entry at its final plotted position: the x value becomes
     * an angle through the polar transformer, and the y value becomes a radius through the axis's
     * transformer.
     */
    private List<IShape> getHighLightedShapes(DataSet dataSet, List<Entry> highlightedEntry, ZChart zChart) {
        MPPointF pixel = MPPointF.getInstance();
        MPPointF center = MPPointF.getInstance(zChart.getCenterOffsets());

        PolarTransformer xTransformer = (PolarTransformer) zChart.getXTransformer();
        Transformer yTransformer = zChart.getYTransformer(dataSet.getAxisIndex());

        AxisChartDataSetOption dataSetOption = (AreaRadarDataSetOption) dataSet.getDataSetOption();
        HashMap map;
        int index = zChart.getData().getIndexOfDataSet(dataSet);
        List<IShape> highLightShapes = new ArrayList<>();

        // The marker properties are copied, and the size taken from that copy grows by 30 in each
        // dimension, so highlight markers are 30 px wider and taller than the set's marker size.
        MarkerProperties markerProperties = dataSetOption.getShapeProperties().copy();
        FSize size = markerProperties.getSize();

        // Final y values for this axis, keyed first by data set index and then by entry position;
        // each value is a double[] holding x and y.
        map = (HashMap) zChart.getFinalYDataValues().get(dataSet.getAxisIndex());
        size.width += 30;
        size.height += 30;

        for (Entry entry : highlightedEntry) {

            // Entries with a NaN y have no plotted point and get no marker.
            if (Double.isNaN(entry.getY())) continue;
            int pos = dataSet.getEntryIndex(entry);
            float angle = xTransformer.getPixelForValue(((double[]) ((LinkedHashMap) map.get(index)).get(pos))[0]);
            // The y value is raised to at least the scale minimum before it becomes a radius, so
            // values below the axis minimum sit at the minimum's radius.
            float radius = yTransformer.getPixelForValue(Math.max(yTransformer.getScaleMin(), ((double[]) ((LinkedHashMap) map.get(index)).get(pos))[1]));

            Utils.getPosition(center, radius, angle, pixel);

            highLightShapes.add(MarkerShapeCreator.createMarker(markerProperties, pixel.x, pixel.y, 0));

        }

        // Both pooled points are returned to their pool once the markers are built.
        MPPointF.recycleInstance(pixel);
        MPPointF.recycleInstance(center);

        return highLightShapes;
    }

    /**
     * Makes the x tick label for the highlighted entries bold when such a label is found.
     */
    private static void highlightTickLabel(ZChart zChart, List<Entry> highlightedEntry) {
        TextShape shape = RadarXAxisEventHandler.getXTickLabelShape(zChart, highlightedEntry);
        if (shape != null) {
            shape.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Gives every radar path and its fill the chart's own colour again, undoing any grey.
     */
    private void resetHighlight(DataSet lastSelectedDataSet, ZChart zChart) {
        PlotSeries series = ((RadarPlotObject) zChart.getPlotObjects().get(ZChart.ChartType.RADAR)).getRadarSeries();
        if (series != null) {
            List<IShape> shapes = series.getShapeList();
            for (IShape shape : shapes) {
                DataPathShape pathShape = ((DataPathShape) shape);
                DataSet dataSet = (DataSet) pathShape.getData();
                pathShape.setColor(zChart.getColor(dataSet));
                AbstractShape fillShape = LineAreaHelper.getFillShapeFromDataPathShape(pathShape);
                if (fillShape != null) {
                    fillShape.setColor(zChart.getColor(dataSet));
                }

            }
        }
    }

    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart zChart, EventRecognizer recognizer) {

        if(selectedShape == null) return;

        // Tick label fonts are reset first, so a label made bold by an earlier tap does not stay
        // bold.
        DefaultXAxisEventHandler.resetXTickLabelFont(zChart);

        DataSet dataSet = (DataSet) (((DataPathShape) selectedShape).getData());

        zChart.getValuesByTouchPoint(event.getX(), event.getY(), dataSet.getAxisIndex(), valHolder);
        // The touched x value picks one entry, and all visible entries that share its x become the
        // selection to apply.
        Entry selectedEntry = dataSet.getEntryForXValue(valHolder.x, valHolder.y);
        List<Entry> highlightedEntry = new ArrayList<>();

        highlightedEntry.addAll(dataSet.getVisibleEntriesForXValue(selectedEntry.getX()));

        if (isPointHighlight) {
            // Point mode first drops any data set selection so the two kinds never exist together;
            // data set mode below does the reverse with entries.
            if (zChart.getLastSelectedDataSet() != null)
                zChart.updateLastSelectedDataSet(null);
            // Equal lists mean the same entries were tapped again, so the highlight and selection
            // are cleared; otherwise markers are rebuilt for the new entries.
            if (zChart.getLastSelectedEntries() != null && zChart.getLastSelectedEntries().equals(highlightedEntry)) {
                zChart.highlightShapes.clear();
                zChart.selectEntry(null);
            } else {
                zChart.highlightShapes.clear();
                zChart.highlightShapes.addAll(getHighLightedShapes(dataSet, highlightedEntry, zChart));
                zChart.selectEntry(highlightedEntry);
                highlightTickLabel(zChart, highlightedEntry);
            }
        } else {
            if (zChart.getLastSelectedEntries() != null)
                zChart.updateLastSelectedEntry(null);
            if (zChart.getLastSelectedDataSet() != null && zChart.getLastSelectedDataSet().equals(dataSet)) {
                resetHighlight(dataSet, zChart);
                zChart.selectDataSet(null);
            } else {
                // Colours are always reset first, so grey left from an earlier data set is gone
                // before the new set is highlighted.
                resetHighlight(dataSet, zChart);
                getDataSetHighlight(dataSet, zChart);
                zChart.selectDataSet(dataSet);
            }
        }


        zChart.invalidate();
    }

    public boolean isPointHighlight() {
        return isPointHighlight;
    }

    public void setPointHighlight(boolean pointHighlight) {
        isPointHighlight = pointHighlight;
    }

}
