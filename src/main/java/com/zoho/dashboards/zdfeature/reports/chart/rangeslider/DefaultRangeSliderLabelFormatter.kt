/*
 * Builds label text from a slider value, using plain toString for non-linear sliders and
 * DecimalFormat output for linear ones.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import java.text.DecimalFormat

class DefaultRangeSliderLabelFormatter : RangeSlider.RangeSliderLabelFormatter {
    private val format: DecimalFormat = DecimalFormat()

    override fun format(value: Any?, index: Int, rangeSlider: RangeSlider): String {
        var formattedValue = value.toString()
        if (rangeSlider.isLinear) {
            format.minimumFractionDigits = 0
            formattedValue = format.format(value.toString().toDouble())
        }
        return formattedValue
    }
}
