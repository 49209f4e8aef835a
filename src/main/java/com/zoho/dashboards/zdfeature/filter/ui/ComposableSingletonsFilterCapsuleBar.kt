/*
 * Holds composable lambdas that render FilterCapsuleBar with two sample item lists, one filled and
 * one empty, each paired with a field that passes it to PreviewTheme.
 */
package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.runtime.Composable
import unnamed.PreviewTheme

@Suppress(
    "unused",
    "FunctionName",
)
internal object ComposableSingletonsFilterCapsuleBarKt {
    /**
     * Each item has its own id, and only the fiscal-year item sets isModified, so the bar gets one
     * modified and one unmodified entry.
     */
    @JvmField val renderCapsuleBarWithItems: @Composable () -> Unit = @Composable {
        FilterCapsuleBar(
            items = listOf(
                FilterCapsuleItem(
                    id = "region",
                    content = FilterCapsuleContent.Selection(title = "Region", chips = listOf(FilterChip("West")),),
                ), FilterCapsuleItem(
                    id = "fiscal-year",
                    content = FilterCapsuleContent.Selection(
                        title = "Fiscal Year",
                        chips = listOf(FilterChip("FY26")),
                    ),
                    isModified = true,
                )
            ),
        )
    }

    @JvmField val themedCapsuleBarWithItems: @Composable () -> Unit = @Composable {
        PreviewTheme(renderCapsuleBarWithItems)
    }

    /**
     * An empty list covers the case of a bar with no items at all.
     */
    @JvmField val renderEmptyCapsuleBar: @Composable () -> Unit = @Composable {
        FilterCapsuleBar(items = emptyList())
    }

    @JvmField val themedEmptyCapsuleBar: @Composable () -> Unit = @Composable {
        PreviewTheme(renderEmptyCapsuleBar)
    }
}
