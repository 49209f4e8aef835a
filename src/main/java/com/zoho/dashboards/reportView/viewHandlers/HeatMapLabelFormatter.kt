/*
 * Formats heat map range slider labels with the axis number format of the colour value formatter.
 */
package com.zoho.dashboards.reportView.viewHandlers

import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.reportView.RangeSlider

class HeatMapLabelFormatter(private val colorValueFormatter: ValuesFormatter?) : RangeSlider.RangeSliderLabelFormatter {
    override fun format(value: Any?, index: Int, slider: RangeSlider): String {
       // Yields "Unknown" whenever the chain produces null, such as for a null value or a missing
       // formatter.
       return value?.let { colorValueFormatter?.axisFormat?.getNumberFormattedString(value) } ?: "Unknown"
    }
}
