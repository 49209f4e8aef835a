/*
 * Keeps an in-memory copy of the user's notifications and notification preferences in one shared
 * object, and keeps that copy in step with the server's notification endpoint.
 * retrieveNotificationsList fills both from a single GET response. The mark, delete and preference
 * methods then send PUT or DELETE requests and change the cached items or flags. Preference
 * changes are applied locally before the request and undone if it fails. Filtering and state
 * queries read only the cache, so they show whatever the last retrieval and local edits left
 * there.
 */
package com.zoho.dashboards.notifications

import com.zoho.zdcore.notification.PreferencesType
import android.util.Log
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.notifications.utils.NotificationsUtils
import com.zoho.dashboards.notifications.view.NotificationFilterType
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

object NotificationAPI {
    /**
     * Shared cache, replaced on each successful retrieval; deleteNotifications and
     * getNotificationBy read it and markAllRead flags its items.
     */
    var notificationsList: ArrayList<NotificationModal> = ArrayList()
    var notificationPreferences : NotificationPreferences = NotificationPreferences()
    /**
     * A val initializer, so the host name is read once, when the object is first initialized.
     */
    val NOTIFICATION_URL = AppProperties.hostName + "/notification"

    val networkHandler : NetworkHandler = NetworkHandler()

    fun retrieveNotificationsList(returnBlock: (ArrayList<NotificationModal>?, ErrorType) -> Unit) {
        networkHandler.sendRequestWith(NOTIFICATION_URL, HTTPMethod.GET, null, orgId = null) { jsonObject , _ , errorType ->
            val data = jsonObject?.optJSONObject("data")
            val notificationsArray = data?.optJSONArray("notifications")
            // An error or a missing notifications array returns null and leaves the cached list
            // and preferences as they were.
            if (errorType != ErrorType.None || notificationsArray == null) {
                returnBlock(null,errorType)
                return@sendRequestWith
            }
            // The preferences block is optional; without it the previous flags are kept.
            data?.optJSONObject("preferences")?.let {
                parseNotificationPreferences(it)
            }
            notificationsList.clear()
            // The old list object is emptied before the reference is replaced, so anything still
            // holding the previous list sees it empty.
            notificationsList = parseNotificationList(notificationsArray)

            returnBlock(notificationsList,errorType)
        }
    }


    fun markAllRead(onComplete:()->Unit = {}) {
        // Local unread state is cleared before the request is sent and is not restored if the
        // request fails.
        AppDelegate.cancelNotifications()
        AppPreferencesHelper.setUnreadCount(0)
        // The callback ignores the error value, so every cached item is marked read whatever the
        // outcome.
        networkHandler.sendRequestWith(NOTIFICATION_URL, HTTPMethod.PUT, null, orgId = null) { _, _, _ ->
            notificationsList.forEach {
                it.isRead = true
            }
            onComplete()
        }
    }

    fun markAsVisited(notificationModal: NotificationModal, onComplete: () -> Unit) {

        val configObject = JSONObject()
        val notificationIds = arrayListOf<String>()
        // An item with its own id sends only that id; otherwise the ids of its viewsInfo entries
        // are sent, or an empty array when viewsInfo is null.
        if(notificationModal.id.isNotEmpty()) {
            notificationIds.add(notificationModal.id)
        } else {
            val viewsInfo = notificationModal.viewsInfo

            notificationIds.addAll(viewsInfo?.map {
                it.id
            } ?: arrayListOf())
        }
        val notificationIdsArray = JSONArray(notificationIds)

        // The type comes from the raw JSON and is 0 when absent.
        configObject.put("type", notificationModal.jsonObject.optInt("type",0))
        configObject.putOpt("notificationIds", notificationIdsArray)

        // The config JSON is URL-encoded into the query string rather than sent as a body.
        val url = NOTIFICATION_URL + "/visit?config=" + URLEncoder.encode(configObject.toString(),"UTF-8")
        // isVisited is set even when the request fails.
        networkHandler.sendRequestWith(url, HTTPMethod.PUT, null, orgId = null) { _, _, _ ->
            notificationModal.isVisited = true
            onComplete()
        }
    }

