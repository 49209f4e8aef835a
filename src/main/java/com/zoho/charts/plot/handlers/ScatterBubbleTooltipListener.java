/*
 * Advances the highlight when the tooltip is tapped, moving from the entries shown to those at the
 * next x plot value. It greys every shape in the scatter series, or in the bubble series when
 * there is no scatter plot object, and then highlights the entries at the next x.
 */
package com.zoho.charts.plot.handlers;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.tooltip.TooltipView;
import com.zoho.charts.shape.BubblePlotObject;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.ScatterPlotObject;

import java.util.List;

public class ScatterBubbleTooltipListener implements TooltipView.TooltipTapListener {

    ZChart chart;

    public ScatterBubbleTooltipListener(ZChart chart) {
        this.chart = chart;
    }

    @Override
    public void onToolTipClicked(List<Entry> entries) {
        // Ignored while touch is disabled or when the chart has no data.
        if (!chart.isTouchEnabled() || chart.getData() == null || chart.getData().isEmpty()) {
            return;
        }
        // The scatter series wins whenever a scatter plot object exists; both branches cast the
        // chart to SingleChart.
        PlotSeries series = chart.getPlotObjects().containsKey(ZChart.ChartType.SCATTER) ? ((ScatterPlotObject) ((SingleChart) chart).getPlotObjects().get(ZChart.ChartType.SCATTER)).getScatterSeries() : ((BubblePlotObject) ((SingleChart) chart).getPlotObjects().get(ZChart.ChartType.BUBBLE)).getBubbleSeries();
        ScatterBubbleHelper.greyAllShapes(chart, series);
        // A null entry list gives NaN, which is passed on to getNextXPlotValue; otherwise the
        // first entry's x is the starting point.
        double currentXValue = entries == null ? Double.NaN : entries.get(0).getX();
        double nextXPlotValue = chart.getNextXPlotValue(currentXValue);
        List<Entry> entryList = chart.getEntriesForX(nextXPlotValue);
        chart.highlightEntries(entryList);
    }
}
