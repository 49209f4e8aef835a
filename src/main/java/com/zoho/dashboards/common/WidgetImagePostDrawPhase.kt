/*
 * Names the two post-draw passes that WidgetImagePostDrawPolicy puts in order.
 */
package com.zoho.dashboards.common

enum class WidgetImagePostDrawPhase {
    Image,
    Annotations
}
