package com.zoho.dashboards.zdcore.tips

/** Resolved detail payload for one chart's tips. */
data class ZDTipsChartDetailUiModel(
    val chartId: ZDTipsChartId,
    val title: String,
    val pages: List<ZDTipsPageUiModel>,
)
