/*
 * Six preference categories as a plain enum with no serialization annotations.
 */
package com.zoho.dashboardskmp.notification

enum class PreferencesType {
    SHARE,
    GROUP,
    COMMENT,
    SCHEDULE,
    ACCOUNT,
    DATA_SYNC
}
