package com.zoho.dashboards.reportView

/**
 * Receives the y axis picked in the AxisSwapPicker sheet.
 */
interface AxisSwapPickerDelegate {
    /** Moves the selected series onto the y axis with this index. */
    fun swapAxis(axisIndex: Int)
}
