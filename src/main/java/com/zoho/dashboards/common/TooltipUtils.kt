package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.dataModals.DashboardsChartType

/**
 * Tooltip helpers shared by the chart handlers and the tooltip list adapters.
 */
class TooltipUtils {

    companion object {

        /**
         * The on-screen point of [entry] in [chart], through the chart's x transformer and the y
         * transformer of the entry's data set axis.
         */
        fun getPoint(chart: ZChart, entry: Entry): Point {
            val axisIndex = chart.data?.getDataSetForEntry(entry)?.axisIndex ?: 0
            val position = chart.getPosition(entry, axisIndex)
            return Point(position.x.toInt(), position.y.toInt())
        }

        /**
         * The colour marker drawn beside a tooltip row (callers tint it): a dot for point and
         * line charts, a small rounded square for the others; none for charts without series.
         */
        fun getDrawable(chartType: DashboardsChartType): Drawable? {
            if (chartType.isNoDataOrNone()) return null
            val density = Resources.getSystem().displayMetrics.density
            val size = (8.0 * density).toInt()
            val isPointMarker = chartType.isLineFamily() || chartType.isWeb() || chartType.isGeoBubbleFamily() ||
                    chartType == DashboardsChartType.Scatter || chartType == DashboardsChartType.Bubble ||
                    chartType == DashboardsChartType.PackedBubble || chartType == DashboardsChartType.GeoScatter
            return GradientDrawable().apply {
                if (isPointMarker) {
                    shape = GradientDrawable.OVAL
                } else {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 2 * density
                }
                setColor(android.graphics.Color.BLACK)
                setSize(size, size)
            }
        }
    }
}
