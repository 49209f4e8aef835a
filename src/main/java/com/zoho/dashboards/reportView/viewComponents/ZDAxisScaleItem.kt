/*
 * Pairs each axis scale option's string resource title with the chart library scale type it
 * selects: linear, logarithmic or square root.
 */
package com.zoho.dashboards.reportView.viewComponents

import com.zoho.charts.plot.components.AxisBase
import com.zoho.dashboards.R

enum class ZDAxisScaleItem(val title: Int, val axisScale: AxisBase.ScaleType) {
    Linear(R.string.zd_axis_scale_linear,AxisBase.ScaleType.LINEAR),
    Log(R.string.zd_axis_scale_log,AxisBase.ScaleType.LOG),
    Sqrt(R.string.zd_axis_scale_sqrt,AxisBase.ScaleType.SQUARE_ROOT)
}
