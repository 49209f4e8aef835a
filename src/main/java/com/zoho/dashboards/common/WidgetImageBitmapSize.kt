/*
 * Pairs an integer width and height for a widget image bitmap.
 */
package com.zoho.dashboards.common

data class WidgetImageBitmapSize(
    val width: Int,
    val height: Int
)
