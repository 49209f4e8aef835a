/*
 * Highlights one bar's entry per tap and bolds its x tick label. Any bold tick label is first
 * reset, then the tapped entry is highlighted unless it is already part of the chart's selection,
 * in which case the highlight is cleared. Taps that reach no bar are ignored.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Typeface;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.List;

public class SingleBarTapHandler implements ChartEventHandler {

    /**
     * Chart from the latest tap, replaced when a different chart is passed in.
     */
    private ZChart barChart;

    /**
     * Restores every bar's colour from its data set's colour at the entry's index; casts the BAR
     * plot object, so the chart must have one.
     */
    private void deHighlightBar() {
        for (IShape shape : ((BarPlotObject) barChart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList()) {
            BarShape barShape = (BarShape) shape;
            DataSet dataSet = barChart.getData().getDataSetForEntry((Entry) barShape.getData());
            barShape.setColor(dataSet.getColor(dataSet.getEntryIndex((Entry) barShape.getData())));
        }
    }

    /**
     * Bolds the tick label that DefaultXAxisEventHandler finds for the entries, and does nothing
     * when none is found.
     */
    private static void highlightTickLabel(ZChart barChart, List<Entry> entryList) {
        TextShape xTickLabelShape = DefaultXAxisEventHandler.getXTickLabelShape(barChart, entryList);
        if (xTickLabelShape != null)
            xTickLabelShape.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void execute(MotionEvent event, IShape shape, ZChart chartBase, EventRecognizer eventRecognizer) {
        if (shape == null || chartBase == null) {
            return;
        }
        if (barChart == null || chartBase != barChart) {
            barChart = chartBase;
        }
        //resetting previously highlighted tick to its original state
        DefaultXAxisEventHandler.resetXTickLabelFont(barChart);
        //highlighting new tick when no tick was previously highlighted
        if (barChart.getLastSelectedEntries() == null) {
            DataAbstractShape barShape = (BarShape) shape;
            ArrayList<Entry> list = new ArrayList<>();
            list.add((Entry) barShape.getData());
            highlightTickLabel(barChart, list);
            barChart.highlightEntries(list);
        } else {
            DataAbstractShape barShape = (BarShape) shape;
            // Uses contains, so tapping any bar within a multi-entry selection clears the whole
            // highlight.
            if (barChart.getLastSelectedEntries().contains(barShape.getData())) {
                chartBase.highlightEntries(null);
            } else {
                //highlighting new tick
                ArrayList<Entry> list1 = new ArrayList<>();
                list1.add((Entry) barShape.getData());
                highlightTickLabel(barChart, list1);
                barChart.highlightEntries(list1);
            }
        }
    }
}
