/*
 * Keeps one shared, in-memory copy of the user's notifications and notification preferences, and
 * keeps it in step with the server through requests built on the service's host name.
 * retrieveNotificationsList fills the list and gives each kept item a position-based uniqueID.
 * deleteNotifications, markAllRead and getNotificationBy then work on that list, so they rely on a
 * retrieval having run first. Preference updates change the local flags before the request and
 * undo the change if the request reports an error. Every network call is skipped, and its callback
 * never runs, while zdkmpService is null.
 */
package com.zoho.zdcore.notification

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.ZDKMPServiceProtocol
import com.zoho.zdcore.zdcommon.json
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDUtils

import io.ktor.http.HttpMethod

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class NotificationApi {
    companion object {
        /**
         * Must be set before any request. Until then getNetworkHandler returns null, the ?. skips
         * each request, and the caller's onComplete is never invoked.
         */
        var zdkmpService: ZDKMPService? = null
        var notificationPreferences: NotificationPreferences = NotificationPreferences()
        /**
         * Replaced on each successful retrieval. Deletion removes entries without renumbering the
         * uniqueIDs of the entries that are left.
         */
        var notificationsList: MutableList<NotificationModal> = mutableListOf()

        /**
         * A new handler is built for every call. The cast throws ClassCastException if the service
         * does not implement ZDKMPServiceProtocol.
         */
        private fun getNetworkHandler() = zdkmpService?.let { NetworkHandler(it as ZDKMPServiceProtocol) }

        /**
         * With a null service, the template produces the text "null/notification".
         */
        val notification_url get() = "${zdkmpService?.getHostName()}/notification"

        /**
         * RETRIEVE and MARK_AS_READ share one path and differ only in the HTTP method used (GET
         * versus PUT). DELETE uses the plural path.
         */
        private fun getUrl(urlType: URLType): String {
            return when (urlType) {
                URLType.RETRIEVE -> notification_url
                URLType.DELETE -> "${zdkmpService?.getHostName()}/notifications"
                URLType.MARK_AS_READ -> notification_url
                URLType.MARK_AS_VISIT -> "$notification_url/visit"
                URLType.PREFERENCE -> "$notification_url/preference"
            }
        }

        fun retrieveNotificationsList(onComplete: (notificationList: List<NotificationModal>, readCount: Int, error: ZDErrorType) -> Unit) {
            getNetworkHandler()?.request(getUrl(URLType.RETRIEVE), method = HttpMethod.Get, onComplete = { response, responseCode, error ->
                if (error == ZDErrorType.None) {
                    // A successful response must contain both "preferences" and "notifications".
                    // Otherwise !! throws inside this callback.
                    val preferences = response?.get("preferences")!!
                    notificationPreferences = json.decodeFromJsonElement(preferences)

                    val notifications = response?.get("notifications")!!
                    notificationsList = json.decodeFromJsonElement<List<NotificationModal>>(notifications).toMutableList()

                    val jsonList = response?.get("notifications")?.jsonArray?.filterIndexed { i, _ -> notificationsList[i].type.isSupported(notificationsList[i].getNotificationSubType()) }
                    notificationsList = notificationsList.filter { it.type.isSupported(it.getNotificationSubType()) }.toMutableList()

                    var ind = 0
                    var redCnt = 0

                    notificationsList.forEach {
                        // ind serves both as the index into the aligned raw array and as the
                        // uniqueID, so IDs run 0 to n-1 in list order. redCnt counts items whose
                        // isRead is false.
                        it.jsonString = jsonList?.get(ind).toString()

                        if (!it.isRead)
                            redCnt++

                        it.uniqueID = ind++
                    }

                    // The callback gets the filtered list with jsonString and uniqueID set. The read
                    // count covers the same list.
                    onComplete(notificationsList, redCnt, error)
                } else {
                    // On error the list from the last successful retrieval is returned unchanged,
                    // with a count of zero.
                    onComplete(notificationsList, 0, error)
                }
            })
        }

        fun markAllRead(onComplete: () -> Unit) {
            // The callback ignores the error value, so cached items are marked read whatever the
            // response was.
            getNetworkHandler()?.request(getUrl(URLType.MARK_AS_READ), method = HttpMethod.Put, onComplete = { _, _, _ ->
                notificationsList.forEach { it.isRead = true }
                onComplete.invoke()
            })
        }

        /**
         * Any parse or decode failure returns a default NotificationModal instead of throwing.
         * jsonString is set only when parsing succeeds.
         */
        fun prepareNotification(notificationString: String): NotificationModal {
            return try {
                val modal: NotificationModal = json.decodeFromJsonElement(json.parseToJsonElement(notificationString))
                modal.jsonString = notificationString
                modal
            } catch (e: Exception) {
                NotificationModal()
            }
        }

        fun markAsVisited(notificationModal: NotificationModal, onComplete: () -> Unit) {
            val ids = mutableListOf<String>()

            // A single id is preferred. An item with an empty id sends the ids of its viewsInfo
            // entries instead, and a null viewsInfo gives an empty array.
            if (notificationModal.id.isNotEmpty())
                ids.add(notificationModal.id)
            else
                ids += notificationModal.viewsInfo?.map { it.id } ?: emptyList()

            val array = buildJsonArray {
                ids.forEach {
                    add(it)
                }
            }

            val jsonObject = buildJsonObject {
                // The type is sent as ordinal + 1, so the first enum constant is 1. Reordering the
                // enum changes the value sent to the server.
                put("type", notificationModal.type.ordinal + 1)
                put("notificationIds", array)
            }

            // The config JSON is URL-encoded into the query string, not sent as a body.
            val url = "${getUrl(URLType.MARK_AS_VISIT)}?config=${ZDUtils.encodeURL(jsonObject.toString())}"
            // isVisited is set whatever the error value is.
            getNetworkHandler()?.request(url, method = HttpMethod.Put, headers = hashMapOf(), onComplete = { _, _, error ->
                notificationModal.isVisited = true
                onComplete()
            })
        }

        /**
         * uniqueIds refer to the IDs assigned in retrieveNotificationsList. IDs not found in the
         * current list are ignored.
         */
        fun deleteNotifications(uniqueIds: Set<Int>, onComplete: (Boolean) -> Unit) {
            val notificationsToBeDeleted = notificationsList.filter { uniqueIds.contains(it.uniqueID) }
            val array = buildJsonArray {
                // Within each type, items that have an id are collected into one {type,
                // notificationIds} object. Each item without an id adds its own {type,
                // notificationMeta} object straight away. Example: for one type with ids "a" and
                // "b" plus one item with no id, the meta object goes into the array first, then
                // {type, notificationIds:["a","b"]}.
                val eachTypeNotificationList = notificationsToBeDeleted.groupBy { it.type }

                eachTypeNotificationList.keys.forEach { notificationType ->
                    val idsToBeRemovedForThisNotificationType = eachTypeNotificationList[notificationType]

                    buildList {

                        idsToBeRemovedForThisNotificationType?.forEach {
                            if (it.id.isNotEmpty()) {
                                add(it.id)
                            } else {
                                // Notifications without an id are identified by their metadata
                                val idObject = buildJsonObject {
                                    put("workspaceId", it.dbId)
                                    put("fromZuId", it.fromZuId)
                                    put("groupId", it.groupId)
                                    put("isRead", it.isRead)
                                    put("isVisited", it.isVisited)
                                }

                                val obj = buildJsonObject {
                                    put("type", notificationType.ordinal + 1)
                                    put("notificationMeta", idObject)
                                }

                                // The qualified receiver is needed because a bare add here would
                                // target the buildList string list rather than the outer JSON
                                // array.
                                this@buildJsonArray.add(obj)
                            }
                        }
                    }.run {
                        // A type whose items all lack ids emits no notificationIds object.
                        if (!this.isNullOrEmpty())
                            add(
                                buildJsonObject {
                                    put("type", notificationType.ordinal + 1)
                                    put("notificationIds", buildJsonArray {
                                        this@run.forEach {
                                            add(it)
                                        }
                                    })
                                }
                            )
                    }
                }
            }

            val config = buildJsonObject {
                put("notifications", array)
            }

            // The parameter name is upper-case CONFIG here, unlike the other endpoints.
            val url = "${getUrl(URLType.DELETE)}?CONFIG=${ZDUtils.encodeURL(config.toString())}"
            getNetworkHandler()?.request(url, method = HttpMethod.Delete, onComplete = { _, _, error ->
                if (error == ZDErrorType.None) {
                    // The list changes only on success. removeAll takes out the same instances
                    // captured at the start of this method.
                    notificationsList.removeAll(notificationsToBeDeleted)
                    onComplete(true)
                } else {
                    onComplete(false)
                }
            })
        }

        /**
         * All seven flags are sent on every update, not just the one that changed.
         */
        fun updatePreferences(preferenceType: PreferencesType, onComplete: (error: ZDErrorType) -> Unit) {
            // SCHEDULE needs its earlier values saved, because toggling it twice does not undo the
            // change. Example: SUCCESS true and FAIL false toggle to both true, and toggling again
            // gives both false, not the original true and false.
            val previousScheduleSuccess = notificationPreferences.SCHEDULESUCCESS
            val previousScheduleFail = notificationPreferences.SCHEDULEFAIL
            togglePreference(preferenceType)

            val preferenceObject = buildJsonObject {
                put("share", notificationPreferences.SHARE)
                put("groups", notificationPreferences.GROUPS)
                put("discussions", notificationPreferences.DISCUSSIONS)
                put("scheduleSuccess", notificationPreferences.SCHEDULESUCCESS)
                put("scheduleFail", notificationPreferences.SCHEDULEFAIL)
                put("accountActions", notificationPreferences.ACCOUNTACTIONS)
                put("integrationActions", notificationPreferences.INTEGRATIONACTIONS)
            }

            val url = "${getUrl(URLType.PREFERENCE)}?config=${ZDUtils.encodeURL(preferenceObject.toString())}"

            getNetworkHandler()?.request(url, method = HttpMethod.Put, onComplete = { _, _, error ->
                if(error != ZDErrorType.None){
                    // The previous state is restored.
                    if (preferenceType == PreferencesType.SCHEDULE) {
                        notificationPreferences.SCHEDULESUCCESS = previousScheduleSuccess
                        notificationPreferences.SCHEDULEFAIL = previousScheduleFail
                    } else {
                        togglePreference(preferenceType)
                    }
                    onComplete(error)
                }

                else
                    onComplete(error)
            })
        }

        /**
         * Every type flips exactly one flag except SCHEDULE. COMMENT maps to DISCUSSIONS and
         * DATA_SYNC maps to INTEGRATIONACTIONS.
         */
        private fun togglePreference(preferenceType: PreferencesType) {
            when (preferenceType) {
                PreferencesType.SHARE -> notificationPreferences.SHARE = !notificationPreferences.SHARE
                PreferencesType.COMMENT -> notificationPreferences.DISCUSSIONS = !notificationPreferences.DISCUSSIONS
                PreferencesType.ACCOUNT -> notificationPreferences.ACCOUNTACTIONS = !notificationPreferences.ACCOUNTACTIONS
                PreferencesType.SCHEDULE -> {
                    // If both flags are true, both become false. Any other combination sets both
                    // to true.
                    val newPreferenceState = !(notificationPreferences.SCHEDULESUCCESS && notificationPreferences.SCHEDULEFAIL)
                    notificationPreferences.SCHEDULESUCCESS = newPreferenceState
                    notificationPreferences.SCHEDULEFAIL = newPreferenceState
                }

                PreferencesType.GROUP -> notificationPreferences.GROUPS = !notificationPreferences.GROUPS
                PreferencesType.DATA_SYNC -> notificationPreferences.INTEGRATIONACTIONS = !notificationPreferences.INTEGRATIONACTIONS
            }
        }

        fun getPreferenceState(preferenceType: PreferencesType): Boolean {
            return when (preferenceType) {
                PreferencesType.SHARE -> notificationPreferences.SHARE
                PreferencesType.COMMENT -> notificationPreferences.DISCUSSIONS
                PreferencesType.ACCOUNT -> notificationPreferences.ACCOUNTACTIONS
                // SCHEDULE reads as on only when both flags are true, which matches the toggle
                // rule above.
                PreferencesType.SCHEDULE -> notificationPreferences.SCHEDULEFAIL && notificationPreferences.SCHEDULESUCCESS
                PreferencesType.GROUP -> notificationPreferences.GROUPS
                PreferencesType.DATA_SYNC -> notificationPreferences.INTEGRATIONACTIONS
            }
        }

        /**
         * ALL returns the cached mutable list itself. Every other branch returns a new filtered
         * list.
         */
        fun getNotificationBy(filterType: NotificationFilterType): List<NotificationModal> {
            return when(filterType){
                NotificationFilterType.SHARE -> notificationsList.filter { it.type.isShareType() }
                NotificationFilterType.ALERT -> notificationsList.filter { it.type.isAlertType() }
                NotificationFilterType.WARNING -> notificationsList.filter { it.type.isWarningType() }
                NotificationFilterType.COMMENT -> notificationsList.filter { it.type.isCommentType() }
                NotificationFilterType.ACCOUNT -> notificationsList.filter { it.type.isAccountType() }
                NotificationFilterType.DATASYNC -> notificationsList.filter { it.type.isDataSync() }
                NotificationFilterType.ALL -> notificationsList
            }
        }
    }

    enum class URLType {
        RETRIEVE,
        PREFERENCE,
        DELETE,
        MARK_AS_VISIT,
        MARK_AS_READ
    }
}
