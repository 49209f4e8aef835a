/*
 * Callbacks that notification page views use to read the notification shown now, open its view,
 * shared view, user list or sync-failure page, open settings, or go back.
 */
package com.zoho.dashboards.notifications.view

import com.zoho.zdcore.notification.NotificationModal

interface NotificationPageActionsToFragment {
    fun getCurrentNotifcation() : NotificationModal?

    fun openViewForNotification(notification: NotificationModal, isShare : Boolean = false)

    fun openSharedViewPage(notification: NotificationModal)

    fun openUserList(notification: NotificationModal)

    fun openDataSyncFailurePage(notification: NotificationModal)

    fun openSettingsPage()

    fun backPressed()
}
