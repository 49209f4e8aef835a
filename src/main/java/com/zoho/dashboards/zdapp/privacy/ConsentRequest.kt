package com.zoho.dashboards.zdapp.privacy

/**
 * A request to show the consent alert for the user [zuid].
 *
 * [showPushNotifications] tells whether the push notifications row is shown;
 * [showAnalyticsRows] tells whether the analytics rows are shown.
 */
data class ConsentRequest(
    val zuid: String,
    val showPushNotifications: Boolean = true,
    val showAnalyticsRows: Boolean = true
)
