package com.zoho.dashboards.zdfeature.reports.chart

import android.content.res.Resources
import android.graphics.Color

import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.components.ComponentBase
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor

import unnamed.AxisScale
import unnamed.parseHexColor

// -- Unit conversion --

private fun ComponentBase.TextOffset.set(value: Float) {
    set(
        value * Resources.getSystem().displayMetrics.density,
        value * Resources.getSystem().displayMetrics.density,
        value * Resources.getSystem().displayMetrics.density,
        value * Resources.getSystem().displayMetrics.density
    )
}

/**
 * Converts each dp side to pixels using the system display density. For example, 4 dp at density
 * 2.0 gives 8 px.
 */
private fun ComponentBase.TextOffset.set(value: ComponentBase.TextOffset) {
    set(
        value.left * Resources.getSystem().displayMetrics.density,
        value.top * Resources.getSystem().displayMetrics.density,
        value.right * Resources.getSystem().displayMetrics.density,
        value.bottom * Resources.getSystem().displayMetrics.density
    )
}

// -- Configuration helpers --

internal fun AxisScale.getNumericScaleType(): AxisBase.ScaleType {
    // Only LOG and SQRT map to special scales; every other value falls back to LINEAR.
    return when (this) {
        AxisScale.LOG -> AxisBase.ScaleType.LOG
        AxisScale.SQRT -> AxisBase.ScaleType.SQUARE_ROOT
        else -> AxisBase.ScaleType.LINEAR
    }
}

/**
 * A string that fails to parse yields defaultColor, which is transparent unless a value is passed.
 */
internal fun String.hexToAndroidColor(defaultColor: Int = Color.TRANSPARENT): Int {
    return parseHexColor()?.androidColor ?: defaultColor
}
