/*
 * Draws a horizontally scrolling bar of filter capsules, and draws nothing when the item list is
 * empty. A density value chooses the bar's paddings and the capsule size through three private
 * extension functions. The items and the item-click callback pass straight to FilterCapsuleBar,
 * while the add-filter callback is handed over as its reset handler. Three previews render the
 * same sample items under each density, with LocalBooleanFlag set to false.
 */
package com.zoho.dashboards.zdfeature.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.LocalBooleanFlag
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import unnamed.zdTestTag

@Composable
fun ZDUserFilter(
    modifier: Modifier = Modifier,
    items: List<FilterCapsuleItem>,
    density: ZDUserFilterDensity,
    onItemClick: (FilterCapsuleItem) -> Unit = {},
    onAddFilterClick: () -> Unit = {},
) {
    // Returning before the Row is emitted means an empty list leaves no background, padding or
    // test tag in the layout.
    if (items.isEmpty()) return

    // Background comes before horizontalScroll, so it fills the visible width; padding comes
    // after, so it scrolls along with the capsules.
    Row(
        modifier = modifier
            .background(LocalThemeColors.current.barBackground)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = density.horizontalPadding(), vertical = density.verticalPadding())
            .zdTestTag("zd_user_filter"),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the Dashboards density puts a standalone Medium filter capsule ahead of the bar.
        if (density == ZDUserFilterDensity.Dashboards) {
            FilterCapsule(
                content = FilterCapsuleContent.Filter,
                size = FilterCapsuleSize.Medium,
            )
        }
        // onAddFilterClick reaches the bar as its onResetClick handler.
        FilterCapsuleBar(
            items = items,
            size = density.capsuleSize(),
            onItemClick = onItemClick,
            onResetClick = onAddFilterClick,
        )
    }
}

/**
 * ReportCard gets 8.dp, and Dashboards and Reports get 16.dp; Reports therefore ends up with 16.dp
 * horizontal and 4.dp vertical padding.
 */
private fun ZDUserFilterDensity.horizontalPadding(): Dp =
    if (this == ZDUserFilterDensity.ReportCard) 8.dp else 16.dp

/**
 * Only Dashboards gets 8.dp; ReportCard and Reports get 4.dp.
 */
private fun ZDUserFilterDensity.verticalPadding(): Dp =
    if (this == ZDUserFilterDensity.Dashboards) 8.dp else 4.dp

/**
 * Dashboards uses Medium capsules, matching its leading filter capsule, and every other density
 * uses Small.
 */
private fun ZDUserFilterDensity.capsuleSize(): FilterCapsuleSize =
    if (this == ZDUserFilterDensity.Dashboards) FilterCapsuleSize.Medium else FilterCapsuleSize.Small

/**
 * Three sample items, of which only the second has isModified set.
 */
internal fun previewItems() = listOf(
    FilterCapsuleItem(
        id = "region",
        content = FilterCapsuleContent.Selection(
            title = "Region",
            chips = listOf(FilterChip("West"), FilterChip("East")),
        ),
    ),
    FilterCapsuleItem(
        id = "fiscal-year",
        content = FilterCapsuleContent.Selection(
            title = "Fiscal Year",
            chips = listOf(FilterChip("FY26")),
        ),
        isModified = true,
    ),
    FilterCapsuleItem(
        id = "period",
        content = FilterCapsuleContent.Selection(title = "Date", chips = listOf(FilterChip("Jan 1 - Jan 31"))),
    ),
)

@Preview(name = "Dashboards")
@Composable
private fun ZDUserFilterDashboardsPreview() {
    CompositionLocalProvider(LocalBooleanFlag provides false) {
        ZDUserFilter(items = previewItems(), density = ZDUserFilterDensity.Dashboards)
    }
}

@Preview(name = "Reports")
@Composable
private fun ZDUserFilterReportsPreview() {
    CompositionLocalProvider(LocalBooleanFlag provides false) {
        ZDUserFilter(items = previewItems(), density = ZDUserFilterDensity.Reports)
    }
}

/**
 * Renders only the first two sample items in a 340dp-wide frame.
 */
@Preview(name = "Report Card", widthDp = 340)
@Composable
private fun ZDUserFilterReportCardPreview() {
    CompositionLocalProvider(LocalBooleanFlag provides false) {
        ZDUserFilter(
            items = previewItems().take(2),
            density = ZDUserFilterDensity.ReportCard,
        )
    }
}
