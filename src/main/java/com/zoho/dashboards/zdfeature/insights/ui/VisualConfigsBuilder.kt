/*
 * Builds a themed chart model from every chart JSON string of one insight and passes the insight
 * type to the theme applier. Charts whose theming throws are dropped by mapNotNull, so result
 * indices need not match data.charts.
 */
package com.zoho.dashboards.zdfeature.insights.ui

import unnamed.ChartConfig5 as ChartConfig
import unnamed.ChartInsightData
import unnamed.ChartThemeApplier
import kotlinx.coroutines.CoroutineScope

internal class VisualConfigsBuilder(
    private val data: ChartInsightData,
    private val darkTheme: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ChartConfig> {
        return data.charts.mapNotNull { chartJson ->
            try {
                val builder = ChartThemeApplier(data.insightType, chartJson, darkTheme)
                builder.applyTheme()
                builder.chartModel
            } catch (e: Exception) {
                null
            }
        }
    }
}
