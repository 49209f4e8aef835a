/*
 * Draws a top app bar with an empty title whose back action calls the holder's actions, which must
 * not be null.
 */
package com.zoho.dashboards.notifications.view

import androidx.compose.runtime.Composable
import com.zoho.dashboards.components.ZDAppBarButtonData
import unnamed.ZDTopAppBar

internal class UsersListTopBar(private val holder: NotificationPageHolder) {

    @Composable
    fun Content() {
        ZDTopAppBar(title = "", onNavigationClick = {
            holder.actions!!.backPressed()
        })
    }
}
