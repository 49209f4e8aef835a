package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.ZDNotificationDTO as NotificationDto

@PublishedApi
internal class NotificationItemContentType(
    private val items: List<NotificationDto>,
) : (Int) -> Any? {
    // Items have no content type; the item is still read for the index.
    override fun invoke(index: Int): Any? {
        // Reading the item gives the same bounds check as the key lookup.
        items[index]
        return null
    }
}
