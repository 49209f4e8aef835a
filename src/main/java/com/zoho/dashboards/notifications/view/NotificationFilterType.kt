/*
 * Lists the notification kinds a filter can select, including ALL.
 */
package com.zoho.dashboards.notifications.view

enum class NotificationFilterType {
    SHARE, WARNING, ALERT, ALL, COMMENT
}
