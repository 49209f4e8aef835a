/*
 * Tooltip list styles; prepareZiaToolTipData only ever sets ordered, unordered or none.
 */
package com.zoho.dashboards.ZiaInsights

enum class OldZiaInsightTooltipStyle {
    ordered,
    unordered,
    info,
    none
}
