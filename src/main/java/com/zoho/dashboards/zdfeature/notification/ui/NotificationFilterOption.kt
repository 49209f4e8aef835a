/*
 * Describes one filter choice: its filter type, label resource, tag id and icon.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import com.zoho.zdcore.notification.NotificationFilterType

internal data class NotificationFilterOption(
    val type: NotificationFilterType,
    val labelRes: Int,
    val tagId: String,
    val icon: NotificationFilterIcon
)
