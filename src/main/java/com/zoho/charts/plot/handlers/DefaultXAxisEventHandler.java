/*
 * Turns a tap on an x-axis tick label of an ordinal bar chart into a category selection. execute
 * reads the tapped label's text, maps it to an axis value and then to the visible entries in that
 * category, and compares them with the chart's last selection. Tapping the same selection turns it
 * off; otherwise bars outside the selection turn gray and the label turns bold. The static helpers
 * find the bar series, the x axis object and its tick labels. The x axis from the last event is
 * cached in a field that the private recoloring methods read, so execute must run before them.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.ComponentBase;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.List;

/**
 * DefaultXAxisEventHandler is used to handle the click event on x axis tick label
 */

public class DefaultXAxisEventHandler implements AxisEventHandler {

    /**
     * Moves the gray highlight from one selection to another: bars whose entry is in oldEntries
     * turn gray, then bars in newEntries get their data set color back through the entry's index.
     * Because the restore runs second, a bar in both lists ends up colored. For example, with old
     * = [e1, e2, e3] and new = [e2, e4], e1 and e3 turn gray while e2 and e4 keep their data set
     * colors.
     */
    private void changeHighlightedShapes(List<Entry> oldEntries, List<Entry> newEntries) {
        ZChart chart = axis.getChart();
        PlotSeries barSeries = getBarPlotSeries(chart);
        List<IShape> shapes = barSeries.getShapeList();
        for (IShape shape : shapes) {
            AbstractShape abstractShape = (AbstractShape) shape;
            if (oldEntries.contains(abstractShape.getData())) {
                abstractShape.setColor(Color.GRAY);
            }
            if (newEntries.contains(abstractShape.getData())) {
                DataSet set = chart.getData().getDataSetForEntry((Entry) abstractShape.getData());
                int colorIndex = set.getEntryIndex((Entry) abstractShape.getData());
                abstractShape.setColor((set.getColor(colorIndex)));
            }
        }
    }

    /**
     * Expects the chart's plot objects to hold a BarPlotObject under the BAR chart type.
     */
    public static PlotSeries getBarPlotSeries(ZChart chart) {
        BarPlotObject barPlotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        return barPlotObject.getBarSeries();
    }

    /**
     * Collects the entries whose x string matches the category stored for value, taking only
     * visible entries in visible data sets, and searches only ordinal and polar ordinal scales.
     * Returns null rather than an empty list for NaN, for other scale types, or when nothing
     * matches, so callers test only for null. Entries come in data set order, then entry order,
     * which matters because callers compare these lists with equals.
     */
    public static List<Entry> getEntriesForValue(AxisBase axis, double value) {
        List<Entry> result = new ArrayList<>();
        if (Double.isNaN(value))
            return null;
        switch (axis.getScaleType()) {
            case ORDINAL:
            case POLAR_ORDINAL:
                // The axis value is used as the key that looks up the category string; entries
                // with a null x string are skipped below.
                String xString = axis.getChart().getData().getXUniqueStrings().get(value);
                for (DataSet dataSet : axis.getChart().getData().getDataSets()) {
                    if (dataSet.isVisible()) {
                        for (Entry entry : dataSet.getValues()) {
                            if (entry.isVisible) {
                                if (entry.getxString() != null && entry.getxString().equals(xString))
                                    result.add(entry);
                            }
                        }
                    }
                }
                break;
        }
        if (result.size() == 0)
            return null;
        return result;
    }

    /**
     * Compares by identity against the chart's x axis and returns the first matching AxisObject,
     * or null for a null or empty list.
     */
    public static AxisObject getXAxisObject(ZChart chart, List<AxisObject> axisList) {
        if (axisList == null || axisList.isEmpty())
            return null;
        for (AxisObject axisObject : axisList) {
            if (axisObject.getData() == chart.getXAxis()) {
                return axisObject;
            }
        }
        return null;
    }

    /**
     * Reverse lookup for a selection: recomputes the entries for each tick label and returns the
     * first label whose list equals entryList element by element and in order, or null when none
     * does.
     */
    public static TextShape getXTickLabelShape(ZChart chart, List<Entry> entryList) {
        List<TextShape> labelShapes = getXTickLabels(chart);
        if (labelShapes == null || labelShapes.isEmpty())
            return null;
        for (TextShape labelShape : labelShapes) {
            double value = chart.getXAxis().getValueForTickLabel(labelShape.getText());
            List<Entry> result = getEntriesForValue(chart.getXAxis(), value);
            if (result != null && result.equals(entryList)) {
                return labelShape;
            }
        }
        return null;
    }

