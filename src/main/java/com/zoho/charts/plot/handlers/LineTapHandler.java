/*
 * A tap toggles a highlight on line and area charts. The tap is turned into data values on the
 * touched series' axis, and the nearest entry there picks an x value. Every visible entry at that
 * x is then gathered from line data sets first and area data sets after. If that list equals the
 * chart's current selection, the tap clears the highlight and the selection. Otherwise it replaces
 * them with a black guide line whose markers sit on each entry, and it redraws in both cases.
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
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.SimplePathShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LineTapHandler implements ChartEventHandler {

    /**
     * Needs a non-empty list, since the first entry picks the data set and the guide line's
     * position.
     */
    private IShape getHighLightedShapes(List<Entry> selectedEntries, ZChart chartBase) {
        DataSet dataSet = chartBase.getData().getDataSetForEntry(selectedEntries.get(0));
        SimplePathShape highlightShape = new SimplePathShape();
        HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> dataValues = chartBase.getFinalYDataValues();
        // Without processed values an empty SimplePathShape is returned, and the caller still adds
        // it to the highlights.
        if (dataValues == null) {
            return highlightShape;
        }

        float[] selectedPoint = {chartBase.getXTransformer().getPixelForValue(selectedEntries.get(0).getX()),
                chartBase.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(selectedEntries.get(0).getY())};
        Path path = new Path();
        // Rotated charts run the x axis vertically, so the x pixel becomes a y coordinate and the
        // line spans left to right.
        if (chartBase.isRotated()) {
            path.moveTo(chartBase.getViewPortHandler().contentLeft(), selectedPoint[0]);
            path.lineTo(chartBase.getViewPortHandler().contentRight(), selectedPoint[0]);
        } else {
            path.moveTo(selectedPoint[0], chartBase.getViewPortHandler().contentTop());
            path.lineTo(selectedPoint[0], chartBase.getViewPortHandler().contentBottom());
        }

        highlightShape.setPath(path);
        highlightShape.setLabel("highlight");
        highlightShape.setStrokeColor(Color.BLACK);
        highlightShape.setStyle(Paint.Style.STROKE);
        highlightShape.setStrokeWidth(3f);

        ArrayList<IShape> subShapes = new ArrayList<>(selectedEntries.size());
        for (Entry entry: selectedEntries) {
            DataSet currentDataSet = chartBase.getData().getDataSetForEntry(entry);
            int entryIndex = currentDataSet.getEntryIndex(entry);
            int dataSetIndex = chartBase.getData().getIndexOfDataSet(currentDataSet);
            int axisIndex = currentDataSet.getAxisIndex();
            // Area data sets also pass through this cast, so they too must carry a
            // LineDatasetOption.
            AxisChartDataSetOption lineDatasetOption = (LineDatasetOption)currentDataSet.getDataSetOption();
            if (currentDataSet.isVisible() && lineDatasetOption.getShapeProperties() != null) {
                // Marker size is the smaller side of the configured shape plus 2dp. An 8×10px
                // shape where 2dp is 4px gives a 12×12 bound, with no further padding.
                float width = Math.min(lineDatasetOption.getShapeProperties().getSize().width, lineDatasetOption.getShapeProperties().getSize().height) + Utils.convertDpToPixel(2);
                // Positions come from the processed values indexed by axis, data set index and
                // entry index, with [0] as x and [1] as y.
                float[] point = {chartBase.getXTransformer().getPixelForValue(dataValues.get(axisIndex).get(dataSetIndex).get(entryIndex)[0]),
                        chartBase.getYTransformer(currentDataSet.getAxisIndex()).getPixelForValue(dataValues.get(axisIndex).get(dataSetIndex).get(entryIndex)[1])};
                MarkerShape marker;
                // Rotated charts swap the pixel pair so the marker follows the vertical x axis.
                if (chartBase.isRotated()) {
                    marker = new MarkerShape();
                    marker.setX(point[1]);
                    marker.setY(point[0]);

                } else {
                    marker = new MarkerShape();
                    marker.setX(point[0]);
                    marker.setY(point[1]);
                }
                marker.setBoundSize(FSize.getInstance(width, width));
                marker.setType(lineDatasetOption.getShapeProperties().getType());
                marker.setStyle(Paint.Style.FILL);
                // Markers use the data set's color.
                marker.setColor(currentDataSet.getColor());
                subShapes.add(marker);
            }
        }
        highlightShape.setSubShapes(subShapes);
        return highlightShape;
    }

    @Override
    public void execute(MotionEvent event, IShape touchedShape, ZChart chartBase, EventRecognizer recognizer) {
        if (touchedShape == null) {
            return;
        }
        // The touched shape must be an AbstractShape whose data is its DataSet.
        DataSet dataSet = (DataSet) ((AbstractShape)touchedShape).getData();
        int axisIndex = dataSet.getAxisIndex();
        double[] selectedValues = new double[2];
        // When rotated, the event's y maps to the x value and its x maps to the y value on the
        // series' own axis.
        if (chartBase.isRotated()) {
            selectedValues[0] = chartBase.getXTransformer().getValueForPixel(event.getY());
            selectedValues[1] = chartBase.getYTransformer(axisIndex).getValueForPixel(event.getX());
        } else {
            selectedValues[0] = chartBase.getXTransformer().getValueForPixel(event.getX());
            selectedValues[1] = chartBase.getYTransformer(axisIndex).getValueForPixel(event.getY());
        }
        Entry selectedEntry = dataSet.getEntryForXValue(selectedValues[0], selectedValues[1]);
        ArrayList<Entry> selectedEntries = new ArrayList<>();
        // Line data sets are gathered first and then area data sets, both only when visible, at
        // the nearest entry's x.
        for (DataSet ds : chartBase.getData().getDataSetByType(ZChart.ChartType.LINE)) {
            if (ds.isVisible()) {
                selectedEntries.addAll(ds.getVisibleEntriesForXValue(selectedEntry.getX()));
            }
        }
        for (DataSet ds : chartBase.getData().getDataSetByType(ZChart.ChartType.AREA)) {
            if (ds.isVisible()) {
                selectedEntries.addAll(ds.getVisibleEntriesForXValue(selectedEntry.getX()));
            }
        }

        // Tapping the same x value again finds an equal list and turns the highlight off; any
        // other x replaces it.
        if (chartBase.getLastSelectedEntries() != null && chartBase.getLastSelectedEntries().equals(selectedEntries)) {
            chartBase.highlightShapes.clear();
            chartBase.selectEntry(null);
        }else {
            chartBase.highlightShapes.clear();
            chartBase.highlightShapes.add(getHighLightedShapes(selectedEntries, chartBase));
            chartBase.selectEntry(selectedEntries);
        }
        chartBase.invalidate();
    }

}
