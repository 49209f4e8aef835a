/*
 * Contract for fetching, deleting and marking notifications; only fetching reports back, through a
 * callback that carries the list and an optional error.
 */
package com.zoho.zdcore.notification

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

interface NotificationAPIAction {

    fun retrieveNotificationsList(onComplete: (List<NotificationModal>, ZDErrorType?) -> Unit)

    fun deleteNotifications(uniqueIds: Set<Int>)

    fun deleteNotification(notificationModal: NotificationModal)

    fun markAsVisited(notificationModal: NotificationModal)

    fun markAllRead()
}
