package com.zoho.dashboards.zdfeature.reports.chart

import android.graphics.Color

import unnamed.TextUtils2
import unnamed.WidgetItem

internal fun Double.convertZAStrokeWidthToZDStrokeWidth(): Float {
    // Zero or negative widths become 0 without going through scaling.
    if (this <= 0) return 0f
    val widthDp = toFloat()
    return TextUtils2.scaleOffset(
        dp = widthDp,
        factor = 1f,
        exponent = 0.50f,
        multiplier = widthDp
    )
}

/**
 * With the default true, only zeroRangeColors are used. Otherwise rangeColors are used, falling
 * back to zeroRangeColors when empty.
 */
internal fun WidgetItem.getRangeColorArray(withZeroRangeColor: Boolean = true): IntArray {
    val colorList = if (withZeroRangeColor) zeroRangeColors else rangeColors.ifEmpty { zeroRangeColors }
    var array = intArrayOf()
    colorList.forEach { color: String ->
        val i = Color.parseColor(color)
        array += intArrayOf(i)
    }
    return array
}
