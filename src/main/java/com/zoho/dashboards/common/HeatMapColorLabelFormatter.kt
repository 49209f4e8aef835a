/*
 * Turns heat-map range slider values into label text through the colour formatter's axis format.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.reportView.RangeSlider

class HeatMapColorLabelFormatter(val colorValueFormatter: ValuesFormatter?): RangeSlider.RangeSliderLabelFormatter {
    override fun format(value: Any?, position: Int, rangeSlider: RangeSlider): String {
        val valuesFormatter = colorValueFormatter?.axisFormat
        // "Unknown" is returned when the value, the formatter or its axis format is null, or when
        // formatting gives null.
        return if (value != null && valuesFormatter != null) {
            valuesFormatter.getNumberFormattedString(value) ?: "Unknown"
        } else {
            "Unknown"
        }
    }
}
