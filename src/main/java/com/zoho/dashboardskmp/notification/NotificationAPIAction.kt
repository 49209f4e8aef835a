/*
 * Contract for notification operations; only the list fetch reports back, through a callback
 * carrying the notifications and a nullable error.
 */
package com.zoho.dashboardskmp.notification

import com.zoho.dashboardskmp.libs.ZDErrorType

interface NotificationAPIAction {

    fun retrieveNotificationsList(onComplete: (List<NotificationModal>, ZDErrorType?) -> Unit)

    fun deleteNotification(notificationModal: NotificationModal)

    fun deleteNotifications(uniqueIds : Set<Int>)

    fun markAllRead()

    fun markAsVisited(notificationModal: NotificationModal)
}
