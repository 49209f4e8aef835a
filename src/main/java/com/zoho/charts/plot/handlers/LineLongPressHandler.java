/*
 * Draws a long-press highlight on line and area charts: a guide line through the pressed x value,
 * plus a marker on each visible line and area entry at that x. On BEGIN it turns the touch into
 * data values and finds the nearest entry in the touched series. It then gathers the matching
 * entries across data sets, replaces the chart's highlight shapes and selection, and redraws.
 * UPDATE repeats this as the finger moves, while END clears the highlight, the selection and this
 * handler's fields. UPDATE and END read the fields that BEGIN fills, so BEGIN has to come first.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption;
import com.zoho.charts.model.datasetoption.LineDatasetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.LongPressEventRecognizer;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.SimplePathShape;

import java.util.ArrayList;
import java.util.List;

public class LineLongPressHandler implements ChartEventHandler {

    /**
     * Captured on BEGIN. UPDATE and END read this field rather than their own argument, so they
     * depend on an earlier BEGIN having set it.
     */
    ZChart chartBase;
    /**
     * The touched series shape, set on BEGIN and UPDATE and cleared on END.
     */
    DataPathShape selectedShape;
    /**
     * Entries currently highlighted. A new x value replaces the list, BEGIN can append a previous
     * selection to it, and END empties it.
     */
    List<Entry> selectedEntries = new ArrayList<>();
    /**
     * Extra padding of 2dp added on top of each marker's already padded size.
     */
    float sizeOfHighlight = Utils.convertDpToPixel(2);

    /**
     * Scans visible LINE data sets first and then visible AREA data sets, appending each one's
     * visible entries at the given entry's x. The result keeps that order and is empty if nothing
     * matches.
     */
    private ArrayList<Entry> getEntriesForSelectedXValue(ZChart chartBase, Entry entry, MotionEvent event) {
        ArrayList<Entry> selectedEntries = new ArrayList<>();

        for (DataSet dataSet : chartBase.getData().getDataSetByType(ZChart.ChartType.LINE)) {
            if (dataSet.isVisible()) {
                selectedEntries.addAll(dataSet.getVisibleEntriesForXValue(entry.getX()));
            }
        }
        for (DataSet dataSet : chartBase.getData().getDataSetByType(ZChart.ChartType.AREA)) {
            if (dataSet.isVisible()) {
                selectedEntries.addAll(dataSet.getVisibleEntriesForXValue(entry.getX()));
            }
        }
        return selectedEntries;
    }

    /**
     * Needs a non-empty list, because the guide line is placed at the pixel for the first entry's
     * x and that entry's data set is read through get(0).
     */
    private IShape getHighLightedShapes(List<Entry> selectedEntries, ZChart chartBase) {
        DataSet dataSet = chartBase.getData().getDataSetForEntry(selectedEntries.get(0));
        float[] selectedPoint = {chartBase.getXTransformer().getPixelForValue(selectedEntries.get(0).getX()),
                chartBase.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(selectedEntries.get(0).getY())};

        Path path = new Path();
        // When rotated, the x axis runs vertically, so the x pixel becomes a y coordinate and the
        // line spans the content from left to right.
        if (chartBase.isRotated()) {
            path.moveTo(chartBase.getViewPortHandler().contentLeft(), selectedPoint[0]);
            path.lineTo(chartBase.getViewPortHandler().contentRight(), selectedPoint[0]);
        } else {
            path.moveTo(selectedPoint[0], chartBase.getViewPortHandler().contentTop());
            path.lineTo(selectedPoint[0], chartBase.getViewPortHandler().contentBottom());
        }

        // The returned line shape owns the markers as sub-shapes, so adding this one shape to
        // highlightShapes draws the line and every marker.
        SimplePathShape line = new SimplePathShape();
        line.setPath(path);
        line.setLabel("highlight");
        line.setStrokeColor(Color.BLACK);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3f);

        ArrayList<IShape> subShapes = new ArrayList<>(selectedEntries.size());
        for (Entry entry: selectedEntries) {
            DataSet currentDataSet = chartBase.getData().getDataSetForEntry(entry);
            int entryIndex = currentDataSet.getEntryIndex(entry);
            int dataSetIndex = chartBase.getData().getIndexOfDataSet(currentDataSet);
            int axisIndex = currentDataSet.getAxisIndex();
            // Area data sets also reach this cast, so their option must be a LineDatasetOption as
            // well, or the cast throws.
            AxisChartDataSetOption lineDatasetOption = (LineDatasetOption)currentDataSet.getDataSetOption();
            // Entries whose data set has no shape properties get no marker but still keep the
            // guide line.
            if (currentDataSet.isVisible() && lineDatasetOption.getShapeProperties() != null) {
                float width = Math.min(lineDatasetOption.getShapeProperties().getSize().width, lineDatasetOption.getShapeProperties().getSize().height) + Utils.convertDpToPixel(2);
                // The position comes from the processed values in getFinalYDataValues, indexed by
                // axis, then data set index, then entry index ([0] is x, [1] is y), not from the
                // entry's own fields.
                float[] point = {chartBase.getXTransformer().getPixelForValue(chartBase.getFinalYDataValues().get(axisIndex).get(dataSetIndex).get(entryIndex)[0]),
                        chartBase.getYTransformer(currentDataSet.getAxisIndex()).getPixelForValue(chartBase.getFinalYDataValues().get(axisIndex).get(dataSetIndex).get(entryIndex)[1])};
                MarkerShape marker;
                // Rotated charts swap the pixel pair, so the x value's pixel lands on the vertical
                // axis.
                if (chartBase.isRotated()) {
                    marker = new MarkerShape();
                    marker.setX(point[1]);
                    marker.setY(point[0]);

                } else {
                    marker = new MarkerShape();
                    marker.setX(point[0]);
                    marker.setY(point[1]);
                }
                marker.setBoundSize(FSize.getInstance(width + sizeOfHighlight, width + sizeOfHighlight));
                marker.setType(lineDatasetOption.getShapeProperties().getType());
                marker.setStyle(Paint.Style.FILL);
                marker.setColor(lineDatasetOption.getShapeProperties().getFillColor());
                subShapes.add(marker);
            }
        }
        line.setSubShapes(subShapes);
        return line;
    }

    /**
     * Maps the touch into data space using the shared x transformer and the y transformer of the
     * series' own axis. When rotated, the event's y feeds x and its x feeds y. It returns the
     * series entry nearest those values, which may be null.
     */
    private Entry getSelectedEntryInShape(DataPathShape shape, MotionEvent event) {
        DataSet dataSet = (DataSet) shape.getData();
        int axisIndex = dataSet.getAxisIndex();
        double[] selectedValues = new double[2];
        if (chartBase.isRotated()) {
            selectedValues[0] = chartBase.getXTransformer().getValueForPixel(event.getY());
            selectedValues[1] = chartBase.getYTransformer(axisIndex).getValueForPixel(event.getX());
        } else {
            selectedValues[0] = chartBase.getXTransformer().getValueForPixel(event.getX());
            selectedValues[1] = chartBase.getYTransformer(axisIndex).getValueForPixel(event.getY());
        }
        return dataSet.getEntryForXValue(selectedValues[0], selectedValues[1]);
    }

    @Override
    public void execute(MotionEvent event, IShape touchedShape, ZChart chartBase, EventRecognizer recognizer) {
        // An event with no touched shape does nothing, including an END that arrives off the
        // series, which leaves the highlight in place.
        if (touchedShape == null)
            return;

        LongPressEventRecognizer eventRecognizer = (LongPressEventRecognizer) recognizer;
        Entry entry = null;
        switch (eventRecognizer.state) {
            case BEGIN : {
                if (this.chartBase == null || this.chartBase != chartBase) {
                    this.chartBase = chartBase;
                }
                // If the chart already holds a selection, BEGIN highlights those entries instead
                // of hit-testing the touch.
                if (this.chartBase.getLastSelectedEntries() != null) {
                    selectedEntries.addAll(this.chartBase.getLastSelectedEntries());
                } else {
                    selectedShape = (DataPathShape)touchedShape;
                    entry = getSelectedEntryInShape(selectedShape, event);
                    // No entry near the touch: leave the highlights and the selection unchanged.
                    if (entry == null) {
                        break;
                    }
                    selectedEntries = getEntriesForSelectedXValue(this.chartBase, entry, event);
                }
                // Clearing first keeps exactly one highlight shape on the chart.
                this.chartBase.highlightShapes.clear();
                this.chartBase.highlightShapes.add(getHighLightedShapes(selectedEntries, this.chartBase));
                this.chartBase.selectEntry(selectedEntries);
                this.chartBase.invalidate();
                break;
            }
            case UPDATE: {
                // Tracking happens only while the chart reports a selection, which BEGIN's
                // selectEntry provides.
                if (this.chartBase.getLastSelectedEntries() != null) {
                    selectedShape = (DataPathShape)touchedShape;
                    entry = getSelectedEntryInShape(selectedShape, event);
                    if (entry == null) {
                        break;
                    }
                    selectedEntries = getEntriesForSelectedXValue(this.chartBase, entry, event);
                    // List equality means the chart is rebuilt and redrawn only when the finger
                    // crosses to a different x value.
                    if (!this.chartBase.getLastSelectedEntries().equals(selectedEntries)) {
                        this.chartBase.highlightShapes.clear();
                        this.chartBase.highlightShapes.add(getHighLightedShapes(selectedEntries, this.chartBase));
                        this.chartBase.selectEntry(selectedEntries);
                        this.chartBase.invalidate();
                    }
                }
                break;
            }
            case END: {
                // END always resets, whatever was touched, and relies on this.chartBase having
                // been set by BEGIN.
                this.chartBase.highlightShapes.clear();
                selectedEntries.clear();
                this.selectedShape = null;
                this.chartBase.selectEntry(null);
                this.chartBase.invalidate();
                break;
            }
        }
    }
}
