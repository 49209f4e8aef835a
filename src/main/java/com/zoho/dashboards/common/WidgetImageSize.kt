package com.zoho.dashboards.common

/**
 * A plain width and height pair; no range check is applied here.
 */
internal data class WidgetImageSize(
    val width: Float,
    val height: Float,
)
