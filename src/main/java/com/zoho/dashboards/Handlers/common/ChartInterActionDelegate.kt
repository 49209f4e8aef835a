/*
 * Callbacks through which chart interaction code reports tooltip changes, sorting, a drill on a
 * chart entry and line removal.
 */
package com.zoho.dashboards.Handlers.common

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart

interface ChartInterActionDelegate {
    fun updateToolTipForWidget(
        isRangeSelect: Boolean,
        isDataColumnSelected: Boolean,
        rangeIndex: Int,
        reset: Boolean,
        value: Double
    )

    fun sorted()
    fun drillPerformed(chart: ZChart, entry: Entry)
    fun removeLine()
}
