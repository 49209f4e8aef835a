/*
 * Handles taps on the funnel tooltip by moving the highlight to the next slice. From the first
 * tapped entry's x value the chart supplies the next x plot value, and the first visible entry at
 * that x in the first funnel data set is highlighted through FunnelTapHandler.highlightShape.
 */
package com.zoho.charts.plot.handlers;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.FunnelHelper;
import com.zoho.charts.plot.tooltip.TooltipView;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;

import java.util.List;

public class FunnelToolTipListener implements TooltipView.TooltipTapListener {

    private final ZChart funnelChart;

    public FunnelToolTipListener(ZChart funnelChart) {
        this.funnelChart = funnelChart;
    }

    /**
     * Finds the slice whose data is this exact entry; when none matches, a null shape is passed
     * on, which only restores and deselects any current slice.
     */
    private static void highlightEntry(ZChart chart, Entry entry) {
        if (entry == null) {
            // Nothing is highlighted
            chart.selectEntry(null);
            return;
        }

        DataPathShape dataPathShape = null;
        for (IShape shape : FunnelHelper.getFunnelSeries(chart).getShapeList()) {
            DataPathShape shape1 = (DataPathShape) shape;
            Entry entry1 = (Entry) shape1.getData();
            if (entry1 == entry) {
                dataPathShape = shape1;
                break;
            }
        }
        FunnelTapHandler.highlightShape(dataPathShape, chart);
    }

    @Override
    public void onToolTipClicked(List<Entry> entries) {

        // Ignored while touch is off, as during a highlight animation, so animations do not
        // overlap.
        if (!funnelChart.isTouchEnabled()) {
            return;
        }

        Entry entry = null;
        if (entries != null && !entries.isEmpty()) {
            // Retrieve the first entry from the list of entries
            entry = entries.get(0);
        }

        // NaN is passed when the tooltip has no entries.
        double xValue = funnelChart.getNextXPlotValue(entries != null && !entries.isEmpty() ? entries.get(0).getX() : Double.NaN);
        DataSet dataSet = funnelChart.getData().getDataSetByType(ZChart.ChartType.FUNNEL).get(0);
        Entry entry1 = dataSet.getVisibleEntriesForXValue(xValue).get(0);
        highlightEntry(funnelChart, entry1);
    }
}
