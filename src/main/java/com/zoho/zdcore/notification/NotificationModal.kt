/*
 * Holds one notification decoded from JSON with kotlinx.serialization. Most fields default to
 * empty, zero, false or -1 when their key is absent. The initializer of metaData calls
 * parseNotificationMeta, which uses type to pick a metadata class and decodes notificationMetadata
 * into it. getNotificationSubType resolves a numeric code from subType, genericNotificationType or
 * action and maps it through type. isEqual compares a fixed set of fields and hands list and
 * schedule-metadata comparison to ShareViewModal.equals and ScheduleDetails.equals.
 */
package com.zoho.zdcore.notification

import com.zoho.zdcore.zdcommon.getJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonObject

@Serializable
class NotificationModal {
    var jsonString = ""
    var uniqueID: Int = 0
    /**
     * -1 means unset. This is the last fallback in getNotificationSubType, and it is used even
     * when it is still -1.
     */
    var action: Int = -1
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

    @JsonNames("id", "notificationID")
    var id: String = ""
    var dbId: String = ""
    var dbName: String = ""
    var orgName: String = ""
    var fromDisplayName: String = ""
    var isVisited: Boolean = false
    var isRead: Boolean = false
    val type: NotificationType = NotificationType.None
    var time: Long = 0
    var elapsedTime: String? = null
    var hasContactImage: Boolean = false
    var zsoId: Long = 0
    var fromZuId: Long = 0
    var fromEmail: String = ""
    var isSharedToGroup: Boolean = false
    var viewsInfo: ArrayList<ShareViewModal>? = null

    /**
     * When decoding, any of these keys fills subType, except "action" and
     * "genericNotificationType", which fill the properties of those names; getNotificationSubType
     * falls back to them. Its meaning depends on type.
     */
    @JsonNames(
        "notificationSubType",
        "subType",
        "genericNotificationType",
        "integrationNotificationType",
        "action",
        "scheduleNotificationType"
    )
    var subType: Int = -1
    var groupId: String = ""
    var groupName: String = ""
    var viewName: String? = null
    var childNotifications: List<IntegrationMeta> = emptyList()
    var actions: Int = 0
    var alertId: String = ""
    var subject: String = ""

    @Serializable(with = MessageSerializer::class)
    var message: String = ""
    var objId: String = ""
    var viewTitle: String = ""
    var viewType: String = ""
    var parentCommentId: String = ""
    var notificationMetadata: JsonObject? = null

    // Derived from type and notificationMetadata, which are declared above
    var metaData: NotificationMeta? = parseNotificationMeta()
    /**
     * Read only when type is GENERIC and subType is still -1.
     */
    var genericNotificationType: Int = -1
    var shareToEmail: String = ""

    /**
     * Picks the first set code in a fixed order. For example, with subType -1, type GENERIC and
     * genericNotificationType 4, the code is 4. With subType -1 and type Warning, action is used
     * even if genericNotificationType is set.
     */
    fun getNotificationSubType(): NotificationSubType {
        val code = when {
            subType != -1 -> subType
            type == NotificationType.GENERIC && genericNotificationType != -1 -> genericNotificationType
            else -> action
        }
        return type.getSubType(code)
    }

    fun isDashboard(): Boolean {
        // Plain string comparison, so any other value, including empty, gives false.
        return viewType == "7" || viewType == "9"
    }

    fun getReportType(): String {
        // Only the string "3" maps to "Pivot". Every other value, including empty, gives "None".
        return if (viewType == "3") "Pivot" else "None"
    }

