/*
 * Adapts a key function that takes an index and a notification into an index-only lookup on items.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.ZDNotificationDTO as NotificationDto

@PublishedApi
internal class NotificationItemKey(
    private val key: (Int, NotificationDto) -> Any?,
    private val items: List<NotificationDto>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
