/*
 * Holds composable lambdas that render FilterSectionContent once for each kind of state it takes:
 * ApiUnit, an ApiSuccess with one hand-built item, an ApiSuccess with a default
 * DashboardFilterViewState, an ApiFailure, and an ApiSuccess filled by previewViewState. Every
 * case uses the Dashboards density and no-op callbacks, so item clicks and clear requests do
 * nothing. Each themed field wraps its render lambda in PreviewTheme.
 */
package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.runtime.Composable
import unnamed.ApiFailure
import unnamed.ApiSuccess
import unnamed.ApiUnit
import unnamed.FilterEditorItem
import unnamed.FilterOption
import unnamed.DashboardFilterViewState
import unnamed.ListSpec
import unnamed.PreviewTheme
import unnamed.ReportItem
import unnamed.ValueLayout
import unnamed.ValueSource
import unnamed.ValueStatus
import unnamed.createFilter

@Suppress(
    "unused",
    "FunctionName",
)
internal object ComposableSingletonsFilterSectionKt {
    /**
     * ApiUnit carries no value, unlike the success and failure cases below; onClearFilter ignores
     * both of its arguments here and in every case.
     */
    @JvmField val renderEmptyFilterSection: @Composable () -> Unit = @Composable {
        FilterSectionContent(
            state = ApiUnit,
            density = ZDUserFilterDensity.Dashboards,
            onItemClick = {},
            onClearFilter = { _, _ -> },
        )
    }

    @JvmField val themedEmptyFilterSection: @Composable () -> Unit = @Composable {
        PreviewTheme(renderEmptyFilterSection)
    }

    @JvmField val renderRegionSection: @Composable () -> Unit = @Composable {
        // createFilter runs again each time this lambda runs rather than once; the key it returns
        // is handed to both the ReportItem and the FilterOption, so the two carry an equal uiKey.
        val regionKey = createFilter("selection", "region")
        FilterSectionContent(
            state = ApiSuccess(
                value = DashboardFilterViewState(
                    items = listOf(
                        FilterEditorItem(
                            uiItem = ReportItem(
                                uiKey = regionKey,
                                label = "Region",
                                field = ListSpec(id = 48, col = "region", name = "Region", desc = "region_col", visible = true, checked = false),
                            ),
                            data = FilterOption(
                                key = ValueSource(1L),
                                uiKey = regionKey,
                                value = 0,
                            ),
                            layout = ValueLayout(),
                            statusEvent = ValueStatus(reloadData = null),
                        ),
                    ),
                ),
            ),
            density = ZDUserFilterDensity.Dashboards,
            onItemClick = {},
            onClearFilter = { _, _ -> },
        )
    }

    @JvmField val themedRegionSection: @Composable () -> Unit = @Composable {
        PreviewTheme(renderRegionSection)
    }

    @JvmField val renderEmptyStateSection: @Composable () -> Unit = @Composable {
        // DashboardFilterViewState() is built with no arguments, unlike the one-item list in
        // renderRegionSection, so this success state holds only its defaults.
        FilterSectionContent(
            state = ApiSuccess(
                value = DashboardFilterViewState(),
            ),
            density = ZDUserFilterDensity.Dashboards,
            onItemClick = {},
            onClearFilter = { _, _ -> },
        )
    }

    @JvmField val themedEmptyStateSection: @Composable () -> Unit = @Composable {
        PreviewTheme(renderEmptyStateSection)
    }

    @JvmField val renderErrorSection: @Composable () -> Unit = @Composable {
        // The RuntimeException is never thrown; it is only passed in as the failure's throwable.
        FilterSectionContent(
            state = ApiFailure(throwable = RuntimeException("network error")),
            density = ZDUserFilterDensity.Dashboards,
            onItemClick = {},
            onClearFilter = { _, _ -> },
        )
    }

    @JvmField val themedErrorSection: @Composable () -> Unit = @Composable {
        PreviewTheme(renderErrorSection)
    }

    @JvmField val renderPreviewSection: @Composable () -> Unit = @Composable {
        // The state comes from previewViewState, which is called again on every run of this
        // lambda.
        FilterSectionContent(
            state = ApiSuccess(
                value = previewViewState(),
            ),
            density = ZDUserFilterDensity.Dashboards,
            onItemClick = {},
            onClearFilter = { _, _ -> },
        )
    }

    @JvmField val themedPreviewSection: @Composable () -> Unit = @Composable {
        PreviewTheme(renderPreviewSection)
    }
}
