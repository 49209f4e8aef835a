package com.zoho.dashboards.zdfeature.reports.chart

import com.zoho.charts.plot.formatter.ValueFormatter

import unnamed.ValueFormat

/**
 * Factory object for creating [ValueFormatter] instances based on chart format configurations.
 */
internal object ZDChartFormatterFactory {

    /**
     * Creates a [ValueFormatter] based on the provided [ValueFormat] and context.
     *
     * @param format The base format definition.
     * @param isPercent True if values should be treated as percentages.
     * @param isDataLabel True if this is a formatter for data labels.
     * @param showNegativeAsPositive True if negative values should be absolute values.
     */
    fun create(
        format: ValueFormat?,
        isPercent: Boolean = false,
        isDataLabel: Boolean = false,
        showNegativeAsPositive: Boolean = false
    ): ValueFormatter {
        // A null format is replaced with a default ValueFormat, so the formatter always gets one.
        // showNegativeAsPositive is passed through as negativeAbsolute.
        return ZDChartValueFormatter(
            format = format ?: ValueFormat(),
            isPercent = isPercent,
            isDataLabel = isDataLabel,
            showNegativeAsPositive = showNegativeAsPositive
        )
    }
}
