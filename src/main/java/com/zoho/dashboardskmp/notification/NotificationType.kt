/*
 * Holds the notification type codes found in serialized data and answers questions about each
 * type. Decoding reads the codes "1" to "15" through the SerialName annotations. getSubType then
 * resolves a raw integer relative to its parent type, and the NotificationSubType it returns can
 * be passed to isSupported, which decides whether the notification is handled. The is...Type
 * helpers group constants into coarser categories; for example, isShareType covers six types and
 * isAccountType covers two.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constants are encoded by their SerialName strings, not their Kotlin names, so "3" decodes to
 * SCHEDULE_SUCCESS. Renaming a constant leaves the format alone, but changing a SerialName changes
 * it.
 */
@Serializable
enum class NotificationType {
    @SerialName("1")
    Share,
    @SerialName("2")
    GroupShare,
    @SerialName("3")
    SCHEDULE_SUCCESS,
    @SerialName("4")
    Warning,
    @SerialName("5")
    Comments,
    @SerialName("6")
    AccountActions,
    @SerialName("7")
    Alert,
    @SerialName("8")
    Services,
    @SerialName("9")
    InProduct,
    @SerialName("10")
    WorkspaceAdminAccess,
    @SerialName("11")
    GENERIC,
    @SerialName("12")
    OrgAdminAccess,
    @SerialName("13")
    RequestAccess,
    @SerialName("14")
    DataSync,
    @SerialName("15")
    ManageUserActions,
    /**
     * None has no SerialName, so it is encoded under its own name rather than a numeric code.
     */
    None;

    /**
     * The first when counts only when a sub-type is given; with the default None its result is
     * thrown away and the fixed four-type list decides. So Comments is false with no sub-type but
     * true with COMMENT_LIKE, Share is true either way, and SCHEDULE_SUCCESS, Services, InProduct
     * and None are false in both cases.
     */
    fun isSupported(subType: NotificationSubType = NotificationSubType.None): Boolean {
        return when(this) {
            Share -> true
            GroupShare -> true
            Alert -> true
            Warning -> true
            WorkspaceAdminAccess -> true
            AccountActions -> true
            RequestAccess -> true
            GENERIC -> true
            OrgAdminAccess -> true
            Comments -> true
            DataSync -> true
            ManageUserActions -> true
            else -> false
        }.let {
            if (subType != NotificationSubType.None) {
                it
            } else {
                // Without a sub type only these types are supported
                listOf(Alert, RequestAccess, OrgAdminAccess, Share).contains(this)
            }
        }
    }

    /**
     * GroupShare and ManageUserActions count as share types here, although isSupported rejects
     * them when no sub-type is given.
     */
    fun isShareType() : Boolean {
        val shareTypeNotification = arrayListOf(Share, GroupShare, WorkspaceAdminAccess, OrgAdminAccess, RequestAccess, ManageUserActions)
        return shareTypeNotification.contains(this)
    }

    fun isAlertType() : Boolean {
        return this == Alert
    }

    fun isWarningType() : Boolean {
        return this == Warning
    }

    fun isCommentType() : Boolean {
        return this == Comments
    }

    /**
     * GENERIC is grouped with AccountActions, so both report as account notifications.
     */
    fun isAccountType() : Boolean {
        return this == AccountActions || this == GENERIC
    }

    fun isDataSync() : Boolean {
        return this == DataSync
    }

