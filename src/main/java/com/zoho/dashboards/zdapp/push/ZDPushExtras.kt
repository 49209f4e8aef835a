package com.zoho.dashboards.zdapp.push

/** Keys for notification extras. */
object ZDPushExtras {
    /**
     * Extra keys; readers must use these exact strings.
     */
    const val IS_FROM_NOTIFICATION = "isFromNotification"
    const val NOTIFICATION_JSON = "notificationJson"
}
