/*
 * Holds one notification as mutable fields with defaults, along with the JSONObject it is built
 * from. isEqual compares it field by field with another instance. The viewsInfo list is compared
 * through isViewInfosEqual, and scheduleDetails through ScheduleDetails.equals. The jsonObject
 * itself is not part of that comparison, so two instances built from different JSON can still
 * match.
 */
package com.zoho.dashboards.notifications

import org.json.JSONObject

class NotificationModal(val jsonObject: JSONObject) {

    var id: String = ""
    var viewName: String ?= null
    var viewType: Int = 0
    var zsoId: Int = 0
    var dbId: String = ""
    var dbName: String = ""
    var orgName: String = ""
    var fromDisplayName: String = ""
    var type: NotificationType = NotificationType.None
    var fromZuId: Long = 0
    var fromEmail: String = ""
    var isSharedToGroup: Boolean = false
    var isVisited: Boolean = false
    var isRead: Boolean = false
    var time: Long = 0
    var uniqueID: Int = 0
    var elapsedTime: String ?= null
    var subType: NotificationSubType = NotificationSubType.None
    var hasContactImage: Boolean = false
    var groupId: String = ""
    var groupName: String = ""
    var viewsInfo: ArrayList<ShareViewModal> ?= null
    var scheduleDetails: ScheduleDetails ?= null
    var actions: Int = 0
    var alertId: String = ""
    var subject: String = ""
    var message: String = ""
    var objId: String = ""
    var viewTitle: String = ""


    /**
     * Returns true only when every listed field matches. Primitives and strings are compared by
     * value, and elapsedTime and viewName also match when both are null. The list and schedule
     * fields are delegated to their helpers, so a difference in any nested view or schedule field
     * makes the whole result false.
     */
    fun isEqual(notification: NotificationModal): Boolean {
        return (notification.uniqueID == uniqueID && notification.id == id &&
                notification.dbId == dbId && notification.dbName == dbName && notification.orgName == orgName &&
                notification.fromDisplayName == fromDisplayName && notification.fromEmail == fromEmail &&
                notification.fromZuId == fromZuId && notification.isVisited == isVisited &&
                notification.isRead == isRead && notification.type == type && notification.time == time &&
                notification.elapsedTime == elapsedTime && notification.viewType == viewType &&
                notification.zsoId == zsoId && notification.isSharedToGroup == isSharedToGroup &&
                notification.subType == subType && notification.groupId == groupId &&
                notification.groupName == groupName && notification.viewName == viewName && isViewInfosEqual(notification.viewsInfo) &&
                ScheduleDetails.equals(notification.scheduleDetails, scheduleDetails) && notification.actions == actions &&
                notification.alertId == alertId && notification.subject == subject && notification.message == message &&
                notification.objId == objId && notification.viewTitle == viewTitle)
    }

    /**
     * Two non-null lists match when they have the same size and each index pair passes
     * ShareViewModal.equals. Two empty lists match. If either list is null, they match only when
     * both are null, so null against an empty list gives false.
     */
    private fun isViewInfosEqual(rViewsInfo: ArrayList<ShareViewModal>?): Boolean {
        return if (viewsInfo != null && rViewsInfo != null) {
            viewsInfo?.let { lViewsInfo ->
                rViewsInfo.let { rViewsInfo ->
                    if (lViewsInfo.size == rViewsInfo.size) {
                        // Once one pair differs, isEqual stays false and later indices are no
                        // longer compared, though the loop still runs to the end.
                        var isEqual = true
                        (0 until lViewsInfo.size).map { index ->
                            if (isEqual) {
                                isEqual = ShareViewModal.equals(lViewsInfo.getOrNull(index), rViewsInfo.getOrNull(index))
                            }
                        }
                        isEqual
                    } else false
                }
            } ?: false
        } else viewsInfo == rViewsInfo
    }
}
