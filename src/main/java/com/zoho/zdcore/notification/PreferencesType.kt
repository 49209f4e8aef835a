/*
 * Plain list of notification preference categories, with no serial codes attached.
 */
package com.zoho.zdcore.notification

enum class PreferencesType {
    SHARE,
    GROUP,
    COMMENT,
    SCHEDULE,
    ACCOUNT,
    DATA_SYNC,
}
