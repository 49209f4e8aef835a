package com.zoho.dashboards.zdfeature.notification.ui

/**
 * Click destinations. View carries its workspace id alongside the view id.
 */
sealed interface ZDNotificationClickTarget {

    data class Workspace(val workspaceId: Long) : ZDNotificationClickTarget

    data class View(val workspaceId: Long, val viewId: Long) : ZDNotificationClickTarget
}
