/*
 * Adapts the chart library's ValueFormatter to the app's own formatting. Every axis label and data
 * value goes through one of two private present overloads. Both pass the stored format, percent,
 * data-label and sign options, to formatNumberWithOptions for numbers or to
 * formatStringWithOptions for text.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.formatter.ValueFormatter

import unnamed.ValueFormat
import unnamed.formatNumberWithOptions
import unnamed.formatStringWithOptions

class ZDChartValueFormatter(
    private val format: ValueFormat,
    private val isPercent: Boolean,
    private val isDataLabel: Boolean,
    private val showNegativeAsPositive: Boolean
) : ValueFormatter() {

    override fun getAxisLabel(value: String?, axis: AxisBase?): String = present(value)

    private fun present(value: Double): String =
        formatNumberWithOptions(value, format, isPercent, isDataLabel, showNegativeAsPositive)

    /**
     * A null value is formatted as the literal text "null" rather than passed on as null.
     */
    private fun present(value: String?): String = formatStringWithOptions(value ?: "null", format, isPercent ,isDataLabel, showNegativeAsPositive)

    override fun getAxisLabel(value: Double, axis: AxisBase?): String = present(value)

    /**
     * Any Number subtype is widened to Double and formatted as a number, so an Int 5 becomes 5.0;
     * any other value is formatted through its toString.
     */
    override fun getFormattedValue(entry: Entry?, value: Any?): String =
        if(value is Number) present(value.toDouble())
        else{
            present(value?.toString())
        }
    }
