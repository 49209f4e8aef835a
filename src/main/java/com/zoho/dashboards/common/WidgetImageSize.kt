/*
 * A width and height pair, as floats, for a widget image.
 */
package com.zoho.dashboards.common

data class WidgetImageSize(
    val width: Float,
    val height: Float,
)