    /**
     * Copies the x axis object's tick label shapes into a new TextShape list, casting each one.
     * Returns null when there is no x axis object or it has no labels.
     */
    public static List<TextShape> getXTickLabels(ZChart chart) {
        AxisObject xAxisObject = getXAxisObject(chart, chart.axisObjectGroup.getAxesList());
        if (xAxisObject != null) {
            if (xAxisObject.getTickLabelShapes() == null || xAxisObject.getTickLabelShapes().isEmpty())
                return null;
            List<TextShape> labelShapeArray = new ArrayList<>();
            if (xAxisObject.getTickLabelShapes() != null) {
                for (IShape iShape : xAxisObject.getTickLabelShapes()) {
                    TextShape shape = (TextShape) iShape;
                    labelShapeArray.add(shape);
                }
            }
            return labelShapeArray;
        }
        return null;
    }

    /**
     * Set from the axis object of the latest event.
     */
    XAxis axis;

    /**
     * Grays every bar whose entry is not in entries, leaving the selected bars with their current
     * color.
     */
    private void highlightShapes(List<Entry> entries) {
        PlotSeries barSeries = getBarPlotSeries(axis.getChart());
        List<IShape> shapes = barSeries.getShapeList();
        for (IShape shape : shapes) {
            AbstractShape abstractShape = (AbstractShape) shape;
            if (!entries.contains(abstractShape.getData())) {
                abstractShape.setColor(Color.GRAY);
            }
        }
    }

    /**
     * Undoes highlightShapes: bars outside entries get their data set color back by entry index. A
     * null list does nothing, which covers having no previous selection.
     */
    private void resetShapes(List<Entry> entries) {
        if (entries != null) {
            PlotSeries barSeries = getBarPlotSeries(axis.getChart());
            List<IShape> shapes = barSeries.getShapeList();
            for (IShape shape : shapes) {
                AbstractShape abstractShape = (AbstractShape) shape;
                if (!entries.contains(abstractShape.getData())) {
                    DataSet set = axis.getChart().getData().getDataSetForEntry((Entry) abstractShape.getData());
                    int colorIndex = set.getEntryIndex((Entry) abstractShape.getData());
                    abstractShape.setColor((set.getColor(colorIndex)));
                }
            }
        }
    }

    /**
     * Puts every x tick label back on the axis typeface, clearing the bold set on a selected
     * label.
     */
    public static void resetXTickLabelFont(ZChart chart) {
        ComponentBase xAxis = chart.getXAxis();
        List<TextShape> tickLabelShapes = getXTickLabels(chart);
        if (tickLabelShapes == null || tickLabelShapes.isEmpty())
            return;
        for (TextShape shape : tickLabelShapes) {
            shape.setTypeface(xAxis.getTypeface());
        }
    }
    @Override
    public void execute(MotionEvent ev, AxisObject axisObject, IShape eventGeneratingShape) {
        // Replaces the cached axis when the event comes from a different axis object.
        if (axis == null || axis != axisObject.getData()) {
            axis = (XAxis) axisObject.getData();
        }
        AxisBase axis = this.axis;
        if (eventGeneratingShape != null) {
            // All labels are reset before one is bolded, so at most one label stays bold.
            resetXTickLabelFont(axis.getChart());
            TextShape shape = (TextShape) eventGeneratingShape;
            double value = this.axis.getValueForTickLabel(shape.getText());
            List<Entry> result = getEntriesForValue(this.axis, value);
            if (result != null) {
                // Tapping the label of the current selection turns it off: bars get their colors
                // back and the chart's entry selection is cleared.
                if (result.equals(axis.getChart().getLastSelectedEntries())) {
                    resetShapes(result);
                    this.axis.getChart().selectEntry(null);
                    this.axis.getChart().invalidate();
                } else {
                    // A previously selected data set is checked first: its entries lose their
                    // highlight, and the data set selection is cleared before the new entries are
                    // selected.
                    if (this.axis.getChart().getLastSelectedDataSet() != null) {
                        changeHighlightedShapes(this.axis.getChart().getLastSelectedDataSet().getValues(), result);
                        this.axis.getChart().selectDataSet(null);
                        this.axis.getChart().selectEntry(result);
                        this.axis.getChart().invalidate();
                        shape.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if (this.axis.getChart().getLastSelectedEntries() != null) {
                        changeHighlightedShapes(this.axis.getChart().getLastSelectedEntries(), result);
                        this.axis.getChart().selectEntry(result);
                        this.axis.getChart().invalidate();
                        shape.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        // With no earlier selection, every bar outside the new category is grayed.
                        highlightShapes(result);
                        this.axis.getChart().selectEntry(result);
                        this.axis.getChart().invalidate();
                        shape.setTypeface(Typeface.DEFAULT_BOLD);

                    }
                }
            } else {
                // When the label maps to no entries, only the fonts are reset and the chart's
                // selection is kept.
                resetXTickLabelFont(axis.getChart());
                this.axis.getChart().invalidate();
            }
        } else {
            // A null shape means the tap hit no label, so any current selection is cleared and all
            // bars get their colors back.
            resetShapes(axis.getChart().getLastSelectedEntries());
            this.axis.getChart().selectEntry(null);
            resetXTickLabelFont(this.axis.getChart());
            this.axis.getChart().invalidate();
        }
    }
}