    fun deleteNotification(notificationModal: NotificationModal) {
        val configObject = JSONObject()
        configObject.put("type", "selected")
        // The whole raw notification JSON is nested as a string value.
        configObject.put("notificationInfo", notificationModal.jsonObject.toString())

        val url = NOTIFICATION_URL + "?config=" + URLEncoder.encode(configObject.toString(),"UTF-8")
        // The result is only logged; neither the caller nor the cached list is told of a failure.
        networkHandler.sendRequestWith(url, HTTPMethod.DELETE, null, orgId = null) { _, _, errorType ->
            if (errorType == ErrorType.None) {
                Log.d("PUSH_NOTIFICATION", "Notification Delete success")
            } else {
                Log.e("PUSH_NOTIFICATION", "Notification Delete Failed")
            }

        }
    }

    fun deleteNotifications(uniqueIds: Set<Int>) {
        // uniqueIDs are positions assigned by parseNotificationList, so they hold only for the
        // current list; unknown ids are ignored. Items leave the cache before the server calls and
        // are not put back on failure.
        val selectedNotifications = notificationsList.filter { it.uniqueID in uniqueIds }
        notificationsList.removeAll(selectedNotifications)
        selectedNotifications.forEach {
            deleteNotification(it)
        }
    }

    /**
     * optBoolean yields false for a missing key, so an absent flag turns that preference off.
     */
    fun parseNotificationPreferences(preferences: JSONObject) {
        notificationPreferences.ACCOUNTACTIONS = preferences.optBoolean("ACCOUNTACTIONS")
        notificationPreferences.DISCUSSIONS = preferences.optBoolean("DISCUSSIONS")
        notificationPreferences.GROUPS = preferences.optBoolean("GROUPS")
        notificationPreferences.SCHEDULEFAIL = preferences.optBoolean("SCHEDULEFAIL")
        notificationPreferences.SCHEDULESUCCESS = preferences.optBoolean("SCHEDULESUCCESS")
        notificationPreferences.SHARE = preferences.optBoolean("SHARE")
    }

    fun parseNotificationList(notificationsList: JSONArray): ArrayList<NotificationModal> {
        val arrayList : ArrayList<NotificationModal> = ArrayList()
        var unReadCount = 0
        // uniqueID comes from the raw array position, so skipped entries leave gaps: with three
        // entries and an unsupported second one, the kept items get 1 and 3.
        for (index in 0 until notificationsList.length()) {
            val notificationObject = notificationsList.optJSONObject(index) ?: continue
            val notificationModal = NotificationsUtils.prepareNotification(notificationObject)
            val notificationType = notificationModal.type
            if (!notificationType.isSupported(notificationModal.subType)) {
                continue
            }
            notificationModal.uniqueID = index + 1
            if (!notificationModal.isRead) {
                unReadCount++
            }
            arrayList.add(notificationModal)
        }
        // Only supported entries count as unread, and the stored count is overwritten on every
        // parse.
        AppPreferencesHelper.setUnreadCount(unReadCount)
        // id is a String, so the order is lexicographic: "10" sorts before "9".
        arrayList.sortBy { it.id }
        return arrayList
    }

