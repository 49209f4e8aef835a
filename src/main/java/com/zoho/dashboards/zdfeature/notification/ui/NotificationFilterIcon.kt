/*
 * Pairs an icon resource id with a size that defaults to Large.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.IconSize

internal data class NotificationFilterIcon(
    val resId: Int,
    val iconSize: IconSize = IconSize.Large
)