    fun isEqual(notification: NotificationModal): Boolean {
        // Not every field takes part, for example jsonString, childNotifications and
        // notificationMetadata are left out. Metadata is compared only through a ScheduleDetails
        // cast, so any other metadata type reaches ScheduleDetails.equals as null.
        return notification.uniqueID == this.uniqueID && notification.id == this.id && notification.dbId == this.dbId && notification.dbName == this.dbName && notification.orgName == this.orgName && notification.fromDisplayName == this.fromDisplayName && notification.fromEmail == this.fromEmail && notification.fromZuId == this.fromZuId && notification.isVisited == this.isVisited && notification.isRead == this.isRead && notification.type == this.type && notification.time == this.time && notification.elapsedTime == this.elapsedTime && notification.viewType == this.viewType && notification.zsoId == this.zsoId && notification.isSharedToGroup == this.isSharedToGroup && notification.subType == this.subType && notification.groupId == this.groupId && notification.groupName == this.groupName && notification.viewName == this.viewName && isViewInfosEqual(notification.viewsInfo) && ScheduleDetails.equals(notification.metaData as? ScheduleDetails, metaData as? ScheduleDetails) && notification.actions == this.actions && notification.alertId == alertId && notification.subject == subject && notification.message == this.message && notification.objId == this.objId && notification.viewTitle == this.viewTitle && notification.isViewShared == this.isViewShared
    }

    private fun isViewInfosEqual(rViewsInfo: ArrayList<ShareViewModal>?): Boolean {
        // Two null lists count as equal, while a null list against a non-null one does not,
        // through the reference check in the else branch.
        if (viewsInfo != null && rViewsInfo != null) {
            if (!((viewsInfo?.size ?: 0) == rViewsInfo.size)) return false
            var isEqual = true
            for (index in 0 until (viewsInfo?.size ?: 0)) {
                // Once a pair differs, the next pass breaks out. With two lists of size 2 that
                // differ at index 0, isEqual becomes false there, index 1 breaks, and the method
                // returns false.
                if (isEqual) {
                    isEqual = ShareViewModal.equals(viewsInfo?.getOrNull(index), rViewsInfo.getOrNull(index))
                } else {
                    isEqual = false
                    break
                }
            }
            return isEqual
        } else {
            return viewsInfo == rViewsInfo
        }
    }

    /**
     * Each branch turns notificationMetadata back into a string and decodes it with the Json from
     * getJson. When notificationMetadata is null, "{}" is decoded, which gives an object with
     * default values rather than null. Malformed or mismatched metadata makes decodeFromString
     * throw a SerializationException. Types with no branch return null.
     */
    fun parseNotificationMeta(): NotificationMeta? {
        return when (type) {
            NotificationType.Warning -> {
                getJson().run { serializersModule
                    return@run decodeFromString(ScheduleDetails.serializer(), notificationMetadata?.toString() ?: "{}")
                }
            }

            NotificationType.Comments -> {
                getJson().run { serializersModule
                    return@run decodeFromString(CommentDetails.serializer(), notificationMetadata?.toString() ?: "{}")
                }
            }

            NotificationType.DataSync -> {
                getJson().run { serializersModule
                    return@run decodeFromString(IntegrationMeta.serializer(), notificationMetadata?.toString() ?: "{}")
                }
            }

            NotificationType.GENERIC -> {
                getJson().run { serializersModule
                    return@run decodeFromString(MigrationMeta.serializer(), notificationMetadata?.toString() ?: "{}")
                }
            }

            NotificationType.ManageUserActions -> {
                getJson().run { serializersModule
                    return@run decodeFromString(PreviousRoleData.serializer(), notificationMetadata?.toString() ?: "{}")
                }
            }

            NotificationType.AccountActions -> {
                // This branch depends on getNotificationSubType, so it reads subType,
                // genericNotificationType and action as they stand when it runs. Only this one
                // subtype decodes as ShareAccountMeta, and every other AccountActions subtype uses
                // AccountMetaData.
                if (getNotificationSubType() == NotificationSubType.AA_REMINDER_SHARE_FOR_USER) {
                    getJson().run { serializersModule
                        return@run decodeFromString(ShareAccountMeta.serializer(), notificationMetadata?.toString() ?: "{}")
                    }
                } else {
                    getJson().run { serializersModule
                        return@run decodeFromString(AccountMetaData.serializer(), notificationMetadata?.toString() ?: "{}")
                    }
                }
            }

            else -> {
                null
            }
        }
    }

}
