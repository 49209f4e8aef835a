/*
 * Seven notification filter categories; declaration order fixes each constant's ordinal, so
 * inserting entries shifts later ordinals.
 */
package com.zoho.dashboardskmp.notification

enum class NotificationFilterType {
    SHARE,
    WARNING,
    ALERT,
    ACCOUNT,
    DATASYNC,
    ALL,
    COMMENT
}
