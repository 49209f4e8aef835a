/*
 * Plugs the app's own composables into the Ask Zia screen through one shared provider: report
 * loading shows the dashboard loading view, and user avatars are drawn as contact images from name
 * and zuid, never as a group.
 */
package com.zoho.dashboards.askZia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.export.DashboardLoading
import unnamed.AskZiaViewProvider
import unnamed.ZDContactModel

val askZiaExternalComposeViewProvider = object : AskZiaViewProvider {
    @Composable
    override fun ZDReportLoadingView(modifier: Modifier) {
        DashboardLoading(modifier)
    }

    @Composable
    override fun ZDUserProfileImageView(
        modifier: Modifier,
        userData: ZDContactModel
    ) {
        ZDContactImage(
            modifier = modifier,
            name = userData.name,
            id = userData.zuid,
            isGroup = false
        )
    }
}
