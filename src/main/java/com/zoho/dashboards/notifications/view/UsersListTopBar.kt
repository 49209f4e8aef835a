package com.zoho.dashboards.notifications.view

import androidx.compose.runtime.Composable
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.components.ZDTopAppBar

internal class UsersListTopBar(private val holder: NotificationPageHolder) {

    @Composable
    fun Content() {
        ZDTopAppBar(title = "", buttonData = ZDAppBarButtonData.getBackButton {
            // Requires actions to be set before the back button is tapped.
            holder.actions!!.backPressed()
        })
    }
}
