/*
 * Pans line and area charts and moves the highlight along the series. Each call first clears any
 * existing selection. When the viewport is zoomed on either axis, or no shape is under the finger,
 * it hands the event to SimplePanHandler for ordinary panning. At 1× scale over a series, the
 * highlight follows the finger when the chart still reports a previous selection. It gathers the
 * entries at the x value under the finger across visible line and area data sets and rebuilds a
 * red guide line with markers in each data set's color, but only when that entry list changes.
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
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.SimplePathShape;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LinePanHandler extends SimplePanHandler {

    ZChart chartBase;
    float sizeOfHighlight = Utils.convertDpToPixel(2);

    @Override
    public void execute(MotionEvent event, IShape touchedShape, ZChart chartBase, EventRecognizer recognizer) {
        // The chart is kept in a field, though the rest of this method reads the argument.
        if (this.chartBase == null || this.chartBase != chartBase) {
            this.chartBase = chartBase;
        }

        // Any pan starts by dropping the current highlight and selection.
        if (chartBase.getLastSelectedEntries() != null) {
            chartBase.highlightShapes.clear();
            this.chartBase.selectEntry(null);
        }

        // Scale values other than exactly 1 on either axis count as zoomed, so those pans always
        // fall through to the base handler.
        if (!(chartBase.getViewPortHandler().getScaleX() == 1f && chartBase.getViewPortHandler().getScaleY() == 1f) || touchedShape == null) {
            super.execute(event, touchedShape, chartBase, recognizer);
            return;
        }

        // The highlight-follow path runs only if the chart still reports a last selection after
        // the clearing above.
        if (chartBase.getLastSelectedEntries() != null) {
            // The touched shape must be a DataPathShape whose data is its DataSet.
            DataSet dataSet = (DataSet) ((DataPathShape)touchedShape).getData();
            double[] selectedValues = new double[2];
            // When rotated, the screen axes swap: the event's y maps to the x value and its x maps
            // to the y value on the series' own axis.
            if (chartBase.isRotated()) {
                selectedValues[0] = chartBase.getXTransformer().getValueForPixel(event.getY());
                selectedValues[1] = chartBase.getYTransformer(dataSet.getAxisIndex()).getValueForPixel(event.getX());
            } else {
                selectedValues[0] = chartBase.getXTransformer().getValueForPixel(event.getX());
                selectedValues[1] = chartBase.getYTransformer(dataSet.getAxisIndex()).getValueForPixel(event.getY());
            }
            ArrayList<Entry> selectedEntries = new ArrayList<>();
            Entry selectedEntry = dataSet.getEntryForXValue(selectedValues[0], selectedValues[1]);
            // Matching entries are gathered from visible LINE data sets first, then from visible
            // AREA data sets, at the nearest entry's x.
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

            // Identical entry lists skip the rebuild, so small moves within one x value cause no
            // redraw.
            if (!chartBase.getLastSelectedEntries().equals(selectedEntries)) {
                chartBase.highlightShapes.clear();

                // Only the x pixel of the first entry is needed to place the guide line.
                float[] selectedPoint = {chartBase.getXTransformer().getPixelForValue(selectedEntries.get(0).getX())};

                Path path = new Path();
                // A rotated chart draws the guide line horizontally across the content area at
                // that pixel.
                if (chartBase.isRotated()) {
                    path.moveTo(chartBase.getViewPortHandler().contentLeft(), selectedPoint[0]);
                    path.lineTo(chartBase.getViewPortHandler().contentRight(), selectedPoint[0]);
                } else {
                    path.moveTo(selectedPoint[0], chartBase.getViewPortHandler().contentTop());
                    path.lineTo(selectedPoint[0], chartBase.getViewPortHandler().contentBottom());
                }
                SimplePathShape line = new SimplePathShape();
                line.setPath(path);
                line.setLabel("highlight");
                line.setStrokeColor(Color.RED);
                line.setStyle(Paint.Style.STROKE);
                line.setStrokeWidth(3f);
                ArrayList<IShape> subShapes = new ArrayList<>(selectedEntries.size());
                for (Entry entry : selectedEntries) {
                    DataSet currentDataSet = chartBase.getData().getDataSetForEntry(entry);
                    int entryIndex = currentDataSet.getEntryIndex(entry);
                    int dataSetIndex = chartBase.getData().getIndexOfDataSet(currentDataSet);
                    AxisChartDataSetOption lineDatasetOption = (LineDatasetOption) currentDataSet.getDataSetOption();
                    // Holds the processed x/y pairs for this data set on its axis, keyed by entry
                    // index.
                    LinkedHashMap<Integer, double[]> seriesValues = chartBase.getFinalYDataValues().get(currentDataSet.getAxisIndex()).get(dataSetIndex);
                    if (currentDataSet.isVisible() && lineDatasetOption.getShapeProperties() != null) {
                        // Unlike the tap and long-press handlers, no padding is added, so an
                        // 8×10px shape gives an 8×8 marker bound.
                        float width = Math.min(lineDatasetOption.getShapeProperties().getSize().width, lineDatasetOption.getShapeProperties().getSize().height);
                        float[] point = {chartBase.getXTransformer().getPixelForValue(seriesValues.get(entryIndex)[0]),
                                chartBase.getYTransformer(currentDataSet.getAxisIndex()).getPixelForValue(seriesValues.get(entryIndex)[1])};
                        MarkerShape marker;
                        // Rotated charts swap the pixel pair so the marker sits on the vertical x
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
                        marker.setBoundSize(FSize.getInstance(width, width));
                        marker.setType(lineDatasetOption.getShapeProperties().getType());
                        marker.setStyle(Paint.Style.FILL);
                        // Markers take the data set's color rather than the shape's fill color.
                        marker.setColor(currentDataSet.getColor());
                        subShapes.add(marker);
                    }
                }
                line.setSubShapes(subShapes);
                chartBase.highlightShapes.add(line);
                chartBase.selectEntry(selectedEntries);
                chartBase.invalidate();
            }
        }
    }
}
