/*
 * Chooses how a report screen is laid out and renders it. reportShellMode and splitsInLandscape
 * decide from the visual type and orientation whether the report stacks vertically or splits side
 * by side. ZDReportViewShell then places the caller's slots: filter, drill info, tooltip, chart
 * and action bar. Each slot gets a test tag. In landscape, a filter panel can be drawn over the
 * whole report; the caller opens it through isFilterOpen and closes it through onDismiss.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.VisualType

/**
 * Report surface chrome that hosts the chart plus the auxiliary report UI.
 *
 * Portrait/default keeps a vertical report flow. Landscape switches only
 * supported report types into a side-by-side split. In landscape the user
 * filter is shown as an overlay that slides in from the top while
 * [isFilterOpen] is set.
 */
@Composable
fun ZDReportViewShell(
    visualType: VisualType,
    modifier: Modifier = Modifier,
    isLandscape: Boolean = LocalConfiguration.current.orientation ==
        Configuration.ORIENTATION_LANDSCAPE,
    isFilterOpen: Boolean = false,
    onDismiss: () -> Unit = {},
    userFilterContent: @Composable (() -> Unit)? = null,
    drillInfoContent: @Composable () -> Unit,
    tooltipContent: @Composable () -> Unit,
    chartContent: @Composable (Modifier) -> Unit,
    bottomActionBarContent: @Composable (() -> Unit)? = null
) {
    // The Box lets the landscape filter overlay, declared after the layout, draw on top of the
    // report and cover it.
    Box(modifier = modifier) {
        when (reportShellMode(visualType, isLandscape)) {
            // Stacked mode is used for every portrait report and for landscape reports whose type
            // does not split.
            ZDReportShellMode.Stacked -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // The filter appears inline only in portrait. A landscape stacked report gets it
                // through the overlay below instead, so it is never shown twice.
                if ((!isLandscape) && (userFilterContent != null)) {
                    Box(modifier = Modifier.testTag("zd_report_user_filter")) {
                        userFilterContent()
                    }
                }
                Box(modifier = Modifier.testTag("zd_report_drill_info")) {
                    drillInfoContent()
                }
                Box(modifier = Modifier.testTag("zd_report_tooltip")) {
                    tooltipContent()
                }
                // In a Column, weight(1f) is measured after the unweighted boxes, so the chart
                // takes only the height left after the filter, drill info, tooltip and action bar.
                chartContent(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .testTag("zd_report_chart")
                )
                if (bottomActionBarContent != null) {
                    Box(modifier = Modifier.testTag("zd_report_bottom_action_bar")) {
                        bottomActionBarContent()
                    }
                }
            }

            // The left column and the chart each have weight 1f, so they share the width equally
            // after the 10dp gap. This mode places neither the inline filter nor the bottom action
            // bar.
            ZDReportShellMode.Split -> Row(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("zd_report_split_row"),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Box(modifier = Modifier.testTag("zd_report_drill_info")) {
                        drillInfoContent()
                    }
                    Box(modifier = Modifier.testTag("zd_report_tooltip")) {
                        tooltipContent()
                    }
                }
                chartContent(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .testTag("zd_report_chart")
                )
            }
        }

        // isFilterOpen has no effect in portrait, because this overlay is composed only when the
        // screen is landscape and filter content was given.
        if ((isLandscape) && (userFilterContent != null)) {
            // While the panel is open, a back press calls onDismiss. While it is closed, the
            // handler is disabled and back behaves as it would without it.
            BackHandler(enabled = isFilterOpen) { onDismiss() }
            // Offsetting by minus the panel's full height makes it enter from above the top edge
            // and leave upward.
            AnimatedVisibility(
                visible = isFilterOpen,
                enter = slideInVertically { -it },
                exit = slideOutVertically { -it },
            ) {
                // A half-transparent backdrop fills the report. A tap anywhere outside the panel
                // calls onDismiss, and indication null suppresses the ripple.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                        .testTag("zd_report_user_filter_backdrop")
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color.White,
                                RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { /* consume so the backdrop dismiss does not fire */ }
                            .testTag("zd_report_user_filter")
                    ) {
                        userFilterContent()
                    }
                }
            }
        }
    }
}

/**
 * Split requires both conditions. A landscape report whose type does not split, and every portrait
 * report, is Stacked.
 */
fun reportShellMode(visualType: VisualType, isLandscape: Boolean): ZDReportShellMode {
    if (isLandscape && splitsInLandscape(visualType)) {
        return ZDReportShellMode.Split
    }
    return ZDReportShellMode.Stacked
}

/**
 * True only when the type matches one of the first five tests and isStackedOnly() is false. A type
 * for which isStackedOnly() is true always gets false, even though it also appears in the first
 * group.
 */
fun splitsInLandscape(visualType: VisualType): Boolean =
    (visualType.isPieType() || visualType == VisualType.Web || visualType == VisualType.WebFill ||
        visualType == VisualType.PackedBubble || visualType.isDial() || visualType.isStackedOnly()) &&
        !visualType.isStackedOnly()