    fun updatePreferences(preferenceType: PreferencesType, onComplete: () -> Unit) {
        // Toggled before the request so the config carries the new value; on error the previous
        // value is restored.
        val previousScheduleSuccess = notificationPreferences.SCHEDULESUCCESS
        // Both schedule flags are saved because toggling SCHEDULE twice does not restore them.
        // With success true and fail false, one toggle sets both true and a second sets both
        // false.
        val previousScheduleFail = notificationPreferences.SCHEDULEFAIL
        togglePreference(preferenceType)
        // All six flags are sent each time, not only the changed one.
        val configObject = JSONObject()
        configObject.put("share", notificationPreferences.SHARE)
        configObject.put("groups", notificationPreferences.GROUPS)
        configObject.put("discussions", notificationPreferences.DISCUSSIONS)
        configObject.put("scheduleSuccess", notificationPreferences.SCHEDULESUCCESS)
        configObject.put("scheduleFail", notificationPreferences.SCHEDULEFAIL)
        configObject.put("accountActions", notificationPreferences.ACCOUNTACTIONS)

        val url = NOTIFICATION_URL + "/preference?config=" + URLEncoder.encode(configObject.toString(),"UTF-8")
        // Snackbars are posted with runOnUiThread and appear only when an activity is current.
        networkHandler.sendRequestWith(url, HTTPMethod.PUT, null, orgId = null) { _, _, errorType ->
           if(errorType != ErrorType.None) {
               //Toggle back the preferences value
               if (preferenceType == PreferencesType.SCHEDULE) {
                   notificationPreferences.SCHEDULESUCCESS = previousScheduleSuccess
                   notificationPreferences.SCHEDULEFAIL = previousScheduleFail
               } else {
                   togglePreference(preferenceType)
               }
               DashboardUtils.getErrorMessage(errorType)?.let { errorMessage ->
                   AppDelegate.currentActivity?.runOnUiThread {
                       SimpleCustomSnackbar.make(errorMessage,false)?.show()
                   }
               }
           } else {
               AppDelegate.currentActivity?.let { activity ->
                   activity.runOnUiThread {
                       val message = activity.getString(R.string.notification_preference_update_success_message)
                       SimpleCustomSnackbar.make(message,true)?.show()
                   }
               }
           }

            // Runs on both paths, after the snackbar is posted, which may be before it shows.
            onComplete()
        }
    }

    fun togglePreference(preferenceType: PreferencesType) {
        when(preferenceType) {
            PreferencesType.SHARE -> {
                notificationPreferences.SHARE = !notificationPreferences.SHARE
            }
            PreferencesType.COMMENT -> {
                notificationPreferences.DISCUSSIONS = !notificationPreferences.DISCUSSIONS
            }

            PreferencesType.ACCOUNT -> {
                notificationPreferences.ACCOUNTACTIONS = !notificationPreferences.ACCOUNTACTIONS
            }

            PreferencesType.SCHEDULE -> {
                // SCHEDULE is one switch for both flags. If both are on, both turn off; if either
                // is off, both turn on.
                val scheduleStatus = !(notificationPreferences.SCHEDULESUCCESS  && notificationPreferences.SCHEDULEFAIL)
                notificationPreferences.SCHEDULESUCCESS = scheduleStatus
                notificationPreferences.SCHEDULEFAIL = scheduleStatus
            }

            PreferencesType.GROUP -> {
                notificationPreferences.GROUPS = !notificationPreferences.GROUPS
            }
            // This older preference set has no data-sync flag.
            else -> {}
        }
    }

    /**
     * Reads only the cached flags and makes no request.
     */
    fun getPreferenceState(preferenceType: PreferencesType) : Boolean {
        return when(preferenceType) {
            PreferencesType.SHARE -> {
                notificationPreferences.SHARE
            }
            PreferencesType.COMMENT -> {
                notificationPreferences.DISCUSSIONS
            }

            PreferencesType.ACCOUNT -> {
                notificationPreferences.ACCOUNTACTIONS
            }

            PreferencesType.SCHEDULE -> {
                // Reported as on only when both flags are on, which matches the toggle rule.
                notificationPreferences.SCHEDULEFAIL && notificationPreferences.SCHEDULESUCCESS }

            PreferencesType.GROUP -> {
                notificationPreferences.GROUPS
            }
            else -> false
        }
    }

    /**
     * The when has no else, so any new filter value must get a branch here. ALL returns the live
     * cache itself, while the other branches return new filtered lists.
     */
    fun getNotificationBy(filterType: NotificationFilterType) : List<NotificationModal> {
        return  when(filterType) {
            NotificationFilterType.SHARE -> {
                notificationsList.filter { it.type.isShareType() }
            }

            NotificationFilterType.ALERT -> {
                notificationsList.filter { it.type.isAlertType() }
            }

            NotificationFilterType.WARNING -> {
                notificationsList.filter { it.type.isWarningType() }
            }

            NotificationFilterType.COMMENT -> {
                notificationsList.filter { it.type.isCommentType() }
            }

            NotificationFilterType.ALL -> {
                notificationsList
            }

        }
    }
}
