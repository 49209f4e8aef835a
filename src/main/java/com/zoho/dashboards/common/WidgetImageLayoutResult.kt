/*
 * Holds a layout outcome: the content and reserved rectangles, optional image bounds and the
 * placement used.
 */
package com.zoho.dashboards.common

import unnamed.ImagePosition

data class WidgetImageLayoutResult(
    val content: WidgetImageRect,
    val reservedContent: WidgetImageRect,
    val imageBounds: WidgetImageRect?,
    val effectivePosition: ImagePosition? = null
)
