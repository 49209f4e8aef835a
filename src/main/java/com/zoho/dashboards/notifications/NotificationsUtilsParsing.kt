package com.zoho.dashboards.notifications

import com.zoho.dashboards.notifications.utils.NotificationsUtils
import org.json.JSONArray
import org.json.JSONObject

// NotificationsUtils' parsers for the older notification list (NotificationAPI, SharedViewsListActivity): they read
// the server's notification JSON (the keys the zdcore NotificationModal / ShareViewModal decode) into this package's
// NotificationModal and ShareViewModal.

/**
 * One server notification. The type and subtype come from NotificationType.getType; an unmapped subtype stays None.
 * uniqueID and elapsedTime are left to the caller.
 */
fun NotificationsUtils.Companion.prepareNotification(notificationObject: JSONObject): NotificationModal {
    val notification = NotificationModal(notificationObject)
    notification.id = notificationObject.optString("id", notificationObject.optString("notificationID"))
    notification.viewName = if (notificationObject.has("viewName")) notificationObject.optString("viewName") else null
    notification.viewType = notificationObject.optInt("viewType")
    notification.zsoId = notificationObject.optInt("zsoId")
    notification.dbId = notificationObject.optString("dbId")
    notification.dbName = notificationObject.optString("dbName")
    notification.orgName = notificationObject.optString("orgName")
    notification.fromDisplayName = notificationObject.optString("fromDisplayName")
    notification.fromZuId = notificationObject.optLong("fromZuId")
    notification.fromEmail = notificationObject.optString("fromEmail")
    notification.isSharedToGroup = notificationObject.optBoolean("isSharedToGroup")
    notification.isVisited = notificationObject.optBoolean("isVisited")
    notification.isRead = notificationObject.optBoolean("isRead")
    notification.time = notificationObject.optLong("time")
    notification.hasContactImage = notificationObject.optBoolean("hasContactImage")
    notification.groupId = notificationObject.optString("groupId")
    notification.groupName = notificationObject.optString("groupName")
    notification.actions = notificationObject.optInt("actions")
    notification.alertId = notificationObject.optString("alertId")
    notification.subject = notificationObject.optString("subject")
    notification.message = notificationObject.optString("message")
    notification.objId = notificationObject.optString("objId")
    notification.viewTitle = notificationObject.optString("viewTitle")
    val subTypeKey = listOf("notificationSubType", "subType", "scheduleNotificationType").firstOrNull { notificationObject.has(it) }
    val (type, subType) = NotificationType.getType(notificationObject.optInt("type"), subTypeKey?.let { notificationObject.optInt(it) })
    notification.type = type
    notification.subType = subType ?: NotificationSubType.None
    notification.viewsInfo = notificationObject.optJSONArray("viewsInfo")?.let {
        prepareShareViewModals(it.toString(), notification.dbId.toLongOrNull() ?: 0)
    }
    // Schedule warnings carry their details in the notification's metadata.
    if (type == NotificationType.Warning) {
        val metadata = notificationObject.optJSONObject("notificationMetadata") ?: JSONObject()
        notification.scheduleDetails = ScheduleDetails().apply {
            dataURL = metadata.optString("dataURL")
            scheduleType = metadata.optString("scheduleType")
            fileType = metadata.optString("fileType")
            connectorName = metadata.optString("connectorName")
            lastFailureTime = metadata.optString("lastFailureTime")
            databridgeName = metadata.optString("databridgeName")
            errorMsg = metadata.optString("errorMsg")
        }
    }
    return notification
}

/**
 * The shared views of a notification, from the JSON array text of its viewsInfo. Every view takes the given
 * workspace id. Text that is not a JSON array gives an empty list.
 */
fun NotificationsUtils.Companion.prepareShareViewModals(viewsInfo: String, workspaceId: Long): ArrayList<ShareViewModal> {
    val shareViewModals = ArrayList<ShareViewModal>()
    val viewsArray = try { JSONArray(viewsInfo) } catch (e: Exception) { return shareViewModals }
    for (index in 0 until viewsArray.length()) {
        val viewObject = viewsArray.optJSONObject(index) ?: continue
        shareViewModals.add(ShareViewModal().apply {
            this.workspaceId = workspaceId
            viewId = viewObject.optString("viewId")
            displayName = viewObject.optString("displayName")
            description = viewObject.optString("description")
            viewType = viewObject.optInt("viewType")
            sharedTime = viewObject.optLong("sharedTime")
            id = viewObject.optString("id")
        })
    }
    return shareViewModals
}
