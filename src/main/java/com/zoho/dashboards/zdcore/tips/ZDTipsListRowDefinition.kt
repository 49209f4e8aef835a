/*
 * Describes one tips list row by id, label, icon and an optional chart id.
 */
package com.zoho.dashboards.zdcore.tips

data class ZDTipsListRowDefinition(
    val rowId: String,
    val labelRes: Int,
    val iconRes: Int,
    val detailChartId: ZDTipsChartId? = null
)
