/*
 * Holds one notification decoded from JSON, with fields for several notification kinds side by
 * side. The kind in type, together with a sub type that may come from any of several JSON keys,
 * decides how the raw notificationMetadata object is decoded into the typed metaData value.
 * isEqual compares two instances field by field, using private and companion helpers for the view
 * list and for schedule metadata.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonObject

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class NotificationModal constructor() {

    var jsonString: String = ""

    var uniqueID = 0

    var action = -1
    var connDBInfoId: String = ""
    var connectorService: String = ""
    var errorMessage: String = ""
    var versionId: String = ""
    var connectorName: String = ""
    var timeVal: String = ""
    var wsName: String = ""
    var roleName: String = ""
    var isViewShared: Boolean = false
    var DBID: Long = 0
    var OBJID: Long = 0
    /**
     * Either the "id" or the "notificationID" key fills this field when decoding.
     */
    @JsonNames("id", "notificationID")
    var id: String = ""
    var dbId: String = ""
    var dbName: String = ""
    var orgName: String = ""
    var fromDisplayName: String = ""
    var isVisited: Boolean = false
    var isRead: Boolean = false
    /**
     * Declared val, so after construction it keeps the decoded value or the None default.
     */
    val type: NotificationType = NotificationType.None

    var time: Long = 0
    var elapsedTime: String? = null
    var hasContactImage: Boolean = false
    var zsoId: Long = 0
    var fromZuId: Long = 0
    var fromEmail: String = ""
    var isSharedToGroup: Boolean = false
    var viewsInfo: ArrayList<ShareViewModal>? = null

    // Sub type may arrive under any of several keys depending on the notification kind
    @JsonNames(
        "notificationSubType", "subType", "genericNotificationType", "integrationNotificationType",
        "action", "scheduleNotificationType"
    )
    /**
     * -1 means no sub type arrived under any listed key, which makes notificationSubType fall back
     * to other fields.
     */
    var subType: Int = -1

    /**
     * Picks the first usable code: subType when set, then genericNotificationType for GENERIC
     * notifications, else action. For example, with subType -1, type GENERIC and
     * genericNotificationType 3, it maps 3; with type Comments it maps action instead.
     */
    val notificationSubType: NotificationSubType
        get() = type.getSubType(when {
            subType != -1 -> subType
            type == NotificationType.GENERIC && genericNotificationType != -1 -> genericNotificationType
            else -> action
        })
    var groupId: String = ""
    var groupName: String = ""
    var viewName: String? = null
    var childNotifications: List<IntegrationMeta> = emptyList()

    var actions = 0
    var alertId: String = ""
    var subject: String = ""

    @Serializable(with = MessageSerializer::class)
    var message: String = ""
    var objId: String = ""

    var viewTitle: String = ""
    var viewType = ""
    var parentCommentId: String = ""
    var notificationMetadata: JsonObject? = null

    /**
     * Computed once from the field values present when the object is built; later changes to type
     * or notificationMetadata do not refresh it. With the no-argument constructor, type is None,
     * so this starts as null.
     */
    var metaData: NotificationMeta? = parseNotificationMeta()

    val isDashboard: Boolean get() = viewType == "7" || viewType == "9"

    var genericNotificationType: Int = -1

    var shareToEmail: String = ""

    /**
     * Not every field takes part: jsonString, wsName, childNotifications and notificationMetadata,
     * among others, are not compared, and metaData only counts through ScheduleDetails casts.
     */
    fun isEqual(notification: NotificationModal): Boolean {
        return notification.uniqueID == uniqueID && notification.id == this.id &&
                notification.dbId == this.dbId && notification.dbName == this.dbName &&
                notification.orgName == this.orgName && notification.fromDisplayName == this.fromDisplayName &&
                notification.fromEmail == this.fromEmail && notification.fromZuId == this.fromZuId &&
                notification.isVisited == this.isVisited && notification.isRead == this.isRead &&
                notification.type == this.type && notification.time == this.time &&
                notification.elapsedTime == this.elapsedTime && notification.viewType == this.viewType &&
                notification.zsoId == this.zsoId && notification.isSharedToGroup == this.isSharedToGroup &&
                notification.subType == this.subType &&
                notification.groupId == this.groupId && notification.groupName == this.groupName &&
                notification.viewName == this.viewName &&
                isViewInfosEqual(notification.viewsInfo) &&
                ScheduleDetails.equals(notification.metaData as? ScheduleDetails, this.metaData as? ScheduleDetails) &&
                notification.actions == this.actions && notification.alertId == this.alertId &&
                notification.subject == this.subject &&
                notification.message == this.message &&
                notification.objId == this.objId &&
                notification.viewTitle == this.viewTitle &&
                notification.isViewShared == this.isViewShared
    }

    /**
     * When both lists exist, they must have the same size and match index by index through
     * ShareViewModal.equals, stopping at the first mismatch. Otherwise the result is true only
     * when both are null, so null against an empty list gives false.
     */
    private fun isViewInfosEqual(rViewsInfo: ArrayList<ShareViewModal>?): Boolean {
        if (this.viewsInfo != null && rViewsInfo != null) {
            if (viewsInfo?.size != rViewsInfo.size) return false
            var isEqual = true
            for (i in 0 until (this.viewsInfo?.size ?: 0)) {
                if (isEqual) isEqual = ShareViewModal.equals(this.viewsInfo?.getOrNull(i), rViewsInfo.getOrNull(i))
                else break
            }
            return isEqual

        } else {
            return this.viewsInfo == rViewsInfo
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun parseNotificationMeta(): NotificationMeta? {
        // A missing notificationMetadata is decoded from "{}", so the chosen class is built from
        // its own defaults. Types not listed here give null.
        return when (type) {
            NotificationType.Comments -> NotificationApi.json.decodeFromString<CommentDetails>(
                notificationMetadata?.toString() ?: "{}"
            )

            NotificationType.Warning -> NotificationApi.json.decodeFromString<ScheduleDetails>(
                notificationMetadata?.toString() ?: "{}"
            )

            NotificationType.DataSync -> NotificationApi.json.decodeFromString<IntegrationMeta>(
                notificationMetadata?.toString() ?: "{}"
            )

            NotificationType.GENERIC -> NotificationApi.json.decodeFromString<MigrationMeta>(
                notificationMetadata?.toString() ?: "{}"
            )

            NotificationType.ManageUserActions -> NotificationApi.json.decodeFromString<PreviousRoleData>(
                notificationMetadata?.toString() ?: "{}"
            )

            // AccountActions is the only branch that also looks at the sub type: the share
            // reminder sub type decodes ShareAccountMeta, and any other sub type decodes
            // AccountMetaData.
            NotificationType.AccountActions ->
                if (notificationSubType == NotificationSubType.AA_REMINDER_SHARE_FOR_USER)
                    NotificationApi.json.decodeFromString<ShareAccountMeta>(
                        notificationMetadata?.toString() ?: "{}"
                    )
                else
                    NotificationApi.json.decodeFromString<AccountMetaData>(
                        notificationMetadata?.toString() ?: "{}"
                    )

            else -> null
        }
    }
}
