/*
 * Space in dp kept free on each side of a widget, zero by default.
 */
package com.zoho.dashboards.common

data class WidgetImageReservedOffsetDp(
    val left: Float = 0f,
    val right: Float = 0f,
    val top: Float = 0f,
    val bottom: Float = 0f,
)
