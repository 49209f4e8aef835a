/*
 * Callbacks a notifications view implements for errors, refreshing notifications and toggling edit
 * mode.
 */
package com.zoho.dashboards.notifications.view

import com.zoho.dashboards.common.ViewProtocol

interface NotificationsViewProtocol : ViewProtocol {
    fun onError()
    fun updateNotifications()
    fun toggleEditMode(isDelete: Boolean)
}
