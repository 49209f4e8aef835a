package com.zoho.dashboards.zdcore.tips

/**
 * One chart entry in the tips list.
 */
data class ZDTipsChartDefinition(
    val chartId: ZDTipsChartId,
    val titleRes: Int,
    val iconRes: Int,
    val pages: List<ZDTipsPageDefinition>,
)
