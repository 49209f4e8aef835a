/*
 * Hosts an Android chart container inside Compose and overlays a loading indicator or empty state,
 * depending on how chart initialization turned out. The container's factory runs the helper's
 * initialization once per input and writes its result into Compose state, which drives the overlay
 * drawn after it. The caller gets the chart object through onChart when the view is created and on
 * each update. It gets null when the view is released. The result starts as Loading for every new
 * input, and Configured leaves only the drawn chart visible.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.zdfeature.reports.chart.AppColors
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartInitResult
import com.zoho.dashboards.zdfeature.reports.chart.helper.ZDChartViewHelper
import unnamed.LocalIsDarkTheme
import unnamed.ZDPreparedChartInput as PreparedChartInput

@Composable
fun ZDChartView(
    input: PreparedChartInput,
    modifier: Modifier = Modifier,
    chart: ZChart? = null,
    onChart: (ZChart?) -> Unit = {},
) {
    val isPreview = LocalReportIsPreviewMode.current
    val isDark = LocalIsDarkTheme.current
    val reportViewState = LocalReportViewState.current
    // This scope is passed into initialization, so any coroutines launched there are cancelled
    // when this composable leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on input, so a new input resets the overlay to Loading before the new view's factory
    // assigns its outcome.
    var initResult by remember(input) {
        mutableStateOf<ZDChartInitResult>(ZDChartInitResult.Loading)
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A new input recreates the chart view.
        key(input) {
            AndroidView(
                modifier = Modifier.matchParentSize(),
                factory = { context ->
                    ChartContainer(context).apply {
                        // Theme colors are read only when the factory runs, and the factory reruns
                        // only when the input key changes.
                        val appColors = AppColors(isDark)
                        // Writing state from inside the factory triggers recomposition, which
                        // switches the overlay from the loading indicator to the state for this
                        // result.
                        initResult = ZDChartViewHelper.initializeChart(
                            container = this,
                            chartView = this.chart,
                            savedChart = null,
                            input = input,
                            actionListener = reportViewState,
                            scope = scope,
                            appColors = appColors,
                            isPreview = isPreview,
                        )

                        // The release callback later reports null, so callers can drop their
                        // reference when the view is disposed.
                        onChart(this.chart)
                    }
                },
                update = { onChart(it.chart) },
                onRelease = { onChart(null) }
            )
        }

        // The result is copied into a local val so the NoData branch can smart-cast it and read
        // message, which a delegated property cannot provide.
        when (val result = initResult) {
            ZDChartInitResult.Loading -> {
                ZDReportLoadingIndicator(modifier = Modifier.matchParentSize())
            }

            ZDChartInitResult.Configured -> {
                // If the chart was successfully configured, let the chart be drawn and show nothing.
            }

            // Unsupported charts get the generic empty state with no message, unlike NoData below.
            ZDChartInitResult.Unsupported,
            -> {
                ZDReportEmptyState(
                    modifier = Modifier.matchParentSize()
                )
            }

            is ZDChartInitResult.NoData -> {
                ZDReportEmptyState(
                    modifier = Modifier.matchParentSize(),
                    message = result.message
                )
            }
        }
    }
}
