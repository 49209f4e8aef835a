package com.zoho.dashboards.notifications.view

/**
 * Distinct ids for the notification screens; keep each value unique.
 */
const val NOTIFICATION_LIST = 0
const val NOTIFICATION_SETTING = 1
const val NOTIFICATION_SHARED_LIST = 2
const val NOTIFICATION_FAILED_LIST = 3
const val NOTIFICATION_USERS_LIST = 4
const val NOTIFICATION_VIEW_FRAGMENT_TAG = "notifications_view"
