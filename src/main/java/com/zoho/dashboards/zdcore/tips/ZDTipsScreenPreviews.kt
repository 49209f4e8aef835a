/*
 * Compose previews render the tips chart list, the full tips screen and the detail list. They use
 * prototype content, empty lists for the no-data cases, and no-op click and back callbacks.
 */
package com.zoho.dashboards.zdcore.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zoho.dashboards.zdcore.R

/**
 * Previews for the tips screens.
 */

@Preview
@Composable private fun chartListPreview() = ZDTipsChartList(
    sections = ZDTipsContent.prototypeSections,
    charts = previewCharts(),
    onChartClick = { },
)

/**
 * Passes null for requestedChartId, so no chart is requested up front.
 */
@Preview
@Composable private fun tipsScreenPreview() = ZDTipsScreen(
    charts = previewCharts(),
    requestedChartId = null,
    onChartClick = { },
    onBack = {},
)

/**
 * An empty charts list shows how the screen renders with nothing to list.
 */
@Preview
@Composable private fun emptyTipsScreenPreview() = ZDTipsScreen(
    charts = emptyList(),
    requestedChartId = null,
    onChartClick = { },
    onBack = {},
)

/**
 * Both sections and charts are empty.
 */
@Preview
@Composable private fun emptyChartListPreview() = ZDTipsChartList(
    sections = emptyList(),
    charts = emptyList(),
    onChartClick = { },
)

/**
 * Takes its model from previewDetailChart.
 */
@Preview
@Composable private fun detailListPreview() = ZDTipsDetailListContent(
    model = previewDetailChart(),
)

/**
 * Uses the pie chart's own pages (light images) so the pie detail layout can be previewed on its own.
 */
@Preview
@Composable private fun pieDetailListPreview() = ZDTipsDetailListContent(
    model = ZDTipsChartDetailUiModel(
        chartId = ZDTipsChartId.PIE,
        title = stringResource(R.string.tipsView_chart_title_pie),
        pages = ZDTipsContent.resolveChart(LocalContext.current, ZDTipsChartId.PIE, isDarkMode = false)!!.pages,
    ),
)
