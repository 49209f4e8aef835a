/*
 * Pairs a tips chart id with its display title and icon resource.
 */
package com.zoho.dashboards.zdcore.tips

data class ZDTipsChartUiModel(
    val chartId: ZDTipsChartId,
    val title: String,
    val iconRes: Int
)
