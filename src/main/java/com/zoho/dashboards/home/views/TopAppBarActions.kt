/*
 * Declares top app bar callbacks: profile and notification clicks pass a DpOffset, plus a mutable
 * notificationIcon Int.
 */
package com.zoho.dashboards.home.views

import androidx.compose.ui.unit.DpOffset

interface TopAppBarActions {
    var notificationIcon: Int

    fun onProfileClicked(offset: DpOffset)

    fun onNotificationClicked(offset: DpOffset)

    fun onSearchClicked()

    fun closeSearchView()
}
