/*
 * Float rectangle given by its edges, with derived width, height and center.
 */
package com.zoho.dashboards.common

data class WidgetImageRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    fun width(): Float = right - left
    fun height(): Float = bottom - top
    /**
     * Left 10 and right 30 give width 20 and centerX 20.
     */
    fun centerX(): Float = left + width() / 2f
    fun centerY(): Float = top + height() / 2f
}
