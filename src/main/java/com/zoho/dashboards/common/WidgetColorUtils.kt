/*
 * Widget chart colors: one fixed data column color, translucent overlays whose base flips with
 * background darkness, and a fixed six-color palette.
 */
package com.zoho.dashboards.common

import android.graphics.Color

class WidgetColorUtils {
    companion object {
        val widgetDataColumnColor = Color.parseColor("#074949")

        /**
         * An alpha of 0.15 becomes 38 of 255. The overlay is white on dark backgrounds and black
         * on light ones.
         */
        fun nonSelectedDataColumnColor(isDarkBg: Boolean): Int {
            val alpha = 0.15f
            return if (isDarkBg) {
                Color.argb(alpha, 1f, 1f, 1f)
            } else {
                Color.argb(alpha, 0f, 0f, 0f)
            }
        }

        /**
         * Same scheme as above, but an alpha of 0.08 gives 20.
         */
        fun nonSelectedWidgetRangeColor(isDarkBg: Boolean): Int {
            val alpha = 0.08f
            return if (isDarkBg) {
                Color.argb(alpha, 1f, 1f, 1f)
            } else {
                Color.argb(alpha, 0f, 0f, 0f)
            }
        }

        /**
         * Builds a new array on each call, so callers may modify it.
         */
        fun bulletColor(): IntArray = intArrayOf(
            Color.parseColor("#05B6B9"),
            Color.parseColor("#06CDD1"),
            Color.parseColor("#1FE4E8"),
            Color.parseColor("#66EBEE"),
            Color.parseColor("#A0F4F6"),
            Color.parseColor("#C5F8F9")
        )
    }
}