    /**
     * Codes are relative to the parent type: 1 is GROUPMEMBER_ADDED under GroupShare but
     * COMMENT_MESSAGE under Comments. An unmapped code yields NotificationSubType.None, and so
     * does any code for Share, Alert, RequestAccess, OrgAdminAccess, SCHEDULE_SUCCESS, Services,
     * InProduct or None. That result sends isSupported to its no-sub-type list.
     */
    fun getSubType(subType: Int): NotificationSubType {
        return when(this) {
            GroupShare -> when(subType) {
                1 -> NotificationSubType.GROUPMEMBER_ADDED
                2 -> NotificationSubType.GROUPMEMBER_REMOVED
                else -> NotificationSubType.None
            }
            Warning -> when(subType){
                1 -> NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_MSACCESSDB_IMPORT
                2 -> NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT
                3 -> NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT
                4 -> NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ODATA_IMPORT
                5 -> NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS
                6 -> NotificationSubType.ZRSCHEDULENOTIFICATION_TYPE_ANALYTICS_DB_IMPORT
                7 -> NotificationSubType.EXPORT_SCHEDULE
                8 -> NotificationSubType.DATALAKETBL_IMPORT
                9 -> NotificationSubType.MULTISHEET_IMPORT
                else -> NotificationSubType.None
            }
            // This table starts at 10, so codes 1 to 9 give None here.
            WorkspaceAdminAccess -> when(subType){
                10 -> NotificationSubType.WSADMIN_ADDED
                11 -> NotificationSubType.WSADMIN_REMOVED
                else -> NotificationSubType.None
            }
            AccountActions -> when(subType){
                1 -> NotificationSubType.AA_ADDED_USER
                2 -> NotificationSubType.AA_REMOVED_USER
                3 -> NotificationSubType.AA_CREATED_DATABASE
                4 -> NotificationSubType.AA_REMOVED_DATABASE
                5 -> NotificationSubType.AA_ACCOUNTTAKEOVER
                6 -> NotificationSubType.AA_JOINORG_INVITEUSER
                7 -> NotificationSubType.AA_REMINDER_SHARE_FOR_USER
                else -> NotificationSubType.None
            }
            // Codes 5 to 15 are unmapped while 16 and 17 are, so 5 yields None.
            GENERIC -> when(subType){
                1 -> NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS
                2 -> NotificationSubType.ZRGENERICNOTIFICATION_TYPE_PAYMENTFAILURE
                3 -> NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_FAILURE
                4 -> NotificationSubType.ZRGENERICNOTIFICATION_TYPE_TEMPLATEIMPORT
                16 -> NotificationSubType.MIGRATION_EXPORT
                17 -> NotificationSubType.MIGRATION_IMPORT
                else -> NotificationSubType.None
            }
            Comments -> when(subType){
                1 -> NotificationSubType.COMMENT_MESSAGE
                2 -> NotificationSubType.COMMENT_AT_MENTION
                3 -> NotificationSubType.COMMENT_LIKE
                4 -> NotificationSubType.COMMENT_REPLY
                5 -> NotificationSubType.COMMENT_SHARED_REPORT
                6 -> NotificationSubType.COMMENT_ATTACHMENT
                else -> NotificationSubType.None
            }

            // Unlike the other tables this one starts at 0, which is SYNC_SUCCESS.
            DataSync -> when(subType) {
                0 -> NotificationSubType.SYNC_SUCCESS
                1 -> NotificationSubType.SYNC_FAILURE
                2 -> NotificationSubType.SYNC_WARNING
                3 -> NotificationSubType.SYNC_DISABLED
                4 -> NotificationSubType.INITIALFETCH_SUCCESS
                5 -> NotificationSubType.INITIALFETCH_FAILED
                else -> NotificationSubType.None
            }

            // Mapping starts at 5; codes 0 to 4 yield None.
            ManageUserActions -> when(subType){
                5 -> NotificationSubType.MA_CHANGEROLE_USER
                6 -> NotificationSubType.MA_CHANGEROLE_ORGADMIN
                7 -> NotificationSubType.MA_CHANGEROLE_VIEWER
                8 -> NotificationSubType.MA_ADDUSER
                9 -> NotificationSubType.MA_ADDVIEWER
                10 -> NotificationSubType.MA_REMOVEUSER
                11 -> NotificationSubType.MA_ADDORGADMIN
                12 -> NotificationSubType.MA_WS_ADDUSER
                13 -> NotificationSubType.MA_WS_ADMIN
                14 -> NotificationSubType.MA_WS_CUSTOMROLE
                15 -> NotificationSubType.MA_CUSTOM_ROLE
                else -> NotificationSubType.None
            }
            else -> NotificationSubType.None
        }
    }
}
