/*
 * Holds composable lambdas that render ZDUserFilter with the items from previewItems under each of
 * three densities, Dashboards, Reports and ReportCard, so density is the only thing that differs
 * between the cases. Each themed field passes its render lambda to PreviewTheme.
 */
package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.runtime.Composable
import unnamed.PreviewTheme

@Suppress(
    "unused",
    "FunctionName",
)
internal object ComposableSingletonsZDUserFilterKt {
    /**
     * previewItems is called again on each run of the lambda and is not cached in the object.
     */
    @JvmField val renderDashboardsFilter: @Composable () -> Unit = @Composable {
        ZDUserFilter(
            items = previewItems(),
            density = ZDUserFilterDensity.Dashboards,
        )
    }

    @JvmField val themedDashboardsFilter: @Composable () -> Unit = @Composable {
        PreviewTheme(renderDashboardsFilter)
    }

    @JvmField val renderReportsFilter: @Composable () -> Unit = @Composable {
        ZDUserFilter(items = previewItems(), density = ZDUserFilterDensity.Reports)
    }

    @JvmField val themedReportsFilter: @Composable () -> Unit = @Composable {
        PreviewTheme(renderReportsFilter)
    }

    @JvmField val renderReportCardFilter: @Composable () -> Unit = @Composable {
        ZDUserFilter(items = previewItems(), density = ZDUserFilterDensity.ReportCard)
    }

    @JvmField val themedReportCardFilter: @Composable () -> Unit = @Composable {
        PreviewTheme(renderReportCardFilter)
    }
}
