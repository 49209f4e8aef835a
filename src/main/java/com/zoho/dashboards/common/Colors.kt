/*
 * Supplies fixed chart colors; the selection and range-selection colors are chosen by
 * AppProperties.isNightMode on every call.
 */
package com.zoho.dashboards.common

import android.graphics.Color

class Colors {

    val widgetDataColumnColor = Color.parseColor("#074949")

    fun bulletColor(): IntArray = intArrayOf(
        Color.parseColor("#05B6B9"),
        Color.parseColor("#06CDD1"),
        Color.parseColor("#1FE4E8"),
        Color.parseColor("#66EBEE"),
        Color.parseColor("#A0F4F6"),
        Color.parseColor("#C5F8F9")
    )

    /**
     * Float argb takes components in 0..1, so 32f / 255f gives a dark gray at 25% alpha in night
     * mode, and black at 15% alpha otherwise.
     */
    fun getWidgetDataColumnColorSelectedColor(): Int = if (AppProperties.isNightMode) {
        Color.argb(0.25f, 32f / 255f, 32f / 255f, 32f / 255f)
    } else {
        Color.argb(0.15f, 0f, 0f, 0f)
    }

    fun getWidgetRangeSelectionColor() : IntArray = if (AppProperties.isNightMode) {
        intArrayOf(1308615137, 1509949439, 1728053247, 1946157055, -2130706433, -1929379841)
    } else {
        // Light-mode shades are black with alpha dropping by 0.05 at each step, from 0.3 down to
        // 0.05.
        intArrayOf(
            Color.argb(0.3f, 0f, 0f, 0f),
            Color.argb(0.25f, 0f, 0f, 0f),
            Color.argb(0.2f, 0f, 0f, 0f),
            Color.argb(0.15f, 0f, 0f, 0f),
            Color.argb(0.1f, 0f, 0f, 0f),
            Color.argb(0.05f, 0f, 0f, 0f),
            Color.RED
        )
    }
}
