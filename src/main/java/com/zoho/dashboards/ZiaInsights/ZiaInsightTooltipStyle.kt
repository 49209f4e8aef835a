/*
 * Tooltip list styles; prepareZiaToolTipData maps unrecognised styles to none.
 */
package com.zoho.dashboards.ZiaInsights

enum class ZiaInsightTooltipStyle {
    ordered,
    unordered,
    info,
    none
}
