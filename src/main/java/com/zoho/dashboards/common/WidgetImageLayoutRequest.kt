package com.zoho.dashboards.common

import unnamed.WidgetImageConfig

/**
 * Inputs for placing one widget image; imageConfig and bitmapSize may be null but must be passed
 * explicitly.
 */
data class WidgetImageLayoutRequest(
    val chartType: WidgetImageChartType,
    val container: WidgetImageRect,
    val content: WidgetImageRect,
    val placementBounds: WidgetImageRect? = null,
    /**
     * Whether [content] already excludes the chart's reservation, so it must not be subtracted again.
     */
    val contentAlreadyReserved: Boolean = false,
    val density: Float,
    val imageConfig: WidgetImageConfig?,
    val bitmapSize: WidgetImageBitmapSize?
)
