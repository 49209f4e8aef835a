/*
 * Callbacks from a notification list to open one (optionally to share it), refresh it with
 * optional scroll to top, or switch edit mode.
 */
package com.zoho.dashboards.notifications.view

import com.zoho.zdcore.notification.NotificationModal

interface NotificationListActions {
    fun openNotifications(notification: NotificationModal, isShare : Boolean = false)

    fun updateNotifications(shouldScrollToTop: Boolean = true)

    fun toggleEditMode(isDelete: Boolean)
}
