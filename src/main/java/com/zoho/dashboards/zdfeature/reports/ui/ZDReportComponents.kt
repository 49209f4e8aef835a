/*
 * Builds the report screen's top app bar and derives the screen title from report state.
 * ZDReportTopBar hands its optional filter and more callbacks to RowActions, which shows an icon
 * button for each callback that is non-null. reportMetaFromState chooses a payload from the state,
 * reportMetaOrNull reads meta from that payload's variant, and reportScreenTitle turns the meta's
 * name into a title or uses the caller's fallback.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.ZDTopAppBarNavigationIcon
import unnamed.ChartRequest
import unnamed.AppIconButton
import unnamed.IconSpec
import unnamed.IconSize
import unnamed.EmptyPayload
import unnamed.ErrorMeta
import unnamed.ErrorResponse
import unnamed.ReportIdle
import unnamed.Pivot
import unnamed.ReportLoadedState
import unnamed.ReportLoading
import unnamed.ReportPayload
import unnamed.SerializerHolder15
import unnamed.Table2
import unnamed.UnknownPayload
import unnamed.Widget
import unnamed.ZDReportError
import unnamed.ZDTopAppBar
import unnamed.ZDTopAppBarActions

@Composable
fun ZDReportTopBar(
    title: String,
    onBackClick: () -> Unit,
    onFilterClick: (() -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
    extraActions: (@Composable () -> Unit)? = null,
) {
    ZDTopAppBar(
        title = title,
        navigationIcon = ZDTopAppBarNavigationIcon.Back,
        modifier = Modifier.testTag("zd_report_top_bar"),
        onNavigationClick = onBackClick,
        actions = {
            // The actions row is only shown when at least one action exists
            if (onFilterClick != null || onMoreClick != null) {
                ZDTopAppBarActions {
                    RowActions(onFilterClick, onMoreClick, extraActions)
                }
            }
        }
    )
}

/**
 * Declared on RowScope, so it must be called inside a row's content lambda, as ZDTopAppBarActions
 * provides. Buttons appear in a fixed order: filter first, then more.
 */
@Composable
private fun RowScope.RowActions(
    onFilterClick: (() -> Unit)?,
    onMoreClick: (() -> Unit)?,
    extraActions: (@Composable () -> Unit)?,
) {
    onFilterClick?.let {
        AppIconButton(
            modifier = Modifier.size(32.dp),
            onClick = it,
            icon = IconSpec.Drawable(R.drawable.zd_reports_ic_filter_funnel),
            contentDescription = stringResource(R.string.zd_reports_filter_action),
            tag = "zd_report_top_bar_filter_action",
            size = IconSize.Small
        )
    }
    onMoreClick?.let {
        // Extra actions are placed in the same box as the more button
        Box {
            AppIconButton(
                modifier = Modifier.size(32.dp),
                onClick = it,
                icon = IconSpec.Drawable(R.drawable.zd_vertical_more_filled),
                contentDescription = stringResource(R.string.zd_reports_more_action),
                tag = "zd_report_top_bar_more_action",
                size = IconSize.Small
            )
            // This runs only when onMoreClick is non-null, since it sits inside that let block.
            // With onMoreClick null, extraActions is never shown, even when onFilterClick is set.
            extraActions?.invoke()
        }
    }
}

/**
 * A loaded state reads its live payload. An error reads its cached payload and gives null when
 * nothing is cached.
 */
fun reportMetaFromState(state: SerializerHolder15): ErrorMeta? = when (state) {
    is ReportLoadedState -> state.payload.reportMetaOrNull()
    is ZDReportError -> state.cachedData?.reportMetaOrNull()
    else -> null // ReportLoading, ReportIdle
}

/**
 * Chart and widget payloads keep meta under input. The other listed variants hold it directly, and
 * any unlisted payload type gives null.
 */
fun ReportPayload.reportMetaOrNull(): ErrorMeta? = when (this) {
    is ChartRequest -> input.meta
    is Widget -> input.meta
    is Table2 -> meta
    is Pivot -> meta
    is EmptyPayload -> meta
    is ErrorResponse -> meta
    is UnknownPayload -> meta
    else -> null
}

/**
 * A name of "Sales" gives "Sales". A blank name such as "  ", a null name or a loading state gives
 * fallback.
 */
fun reportScreenTitle(state: SerializerHolder15, fallback: String): String =
    reportMetaFromState(state)?.details?.name?.takeIf { it.isNotBlank() } ?: fallback
