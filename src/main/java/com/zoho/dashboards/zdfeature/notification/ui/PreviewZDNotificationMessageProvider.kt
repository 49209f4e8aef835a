/*
 * Builds a fixed-format message from a notification: one text segment naming the sender and
 * organization, tagged with the body color key.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.AnnotatedTextSource
import unnamed.MessageLoader
import unnamed.ZDNotificationDTO as NotificationDto
import unnamed.RichTextSegment
import unnamed.SemanticColor

internal object PreviewZDNotificationMessageProvider : MessageLoader {

    /**
     * A blank sender name falls back to "Notification", so an org named Sales yields "Notification
     * in Sales".
     */
    override fun getMessage(
        notification: NotificationDto
    ) = AnnotatedTextSource(
        listOf(
            RichTextSegment(
                "${notification.fromDisplayName.let { if (it.isBlank()) "Notification" else it }} in ${notification.orgName}",
                listOf(SemanticColor("zd_notification_body"))
            )
        )
    )
}
