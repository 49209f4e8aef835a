/*
 * Holds string constants for short route names and package-prefixed Intent extra keys. The
 * navigator puts EXTRA_OPEN_NOTIFICATIONS_INBOX on the home intent.
 */
package com.zoho.dashboards.zdapp.navigation

internal object ZDAppRoutes {
    const val LOGIN = "login"
    const val LAUNCHER = "launcher"
    const val HOME = "home"
    const val WORKSPACE = "workspace"
    const val ASK_ZIA = "askzia"
    const val NOTIFICATIONS = "notifications"
    const val SETTINGS = "settings"
    const val DASHBOARD = "dashboard"
    const val REPORT = "report"

    /**
     * These prefixed keys differ from the unprefixed keys, such as "dashboardId", that the
     * navigator puts on legacy dashboard and report intents.
     */
    const val EXTRA_DASHBOARD_ID = "com.zoho.dashboards.zdapp.extra.DASHBOARD_ID"
    const val EXTRA_REPORT_ID = "com.zoho.dashboards.zdapp.extra.REPORT_ID"
    const val EXTRA_FOLDER_ID = "com.zoho.dashboards.zdapp.extra.FOLDER_ID"
    const val EXTRA_REPORT_DASHBOARD_ID = "com.zoho.dashboards.zdapp.extra.REPORT_DASHBOARD_ID"
    const val EXTRA_REPORT_CONFIG_ID = "com.zoho.dashboards.zdapp.extra.REPORT_CONFIG_ID"
    const val EXTRA_ORG_ID = "com.zoho.dashboards.zdapp.extra.ORG_ID"
    const val EXTRA_WORKSPACE_ID = "com.zoho.dashboards.zdapp.extra.WORKSPACE_ID"
    const val EXTRA_IS_GALLERY = "com.zoho.dashboards.zdapp.extra.IS_GALLERY"
    const val EXTRA_OPEN_NOTIFICATIONS_INBOX =
        "com.zoho.dashboards.zdapp.extra.OPEN_NOTIFICATIONS_INBOX"
}
