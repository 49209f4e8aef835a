package com.zoho.dashboards.home.views

import androidx.compose.ui.geometry.Offset

/**
 * Callbacks for the top app bar; profile and notification clicks receive the tap offset.
 */
interface TopAppBarActions {
    var notificationIcon: Int

    fun onProfileClicked(offset: Offset)

    fun onNotificationClicked(offset: Offset)

    fun onSearchClicked()

    fun closeSearchView()
}
