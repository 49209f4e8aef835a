/*
 * Draws a horizontally scrolling row of drill-down breadcrumbs, with one rounded text pill per
 * entry and a small chevron icon between neighbours. Colours come from the LocalZDColors
 * composition local, and the pill height comes from a dimension resource. All pills share one
 * shape. The last entry gets its own fill and outline and is never clickable. Earlier entries
 * become buttons that report their list index only when a callback is given. Tags from
 * ZDReportDrillInfoTestTags mark the row, each pill and each separator.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.ChevronIcon as BreadcrumbSeparatorIcon
import unnamed.BreadcrumbTextStyle
import unnamed.DrillBreadcrumb
import unnamed.LocalZDColors
import unnamed.ZDIcon
import unnamed.ZDIconSize
import unnamed.ZDText

/**
 * Breadcrumb trail for the current drill-down path.
 *
 * The final breadcrumb represents the current level; it is outlined and never
 * clickable. When [onBreadcrumbClick] is supplied, every earlier breadcrumb is
 * clickable and reports its index. Passing null renders a non-interactive trail.
 */
@Composable
fun ZDReportDrillInfoBar(
    breadcrumbs: List<DrillBreadcrumb>,
    modifier: Modifier = Modifier,
    onBreadcrumbClick: ((Int) -> Unit)? = null,
) {
    // An empty list emits nothing, not even the root row, so the ROOT test tag is absent rather
    // than tagging an empty bar.
    if (breadcrumbs.isEmpty()) return

    val colors = LocalZDColors.current
    val breadcrumbHeight = dimensionResource(R.dimen.zd_reports_drill_info_breadcrumb_height)
    // One shape instance feeds clip, background and border, so each pill's fill, outline and touch
    // area all follow the same corners.
    val breadcrumbShape = RoundedCornerShape(40.dp)

    // The padding comes after horizontalScroll, so it sits inside the scrolling content and
    // scrolls with the pills instead of staying fixed at the edges.
    Row(
        modifier = modifier
            .testTag(ZDReportDrillInfoTestTags.ROOT)
            .fillMaxWidth()
            .height(32.dp)
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A separator is emitted before every entry but the first, so n breadcrumbs give n-1
        // chevrons; spacedBy puts 2.dp between every child, icons included.
        breadcrumbs.forEachIndexed { index, breadcrumb ->

            if (index > 0) {
                // A null contentDescription keeps the chevron out of accessibility announcements.
                ZDIcon(
                    modifier = Modifier
                        .testTag(ZDReportDrillInfoTestTags.SEPARATOR),
                    icon = BreadcrumbSeparatorIcon,
                    contentDescription = null,
                    size = ZDIconSize.Small,
                    tint = colors.separatorTint,
                )
            }

            val isLast = index == breadcrumbs.lastIndex
            // For example, with three breadcrumbs and a callback, indices 0 and 1 are clickable
            // and 2 is not; a single breadcrumb is never clickable.
            val clickable = onBreadcrumbClick != null && !isLast
            // The current (last) level gets its own background plus an outline.
            val breadcrumbBackground = if (isLast) {
                Modifier
                    .background(colors.currentBreadcrumbBackground, breadcrumbShape)
                    .border(BreadcrumbBorderWidth, colors.currentBreadcrumbBorder, breadcrumbShape)
            } else {
                Modifier.background(colors.breadcrumbBackground, breadcrumbShape)
            }
            // Clip comes before background and clickable, which confines the ripple to the shape.
            // Clickable comes before padding, so the horizontal padding is part of the tap area.
            // The onClickLabel gives the pill's own text as the click label for accessibility.
            ZDText(
                modifier = Modifier
                    .testTag(ZDReportDrillInfoTestTags.BREADCRUMB)
                    .height(breadcrumbHeight)
                    .clip(breadcrumbShape)
                    .then(breadcrumbBackground)
                    .let { base ->
                        if (clickable) base.clickable(
                            onClickLabel = breadcrumb.displayValue,
                            role = Role.Button,
                        ) { onBreadcrumbClick?.invoke(index) }
                        else base
                    }
                    .padding(
                        horizontal = 8.dp
                    )
                    .wrapContentHeight(Alignment.CenterVertically),
                text = breadcrumb.displayValue,
                style = BreadcrumbTextStyle,
                color = colors.breadcrumbText,
                maxLines = 1,
            )
        }
    }
}

/**
 * Used only for the outline on the last, current-level pill.
 */
private val BreadcrumbBorderWidth = 1.dp
