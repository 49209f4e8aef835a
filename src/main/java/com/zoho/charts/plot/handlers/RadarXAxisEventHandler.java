/*
 * Handles taps on radar chart x-axis tick labels by mapping the tapped label to the visible
 * entries in that category, then toggling their selection. It draws an enlarged marker at each
 * entry's polar position and makes the tapped label bold. execute is the entry point: it caches
 * the tapped XAxis, calls getEntriesForValue, and either clears the selection or fills the chart's
 * highlightShapes through highlightShapes, then invalidates. The static helpers find the
 * AxisObject that wraps the chart's x axis and its tick label TextShapes, which are used to reset
 * label fonts or to find the label for a given entry list. Tapping the same category twice clears
 * the selection.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Typeface;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.ShapeGenerator.MarkerShapeCreator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RadarXAxisEventHandler implements AxisEventHandler {

    /**
     * Cached axis, replaced in execute whenever the tapped axis object holds a different axis
     * instance; highlightShapes and resetShapes reach the chart through it, so neither may run
     * before execute has set it.
     */
    XAxis axis;
    /**
     * Value retrived from the label of x axis
     * */
    public static List<Entry> getEntriesForValue(AxisBase axis, double value) {

        List<Entry> entries = new ArrayList<Entry>();
        // A NaN value returns null before any lookup, and a search that matches nothing also
        // returns null, never an empty list, so callers test only for null.
        if (Double.isNaN(value)) {
            return null;
        }
        switch (axis.getScaleType()) {
            case ORDINAL :
            case POLAR_ORDINAL :
                // For ordinal and polar-ordinal scales the numeric value is a key into the chart's
                // unique x strings map, and the resulting label is compared with each entry's x
                // string; only visible data sets and visible entries with a non-null x string are
                // collected, and any other scale type collects nothing.
                String xLabel = axis.getChart().getData().getXUniqueStrings().get(value);
                for (DataSet dataSet : axis.getChart().getData().getDataSets()) {
                    if (dataSet.isVisible()) {
                        List<Entry> values = dataSet.getValues();
                        for (Entry entry : values) {
                            if (entry.isVisible && (entry.getxString() != null) && (entry.getxString().equals(xLabel))) {
                                entries.add(entry);
                            }
                        }
                    }
                }
                break;
            default :
                break;
        }

        if (entries.size() == 0) return null;
        else return entries;
    }



    /**
     * Axis object whose data is the chart's x axis
     * */
    public static AxisObject getXAxisObject(ZChart chart, List<AxisObject> axes) {
        if (axes == null) {
            return null;
        }
        if (axes.isEmpty()) {
            return null;
        }
        for (AxisObject axisObject : axes) {
            // Matches by identity: the AxisObject whose data is the same instance as the chart's x
            // axis.
            if (axisObject.getData() == chart.getXAxis()) {
                return axisObject;
            }
        }
        return null;
    }

    /**
     * TextShape present in the x axis
     * */
    public static TextShape getXTickLabelShape(ZChart chart, List<Entry> entries) {
        List<TextShape> xAxisTextShapes = getXTickLabels(chart);
        if (xAxisTextShapes == null) {
            return null;
        }
        if (xAxisTextShapes.isEmpty()) {
            return null;
        }
        for (TextShape textShape : xAxisTextShapes) {
            String labelText = textShape.getText();
            // Each label goes from its text to an axis value and then to its entry list; the first
            // label whose list equals the given entries (same elements in the same order) is
            // returned.
            double xPixelValue = chart.getXAxis().getValueForTickLabel(labelText);
            List<Entry> xTickEntries = DefaultXAxisEventHandler.getEntriesForValue(chart.getXAxis(), xPixelValue);
            if (xTickEntries == null) {
                continue;
            }
            if (xTickEntries.equals(entries)) {
                return textShape;
            }
        }
        return null;
    }

    /**
     * TextShape present in the x axis
     * */
    public static List<TextShape> getXTickLabels(ZChart chart) {

        // Returns null when no x-axis object exists or it has no tick labels; otherwise a new list
        // holding each tick label shape cast to TextShape.
        AxisObject axisObject = getXAxisObject(chart, chart.axisObjectGroup.getAxesList());
        if (axisObject == null) {
            return null;
        }
        if ((axisObject.getTickLabelShapes() == null) || (axisObject.getTickLabelShapes().isEmpty()) || (axisObject.getTickLabelShapes() == null)) {
            return null;
        }
        List<TextShape> textShapes = new ArrayList<>();
        for (IShape tickLabelShape : axisObject.getTickLabelShapes()) {
            // The cast requires every tick label shape to be a TextShape, otherwise a
            // ClassCastException is thrown.
            textShapes.add((TextShape)tickLabelShape);
        }
        return textShapes;
    }

    /**
     * Highlight the entities
     * */
    private void highlightShapes(List<Entry> entities) {

        // Cleared first so that only markers for the current entries remain after the call.
        axis.getChart().highlightShapes.clear();
        ZChart chart = axis.getChart();
        MPPointF tmpPoint1 = MPPointF.getInstance();
        MPPointF center = MPPointF.getInstance(chart.getCenterOffsets());
        // The cast requires the chart's x transformer to be a PolarTransformer.
        PolarTransformer transformer = (PolarTransformer) chart.getXTransformer();

        List<MarkerShape> markersToBeDrawn = new ArrayList<>();
        for (Entry entry : entities) {
            DataSet set = chart.getData().getDataSetForEntry(entry);
            Transformer yTransformer = chart.getYTransformer(set.getAxisIndex());
            // The properties are copied so that enlarging the size below does not change the data
            // set's own marker settings; the cast requires an AreaRadarDataSetOption.
            MarkerProperties markerProperties = ((AreaRadarDataSetOption)set.getDataSetOption()).getShapeProperties().copy();
            int dataSetIndex = chart.getData().getIndexOfDataSet(set);
            // Nested by axis index, then data set index, then entry index, giving the plotted
            // value pair for each entry.
            HashMap<Integer, LinkedHashMap<Integer, double[]>> finalDataValues = chart.getFinalYDataValues().get(set.getAxisIndex());
            // Each highlight marker is 30 larger in both dimensions, so a 10 by 10 marker is drawn
            // as 40 by 40.
            float yDelta = 30f;
            markerProperties.getSize().width += yDelta;
            markerProperties.getSize().height += yDelta;

            // Entries with a NaN y value get no marker.
            if (Double.isNaN(entry.getY())) {
                continue;
            }
            int index = set.getEntryIndex(entry);

            float rPixel = transformer.getPixelForValue(finalDataValues.get(dataSetIndex).get(index)[0]);
            double[] yAxis = finalDataValues.get(dataSetIndex).get(index);
            // Element 0 goes through the polar x transformer, and element 1, raised to at least
            // the y scale minimum, goes through the y transformer; Utils.getPosition combines both
            // with the chart center into tmpPoint1, which is reused for every entry.
            Utils.getPosition(center, yTransformer.getPixelForValue(Math.max(yTransformer.getScaleMin(),yAxis[1])),
                    rPixel, tmpPoint1);
            markersToBeDrawn.add(MarkerShapeCreator.createMarker(markerProperties, tmpPoint1.x, tmpPoint1.y, 0f));
        }
        // Both pooled points are returned to the pool once every marker is built.
        MPPointF.recycleInstance(tmpPoint1);
        MPPointF.recycleInstance(center);
        axis.getChart().highlightShapes.addAll(markersToBeDrawn);
    }

    private void resetShapes() {

        axis.getChart().highlightShapes.clear();
    }
    /**
     * Reset the font for axis labels
     * */
    public static void resetXTickLabelFont(ZChart chart) {

        XAxis xAxis = chart.getXAxis();
        List<TextShape> xTickLabels = getXTickLabels(chart);
        if (xTickLabels == null) {
            return;
        }
        if (xTickLabels.isEmpty()) {
            return;
        }
        for (TextShape textShape : xTickLabels) {
            // Restores the axis typeface on every label, undoing any earlier bold.
            textShape.setTypeface(xAxis.getTypeface());
        }
    }
    @Override
    public void execute(MotionEvent e, AxisObject axisObject, IShape shape) {

        // Refreshes the cached axis when none is set or when the tap came from a different axis.
        if ((axis == null) || (axis != axisObject.getData())) {
            axis = (XAxis) axisObject.getData();
        }
        if (shape != null) {
            // Every label is reset before the outcome is decided, so at most one label ends up
            // bold.
            DefaultXAxisEventHandler.resetXTickLabelFont(axis.getChart());
            TextShape textShape = (TextShape) shape;
            String text = textShape.getText();
            double value = axis.getValueForTickLabel(text);
            List<Entry> entries = getEntriesForValue(axis, value);
            // No entries match the label: markers, the selection and the label fonts are all
            // cleared.
            if (entries == null) {
                resetShapes();
                axis.getChart().selectEntry(null);
                resetXTickLabelFont(axis.getChart());
            } else {
                // Tapping the current selection again toggles it off; the label keeps the font it
                // was reset to above.
                if (entries.equals(axis.getChart().getLastSelectedEntries())) {
                    resetShapes();
                    axis.getChart().selectEntry(null);
                } else {
                    highlightShapes(entries);
                    axis.getChart().selectEntry(entries);
                    // Bold is applied after the reset above, so only the tapped label stands out.
                    textShape.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        } else {
            // A tap with no shape clears markers, the selection and the bold label.
            resetShapes();
            axis.getChart().selectEntry(null);
            resetXTickLabelFont(axis.getChart());
        }
        // Reached on every path, so each tap redraws the chart.
        axis.getChart().invalidate();
    }
}
