/*
 * Turns each period's chart JSON into a themed chart model, giving exactly one entry per period so
 * results line up by index with periods. A period with no JSON, or whose theming throws, yields
 * null in its slot.
 */
package com.zoho.dashboards.zdfeature.insights.ui

import unnamed.ChartConfig5 as ChartConfig
import unnamed.ChartThemeApplier
import kotlinx.coroutines.CoroutineScope
import unnamed.PeriodChartData

internal class ModelChartsBuilder(
    private val periods: List<PeriodChartData>,
    private val darkTheme: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): List<ChartConfig?> {
        return periods.map { period ->
            val raw = period.chartJson ?: return@map null
            try {
                val applier = ChartThemeApplier(null, raw, darkTheme)
                applier.applyTheme()
                applier.chartModel
            } catch (e: Exception) {
                null
            }
        }
    }
}
