/*
 * Callbacks a chart host receives for interactions: tooltip updates on range or data-column
 * selection, line removal, sorting, and drill-down on a chart entry.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.common

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart

interface ChartInterActionDelegate {
    fun updateToolTipForWidget(
        isRangeSelect: Boolean,
        isDataColumnSelected: Boolean,
        rangeIndex: Int,
        reset: Boolean,
        value: Double,
    )

    fun removeLine()

    fun sorted()

    fun drillPerformed(chart : ZChart, entry: Entry)
}
