/*
 * Keeps fixed test tag strings for the notification preferences screen, its loading, error and
 * refresh elements, and one tag for each preference row, so tests can find these nodes by stable
 * names.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import unnamed.NotificationPreference as ZDNotificationPreference

internal object ZDNotificationPreferencesTestTags {
    const val SCREEN: String = "zd_notification_preferences_screen"
    const val LOADING: String = "zd_notification_pref_loading"
    const val ERROR: String = "zd_notification_pref_error"
    const val REFRESH: String = "zd_notification_pref_refresh"

    /**
     * The `when` has no else branch and is used as an expression, so a new preference case stops
     * compilation until it gets its own tag here.
     */
    fun row(type: ZDNotificationPreference): String {
        return when (type) {
            ZDNotificationPreference.Share -> "zd_notification_pref_row_share"
            ZDNotificationPreference.Group -> "zd_notification_pref_row_group"
            ZDNotificationPreference.Commenting -> "zd_notification_pref_row_commenting"
            ZDNotificationPreference.Schedule -> "zd_notification_pref_row_schedule"
            ZDNotificationPreference.AccountActions -> "zd_notification_pref_row_account_actions"
            ZDNotificationPreference.DataSync -> "zd_notification_pref_row_data_sync"
        }
    }
}
