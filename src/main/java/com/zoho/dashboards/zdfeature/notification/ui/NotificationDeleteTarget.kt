/*
 * Names the notifications to delete; a single one is exposed as a one-element list, so callers
 * always read a list.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.ZDNotificationDTO as NotificationDto

internal sealed interface NotificationDeleteTarget {
    val notifications: List<NotificationDto>

    data class Single(val notification: NotificationDto) : NotificationDeleteTarget {
        override val notifications: List<NotificationDto> = listOf(notification)
    }

    data class Multiple(override val notifications: List<NotificationDto>) : NotificationDeleteTarget
}
