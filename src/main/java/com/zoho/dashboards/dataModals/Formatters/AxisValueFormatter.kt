/*
 * Adapts a ValuesFormatter to the chart library's ValueFormatter. Axis labels and data values go
 * through getAxisFormattedString with the stored stack-sum and data-label flags. Each result then
 * gets a sign step: a leading minus can be stripped, or forced on for negative butterfly entries.
 */
package com.zoho.dashboards.dataModals.Formatters

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.formatter.ValueFormatter
import com.zoho.dashboards.common.isNegativeButterFlyChartEntry
import com.zoho.dashboards.dataModals.ValuesFormatter

class AxisValueFormatter(
    private val formatter: ValuesFormatter,
    val isStackSumLabel: Boolean = false,
    val isDataLabel: Boolean = false,
    val shouldShowNegativeASPositive: Boolean = false
) : ValueFormatter() {

    override fun getAxisLabel(value: String, axis: AxisBase?): String {
        val axisLabel =
            formatter.getAxisFormattedString(value, isStackSumLabel, isDataLabel)

        return if (shouldShowNegativeASPositive)
            axisLabel.changeNegativeAsPositive()
        else axisLabel
    }

    /**
     * Drops only one leading minus, so "-1.2K" becomes "1.2K". Text without a leading minus is
     * returned unchanged.
     */
    private fun String.changeNegativeAsPositive(): String {
        return if (this.startsWith("-")) this.substring(1)
        else this
    }

    /**
     * Ensures one leading minus: "40" becomes "-40", while "-40" stays as it is.
     */
    private fun String.getButterflyNegativeValueFormatedString(): String {
        return if (this.startsWith("-")) this
        else "-${this}"
    }

    override fun getAxisLabel(value: Double, axis: AxisBase?): String {
        val axisLabel =
            formatter.getAxisFormattedString(value, isStackSumLabel, isDataLabel)

        return if (shouldShowNegativeASPositive)
            axisLabel.changeNegativeAsPositive()
        else axisLabel
    }

    /**
     * Unlike the two axis overloads, this passes the entry on to the formatter, so entry-specific
     * formatting can apply.
     */
    override fun getFormattedValue(entry: Entry?, v: Any?): String {
        val axisLabel =
            formatter.getAxisFormattedString(v, isStackSumLabel, isDataLabel, entry)

        // The butterfly check runs first, so such entries keep their minus even when
        // shouldShowNegativeASPositive is set.
        return if (entry?.isNegativeButterFlyChartEntry == true)
            axisLabel.getButterflyNegativeValueFormatedString()
        else if (shouldShowNegativeASPositive)
            axisLabel.changeNegativeAsPositive()
        else axisLabel
    }
}
