package com.zoho.dashboards.zdfeature.reports.chart

import unnamed.TextUtils2

// ZDChartMapper's stroke-width scale, moved unchanged into a file of its own: ZDChartConfigurator calls it, and
// ZDChartMapper.kt itself is written against another version of the chart model.
internal fun Double.convertZAStrokeWidthToZDStrokeWidth(): Float {
    // Zero or negative widths become 0 without going through scaling.
    if (this <= 0) return 0f
    val widthDp = toFloat()
    return TextUtils2.scaleOffset(
        widthDp,
        1f,
        0.50f,
        widthDp
    )
}
