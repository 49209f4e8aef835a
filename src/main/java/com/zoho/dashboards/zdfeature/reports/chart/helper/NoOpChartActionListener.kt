/*
 * Supplies a chart action listener whose callbacks all do nothing, for charts that need a listener
 * but ignore its events.
 */
package com.zoho.dashboards.zdfeature.reports.chart.helper

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.data.LegendEntry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart

object NoOpChartActionListener:SingleChart.ChartActionListener{
    override fun onEntryAdded(chart: ZChart?, entries: List<Entry>?, dataSets: List<DataSet>?, animate: Boolean) {
    }

    override fun onEntryDeleted(chart: ZChart?, entries: List<Entry>?, dataSets: List<DataSet>?, animate: Boolean) {
    }

    override fun onLegendDataChange(chart: ZChart?, legends: List<LegendEntry>?) {
    }

    override fun onValueSelected(chart: ZChart?, entries: List<Entry>?) {
    }

    /**
     * Returning false means the chart never treats its data as empty through this listener.
     */
    override fun checkEmptyData(chart: ZChart?): Boolean {
        return false
    }

    override fun onScrollEnd(chart: ZChart?) {
    }
}
