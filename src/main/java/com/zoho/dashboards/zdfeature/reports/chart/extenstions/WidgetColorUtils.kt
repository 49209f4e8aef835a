/*
 * Shared colour values for widget charts: a fixed data-column colour, a six-entry bullet palette,
 * and translucent overlays for non-selected ranges and columns. The overlays use white on dark
 * backgrounds and black on light ones.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.graphics.Color

class WidgetColorUtils {

    companion object {

        val widgetDataColumnColor: Int = Color.parseColor("#074949")

        fun nonSelectedWidgetRangeColor(isDarkBg: Boolean): Int {
            return if (isDarkBg)
                // Uses 8 percent opacity, lighter than the 15 percent used for non-selected data
                // columns.
                Color.argb(0.08f, 1f, 1f, 1f)
            else
                Color.argb(0.08f, 0f, 0f, 0f)
        }

        /**
         * A new array is built and parsed on every call, so callers may modify the result.
         */
        fun bulletColor(): IntArray {
            return intArrayOf(
                 Color.parseColor("#05B6B9"),
                 Color.parseColor("#06CDD1"),
                 Color.parseColor("#1FE4E8"),
                 Color.parseColor("#66EBEE"),
                 Color.parseColor("#A0F4F6"),
                 Color.parseColor("#C5F8F9"),

            )
        }

        fun nonSelectedDataColumnColor(isDarkBg: Boolean): Int{
            return if (isDarkBg)
                Color.argb(0.15f, 1f, 1f, 1f)
            else
                Color.argb(0.15f, 0f, 0f, 0f)
        }
    }
}
