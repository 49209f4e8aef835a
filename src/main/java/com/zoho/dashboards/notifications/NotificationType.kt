/*
 * Maps numeric notification codes to a NotificationType and an optional NotificationSubType. It
 * also gives predicates for grouping types. getType is the entry point for turning raw codes into
 * enum values. The instance methods then classify the result.
 */
package com.zoho.dashboards.notifications

enum class NotificationType {
    Share, GroupShare, Warning, Comments, AccountActions, Alert, WorkspaceAdminAccess, Account, OrgAdminAccess, RequestAccess, None;

    /**
     * The subType argument is ignored, so the answer depends only on the type. RequestAccess is
     * not in this set even though isShareType counts it as a share.
     */
    fun isSupported(subType: NotificationSubType): Boolean {
        return when (this) {
            Share, GroupShare, Alert, Warning, WorkspaceAdminAccess, OrgAdminAccess -> true
            else -> false
        }
    }

    /**
     * Builds a new list on each call and checks membership, covering the three access types as
     * well as the two share types.
     */
    fun isShareType(): Boolean {
        return arrayListOf(Share, GroupShare, WorkspaceAdminAccess, OrgAdminAccess, RequestAccess).contains(this)
    }

    fun isAlertType(): Boolean {
        return this == Alert
    }

    fun isWarningType(): Boolean {
        return this == Warning
    }

    fun isCommentType(): Boolean {
        return this == Comments
    }

    companion object {
        /**
         * The subtype is read only for types 2, 4 and 10. For example, getType(4, 3) gives Warning
         * with ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT, while getType(4, 9) gives Warning with
         * a null subtype. An unlisted type such as 3 gives None with null.
         */
        fun getType(type: Int, subtype: Int?): Pair<NotificationType, NotificationSubType?> {
            when(type) {
                1 -> return Pair(Share, null)
                2 -> {
                    when(subtype) {
                        1 -> return Pair(GroupShare, NotificationSubType.GROUPMEMBER_ADDED)
                        2 -> return Pair(GroupShare, NotificationSubType.GROUPMEMBER_REMOVED)
                        else -> return Pair(GroupShare, null)
                    }
                }
                4 -> {
                    when(subtype) {
                        1 -> return Pair(Warning, NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_MSACCESSDB_IMPORT)
                        2 -> return Pair(Warning, NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT)
                        3 -> return Pair(Warning, NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT)
                        4 -> return Pair(Warning, NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ODATA_IMPORT)
                        5 -> return Pair(Warning, NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS)
                        6 -> return Pair(Warning, NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ANALYTICS_DB_IMPORT)
                        else -> return Pair(Warning, null)
                    }
                }
                7 -> return Pair(NotificationType.Alert, null)
                10 -> {
                    when(subtype) {
                        10 -> return Pair(WorkspaceAdminAccess, NotificationSubType.WSADMIN_ADDED)
                        11 -> return Pair(WorkspaceAdminAccess, NotificationSubType.WSADMIN_REMOVED)
                        else -> return Pair(WorkspaceAdminAccess, null)
                    }
                }
                12 -> return Pair(OrgAdminAccess, null)
                13 -> return Pair(RequestAccess, null)
                else -> return Pair(None, null)
            }
        }
    }
}
