/*
 * Picks, for each chart type, the order in which the image and annotations are drawn after the
 * chart.
 */
package com.zoho.dashboards.common

object WidgetImagePostDrawPolicy {
    fun phases(chartType: WidgetImageChartType): List<WidgetImagePostDrawPhase> {
        return when (chartType) {
            // Bullet charts run annotations first and the image second, while Dial and FullDial
            // charts reverse that.
            WidgetImageChartType.Bullet -> listOf(
                WidgetImagePostDrawPhase.Annotations,
                WidgetImagePostDrawPhase.Image
            )

            WidgetImageChartType.Dial,
            WidgetImageChartType.FullDial -> listOf(
                WidgetImagePostDrawPhase.Image,
                WidgetImagePostDrawPhase.Annotations
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
