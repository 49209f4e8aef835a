/*
 * Holds one notification as a flat JSON record and turns it into type-specific forms. Every key
 * has a default, so a payload that lacks a key still decodes. `notificationData` encodes the whole
 * DTO again and decodes that text as the payload class for `type`, keeping the result once built.
 * `sourceActionType` picks one of three integer codes, `action`, `subtype` and `type1`, in an
 * order that depends on `type`, then maps that code to a sub-type through a table kept for each
 * type. `parseNotificationMetadata` decodes only the `zellejson` object with `JsonConfig.json` and
 * returns null instead of throwing.
 */
package unnamed

import com.zoho.zdcore.notification.NotificationType
import com.zoho.zdcore.notification.ShareViewModal
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import com.zoho.zdcore.notification.NotificationSubType as NotificationAction

/**
 * Reads the whole notification JSON as the type-specific payload class, which takes only the keys
 * it knows.
 */
private val notificationJson = Json { ignoreUnknownKeys = true }

/**
 * Keys missing from the JSON fall back to the defaults shown. The three integer codes `action`,
 * `subType` and `genericNotificationType` default to -1, while `actions` defaults to 0. `type`
 * defaults to `NotificationType.None`, which takes the `else` branches below.
 */
@Serializable
data class ZDNotificationDTO(
    @SerialName("action") val action : Int = -1,
    @SerialName("ConnDBInfoId") val connDBInfoId : String = "",
    @SerialName("ConnectorService") val connectorService : String = "",
    @SerialName("errorMessage") val errorMessage : String = "",
    @SerialName("versionId") val versionId : String = "",
    @SerialName("ConnectorName") val connectorName : String = "",
    @SerialName("timeVal") val timeVal : String = "",
    @SerialName("wsname") val wsName : String = "",
    @SerialName("roleName") val roleName : String = "",
    @SerialName("isViewShared") val isViewShared : Boolean = false,
    @SerialName("dbIdLong") val dbIdLong : Long = 0,
    @SerialName("objIdLong") val objIdLong : Long = 0,
    @SerialName("id") val id : String = "",
    @SerialName("dbid") val dbId : String = "",
    @SerialName("dbname") val dbName : String = "",
    @SerialName("orgname") val orgName : String = "",
    @SerialName("fromDisplayname") val fromDisplayName : String = "",
    @SerialName("isVisited") val isVisited : Boolean = false,
    @SerialName("isRead") val isRead : Boolean = false,
    @SerialName("type") val type : NotificationType = NotificationType.None,
    @SerialName("time") val time : Long = 0,
    @SerialName("elapsedTime") val elapsedTime : String? = null,
    @SerialName("hascontactimage") val hasContactImage : Boolean = false,
    @SerialName("zsoid") val zsoId : Long = 0,
    @SerialName("fromZUid") val fromZuId : Long = 0,
    @SerialName("fromEmail") val fromEmail : String = "",
    @SerialName("isSharedToGroup") val isSharedToGroup : Boolean = false,
    @SerialName("viewnames") val viewsInfo : List<ShareViewModal>? = null,
    @SerialName("subtype") val subType : Int = -1,
    @SerialName("groupid") val groupId : String = "",
    @SerialName("groupname") val groupName : String = "",
    @SerialName("views") val viewName : String? = null,
    @SerialName("childNotifications") val childNotifications : List<Long> = emptyList(), // Long List
    @SerialName("actions") val actions : Int = 0,
    @SerialName("alertId") val alertId : String = "",
    @SerialName("subject") val subject : String = "",
    @SerialName("message") val message : String = "",
    @SerialName("viewid") val objId : String = "",
    @SerialName("viewtitle") val viewTitle : String = "",
    @SerialName("viewtype") val viewType : String = "",
    @SerialName("parentCommentId") val parentCommentId : String = "",
    @SerialName("zellejson") val notificationMetadata : JsonObject? = null,
    @SerialName("type1") val genericNotificationType : Int = -1,
    @SerialName("shareemail") val shareToEmail : String = "",
    @SerialName("zu_status") val userInvitedStatusInOrg : String = ""
) {

    // Built on first read and then cached, because `lazy` runs its block once. If the block
    // throws, nothing is cached and the next read runs it again. The anonymous `object` only
    // delegates to the payload's generated `serializer()`. Types with no branch here, such as
    // `GroupShare` and `WorkspaceAdminAccess`, get a new `ZDUnknownNotificationSerializer` with no
    // decoding.
    val notificationData: NotificationBase by lazy {
        when (type) {
            // `encodeToString(this)` writes the DTO under its serial names, such as `dbid` and
            // `zellejson`, so the payload class sees the same keys the server sent. With the
            // default `encodeDefaults = false`, fields still at their default are left out of the
            // text. The payload class then falls back to its own defaults for them, and
            // `ignoreUnknownKeys` drops the keys it does not declare.
            NotificationType.ManageUserActions -> notificationJson.decodeFromString(object : DeserializationStrategy<ManageUserNotificationSerializer> by ManageUserNotificationSerializer.serializer() {}, notificationJson.encodeToString(this))
            NotificationType.AccountActions -> notificationJson.decodeFromString(object : DeserializationStrategy<AccountNotificationSerializer> by AccountNotificationSerializer.serializer() {}, notificationJson.encodeToString(this))
            NotificationType.GENERIC -> notificationJson.decodeFromString(object : DeserializationStrategy<GenericNotificationSerializer> by GenericNotificationSerializer.serializer() {}, notificationJson.encodeToString(this))
            // DataSync payloads decode as `NotificationIntegrationMeta`, unlike the other
            // branches, which use a serializer class named after their type.
            NotificationType.DataSync -> notificationJson.decodeFromString(object : DeserializationStrategy<NotificationIntegrationMeta> by NotificationIntegrationMeta.serializer() {}, notificationJson.encodeToString(this))
            NotificationType.Warning -> notificationJson.decodeFromString(object : DeserializationStrategy<WarningNotificationSerializer> by WarningNotificationSerializer.serializer() {}, notificationJson.encodeToString(this))
            NotificationType.Comments -> notificationJson.decodeFromString(object : DeserializationStrategy<CommentNotificationSerializer> by CommentNotificationSerializer.serializer() {}, notificationJson.encodeToString(this))
            else -> ZDUnknownNotificationSerializer()
        }
    }

    // A getter with no backing field, so it is recomputed on every read, including the read made
    // inside `parseNotificationMetadata`. It works in two steps: first choose which code counts
    // for this type, then translate that code through the table for the type. For example, a
    // `Warning` whose resolved code is 3 gives `ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT`.
    val sourceActionType: NotificationAction
        get() {
            // Which of the three codes takes precedence depends on the notification type
            val resolvedAction = when (type) {
                // GENERIC checks `type1` first, then `subtype`, then `action`.
                NotificationType.GENERIC ->
                    firstNonNegative(genericNotificationType, subType, action)
                // These three types check `action` before `subtype` and `type1`.
                NotificationType.Comments, NotificationType.Warning, NotificationType.DataSync ->
                    firstNonNegative(action, subType, genericNotificationType)
                else ->
                    firstNonNegative(subType, action, genericNotificationType)
            }
            // Any code missing from a type's table, and any type with no branch of its own, gives
            // `NotificationAction.None`. The same number means different things under different
            // types: 5 is `COMMENT_SHARED_REPORT` for Comments but `MA_CHANGEROLE_USER` for
            // ManageUserActions.
            return when (type) {
                NotificationType.GroupShare -> {
                    when (resolvedAction) {
                        1 -> NotificationAction.GROUPMEMBER_ADDED
                        2 -> NotificationAction.GROUPMEMBER_REMOVED
                        else -> NotificationAction.None
                    }
                }
                NotificationType.Warning -> {
                    when (resolvedAction) {
                        1 -> NotificationAction.ZRSCHEDULENOTIFICATION_TYPE_MSACCESSDB_IMPORT
                        2 -> NotificationAction.ZRSCHEDULENOTIFICATION_TYPE_WEB_IMPORT
                        3 -> NotificationAction.ZRSCHEDULENOTIFICATION_TYPE_CLOUD_DB_IMPORT
                        4 -> NotificationAction.ZRSCHEDULENOTIFICATION_TYPE_ODATA_IMPORT
                        5 -> NotificationAction.ZRSCHEDULENOTIFICATION_TYPE_CONNECTOR_INTEGRATIONS
                        6 -> NotificationAction.ZRSCHEDULENOTIFICATION_TYPE_ANALYTICS_DB_IMPORT
                        7 -> NotificationAction.EXPORT_SCHEDULE
                        8 -> NotificationAction.DATALAKETBL_IMPORT
                        9 -> NotificationAction.MULTISHEET_IMPORT
                        else -> NotificationAction.None
                    }
                }
                NotificationType.Comments -> {
                    when (resolvedAction) {
                        1 -> NotificationAction.COMMENT_MESSAGE
                        2 -> NotificationAction.COMMENT_AT_MENTION
                        3 -> NotificationAction.COMMENT_LIKE
                        4 -> NotificationAction.COMMENT_REPLY
                        5 -> NotificationAction.COMMENT_SHARED_REPORT
                        6 -> NotificationAction.COMMENT_ATTACHMENT
                        else -> NotificationAction.None
                    }
                }
                // This table only knows 10 and 11, so a resolved code of 1 or 2 gives `None` here.
                NotificationType.WorkspaceAdminAccess -> {
                    when (resolvedAction) {
                        10 -> NotificationAction.WSADMIN_ADDED
                        11 -> NotificationAction.WSADMIN_REMOVED
                        else -> NotificationAction.None
                    }
                }
                // Codes 5 to 15 have no entry for GENERIC and give `None`.
                NotificationType.GENERIC -> {
                    when (resolvedAction) {
                        1 -> NotificationAction.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS
                        2 -> NotificationAction.ZRGENERICNOTIFICATION_TYPE_PAYMENTFAILURE
                        3 -> NotificationAction.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_FAILURE
                        4 -> NotificationAction.ZRGENERICNOTIFICATION_TYPE_TEMPLATEIMPORT
                        16 -> NotificationAction.MIGRATION_EXPORT
                        17 -> NotificationAction.MIGRATION_IMPORT
                        else -> NotificationAction.None
                    }
                }
                NotificationType.DataSync -> {
                    when (resolvedAction) {
                        // DataSync is the only table where 0 is a real code, so a zero `action`
                        // here means sync success and not `None`.
                        0 -> NotificationAction.SYNC_SUCCESS
                        1 -> NotificationAction.SYNC_FAILURE
                        2 -> NotificationAction.SYNC_WARNING
                        3 -> NotificationAction.SYNC_DISABLED
                        4 -> NotificationAction.INITIALFETCH_SUCCESS
                        5 -> NotificationAction.INITIALFETCH_FAILED
                        else -> NotificationAction.None
                    }
                }
                // This table starts at 5, so codes 1 to 4 give `None`.
                NotificationType.ManageUserActions -> {
                    when (resolvedAction) {
                        5 -> NotificationAction.MA_CHANGEROLE_USER
                        6 -> NotificationAction.MA_CHANGEROLE_ORGADMIN
                        7 -> NotificationAction.MA_CHANGEROLE_VIEWER
                        8 -> NotificationAction.MA_ADDUSER
                        9 -> NotificationAction.MA_ADDVIEWER
                        10 -> NotificationAction.MA_REMOVEUSER
                        11 -> NotificationAction.MA_ADDORGADMIN
                        12 -> NotificationAction.MA_WS_ADDUSER
                        13 -> NotificationAction.MA_WS_ADMIN
                        14 -> NotificationAction.MA_WS_CUSTOMROLE
                        15 -> NotificationAction.MA_CUSTOM_ROLE
                        else -> NotificationAction.None
                    }
                }
                NotificationType.AccountActions -> {
                    when (resolvedAction) {
                        1 -> NotificationAction.AA_ADDED_USER
                        2 -> NotificationAction.AA_REMOVED_USER
                        3 -> NotificationAction.AA_CREATED_DATABASE
                        4 -> NotificationAction.AA_REMOVED_DATABASE
                        5 -> NotificationAction.AA_ACCOUNTTAKEOVER
                        6 -> NotificationAction.AA_JOINORG_INVITEUSER
                        7 -> NotificationAction.AA_REMINDER_SHARE_FOR_USER
                        else -> NotificationAction.None
                    }
                }
                else -> NotificationAction.None
            }
        }

    /** The notification's id (the "id" key). */
    val notificationId: String
        get() = id

    /** The mail id the view was shared with (the "shareemail" key); empty when none. */
    val shareMailId: String
        get() = shareToEmail

    // Only the exact strings "7" and "9" match. The empty default, " 7" and "07" all give false.
    fun isViewType(): Boolean {
        return viewType == "7" || viewType == "9"
    }

    // Returns null in three cases: when `zellejson` is absent or JSON null, when `type` has no
    // branch, or when decoding throws. Callers therefore cannot tell a missing payload from a
    // malformed one.
    fun parseNotificationMetadata(): NotificationBase? {
        if (notificationMetadata == null) return null
        return try {
            when (this.type) {
                // This decodes with JsonConfig.json from the zellejson object, unlike
                // notificationData, which uses notificationJson on the whole DTO. The two results
                // can differ for the same notification.
                NotificationType.GENERIC -> JsonConfig.json.decodeFromJsonElement<GenericNotificationSerializer>(notificationMetadata)
                // Decodes the nested `zellejson` object alone, so keys that sit only at the top
                // level of the DTO are not visible to the payload class here.
                NotificationType.ManageUserActions -> JsonConfig.json.decodeFromJsonElement<ManageUserNotificationSerializer>(notificationMetadata)
                // The serializer for AccountActions depends on the resolved code. Under the
                // `subtype`-first order, a code of 7 maps to `AA_REMINDER_SHARE_FOR_USER` and
                // picks the reminder class; any other code picks `AccountNotificationSerializer`.
                NotificationType.AccountActions -> if (sourceActionType == NotificationAction.AA_REMINDER_SHARE_FOR_USER) JsonConfig.json.decodeFromJsonElement<AccountReminderNotificationSerializer>(notificationMetadata) else JsonConfig.json.decodeFromJsonElement<AccountNotificationSerializer>(notificationMetadata)
                NotificationType.DataSync -> JsonConfig.json.decodeFromJsonElement<NotificationIntegrationMeta>(notificationMetadata)
                NotificationType.Comments -> JsonConfig.json.decodeFromJsonElement<CommentNotificationSerializer>(notificationMetadata)
                // Warning metadata decodes as `WarningNotificationSerializer`, the same class
                // `notificationData` uses for Warning. The two results can still differ, because
                // the source object and the `Json` settings differ.
                NotificationType.Warning -> JsonConfig.json.decodeFromJsonElement<WarningNotificationSerializer>(notificationMetadata)
                else -> null
            }
        } catch (e: Throwable) {
            // Catching `Throwable` also turns errors that are not exceptions into null, along with
            // decoding failures.
            null
        }
    }
}
