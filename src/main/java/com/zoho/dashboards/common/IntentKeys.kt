package com.zoho.dashboards.common

import android.content.Intent

// --------------------------------- IntentKeys ---------------------------------
// Bundle/intent `putExtra("key", value)` keys.

// Core information
const val ORG_ID = "orgId"
/**
 * These string values are the contract between sender and receiver. Renaming a constant is
 * harmless, but changing a value breaks extras put on one side and read on the other.
 */
const val ZU_ID = "zuId"
const val WEB_URL = "webURL"
const val WEB_TITLE = "webTitle"

// Workspace / dashboard / report identity
const val WORKSPACE_ID = "workspaceId"
const val DASHBOARD_ID = "dashboardId"
/**
 * The value is "tabId", not the constant name, so refer to it only through the constant.
 */
const val DASHBOARD_TAB_ID = "tabId"
const val DASHBOARD_FILTER_ID = "dashboardFilterId"
const val REPORT_ID = "reportId"
const val VIEW_ID = "viewId"
const val IS_DASHBOARD = "isDashboard"

// Folder / navigation state
const val IS_FOLDER = "isFolder"
const val FOLDERS_LIST = "foldersList"
const val FOLDER_ID = "folderId"
const val FOLDER_PERMISSION = "folderPermission"
const val FOLDER_NAME = "folderName"
const val CURRENT_VIEW_FOLDER_ID = "currentViewFolderId"
const val IS_GALLERY = "isGallery"
const val OPEN_GALLERY = "OPEN_GALLERY"
const val SHOW_INSIGHTS = "SHOW_INSIGHTS"
const val IS_FROM_COMMENTS = "isFromComments"
const val IS_FROM_DEEPLINK = "isFromDeeplink"
const val CHART_TYPE = "chart_type"
const val IS_WIDGET = "isWidget"
const val DASHBOARD_THEME_MODAL = "DASHBOARD_THEME_MODAL"
const val HIDE_BACK_ICON = "HIDE_BACK_ICON"
const val DASHBOARD_PALETTE = "dashboardPalette"

// Deep links / notifications / routing
const val DEEPLINK_DATA = "deepLinkData"
const val NOTIFICATION_DATA = "notificationData"
const val DISCUSSION_ID = "discussionId"
const val COMMENT_ID = "commentId"
const val PARENT_COMMENT_ID = "parentCommentId"
const val COMMENT_MSG = "commentMsg"
const val IS_FROM_NOTIFICATION = "isFromNotificationView"

// Ask Zia / widgets
const val ZD_ASK_ZIA_WORKSPACE_NAME = "ZD_ASK_ZIA_WORKSPACE_NAME"
const val ASK_ZIA_CHART_POSITION = "askZiaChartPosition"
const val ASK_ZIA_DATA = "askZiaData"
const val IS_FROM_ASK_ZIA = "isFromAskZia"
const val IS_TABBED = "isTabbedDashboard"
const val VIEW_CONFIG_ID = "configId"
const val CONTENT_URI = "contentUri"
const val WIDGET_CONFIG_DATA = "widgetConfigData"

// Dashboard / view update
const val VIEW_NAME = "viewName"
const val VIEW_TYPE = "viewType"
const val VIEW_DESC = "viewDesc"
const val FOLDER_DESC = "folderDescription"
const val OPEN_COMMENT_VIEW = "openCommentView"
const val OPEN_WHO_CAN_ACCESS_VIEW = "OPEN_WHO_CAN_ACCESS_VIEW"
const val VIEWCONFIG = "viewConfig"
const val DASHBOARD_SETTINGS_MODAL = "DASHBOARD_SETTINGS_MODAL"
const val USERROLE_ID = "userRoleId"
const val VUD_CRITERIA = "vudCriteria"
const val FILTER_JSON = "filterJson"
const val NAME = "name"
// A cached report JSON without a top-level name carries its title under meta.title.
const val META = "meta"
const val TITLE = "title"
const val CONTACT_IMAGE = "contactImage"
const val OBJID = "objectId"
const val IS_DASH_FILTER_ENABLED = "isDashFilterEnabled"
const val IS_TIMELINE_FILTER_ENABLED = "isTimeLineFilterEnabled"

// Share / rename / download
const val IS_FROM_REPORT_VIEW = "IS_FROM_REPORT_VIEW"
const val IS_DEFAULT = "isDefaultWorkspace"
const val IS_RENAME = "isRename"
const val SHARE_MAIL_ID = "shareMailId"
const val SHARE_PERMISSION = "sharePermission"
const val DOWNLOAD_TO_DOWNLOADS = "downloadToDownloads"

const val VUD_INFO = "vudInfo"
const val DRILL_INFO = "drillInfo"
const val USER_INTERACTION = "userInteraction"

// Screenshot
const val SCREENSHOT_FEATURE = "screenshotFeature"

// Disable comment icon
const val SHOULD_DISABLE_COMMENT_ICON = "disableCommentIcon"

/**
 * Marks the intent as coming from a deep link and adds [orgId] when it parses to a valid id.
 * Unparseable, zero or -1 values are omitted.
 */
fun Intent.applyDeepLinkExtras(isFromDeepLink: Boolean, orgId: String?) {
    // This is written even when false, so receivers see an explicit value instead of their own
    // default.
    putExtra(IS_FROM_DEEPLINK, isFromDeepLink)
    // Stored as a Long, so it must be read with getLongExtra. When invalid, the extra is absent
    // and the reader's default applies.
    validOrgIdOrNull(orgId)?.let { putExtra(ORG_ID, it) }
}

// Returns the parsed org id, or null when it is missing, unparseable, 0 or -1.
fun validOrgIdOrNull(orgId: String?): Long? {
    // toLongOrNull gives null for blank, non-numeric or out-of-range input.
    val parsed = orgId?.toLongOrNull() ?: return null
    // Example: "42" gives 42 and "-5" gives -5, while "0" and "-1" give null.
    return if (parsed != 0L && parsed != -1L) parsed else null
}
