package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.AnnotatedTextSource
import unnamed.MessageLoader
import unnamed.ZDNotificationDTO as NotificationDto
import unnamed.RichTextSegment
import unnamed.SemanticColor
import unnamed.na7

/**
 * Preview text reads "<sender> in <org>", using "Notification" when na7.A0 holds for the sender
 * name.
 */
internal object PreviewZDNotificationMessageProvider : MessageLoader {

    override fun getMessage(
        notification: NotificationDto
    ) = AnnotatedTextSource(
        listOf(
            RichTextSegment(
                4,
                "${notification.fromDisplayName.let { if (na7.A0(it)) "Notification" else it }} in ${notification.orgName}",
                listOf(SemanticColor("zd_notification_body"))
            )
        )
    )
}
