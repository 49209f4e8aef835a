/*
 * Two helpers for ZDReportActivity. The first is a centred fallback screen with a title and a body
 * string. The second is an extension that turns the view model's current report, workspace and org
 * ids, plus a title, into Report-type share metadata. The extension returns null unless all three
 * ids are set, and the activity relies on that to keep the share sheet closed.
 */
@file:JvmName("ZDReportActivityKt")

package com.zoho.dashboards.zdapp.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.R
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import androidx.compose.material3.Text
import unnamed.BodyTextStyle
import unnamed.ColorPalettes
import unnamed.ShareResourceType
import unnamed.ShareViewMeta
import unnamed.TitleTextStyle

/** Shown when data services are not registered or the route arguments are missing. */
@Composable
internal fun ReportRouteInvalid() {
    // Colors come from the composition local, so the text follows the palette that an enclosing
    // theme provides.
    val colors = ColorPalettes.LOCAL_COLORS.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.zd_report_route_invalid_title),
            style = TitleTextStyle,
            color = colors.textPrimary,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.zd_report_route_invalid_body),
            style = BodyTextStyle,
            color = colors.textSecondary,
        )
    }
}

internal fun ZDReportViewModel.toShareViewMeta(title: String): ShareViewMeta? {
    // The ids are checked in order, and the first null one returns null. For example, a report and
    // workspace id with no org id still gives null.
    val reportId = currentReportId ?: return null
    val workspaceId = currentWorkspaceId ?: return null
    val orgId = currentOrgId ?: return null
    return ShareViewMeta(
        reportId = reportId,
        workspaceId = workspaceId,
        orgId = orgId,
        title = title,
        resourceType = ShareResourceType.Report,
    )
}
