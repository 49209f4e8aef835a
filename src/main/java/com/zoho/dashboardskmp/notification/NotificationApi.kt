/*
 * Keeps one process-wide notification cache, made of a list and a preferences object, in a
 * companion object and keeps it in step with the server through NetworkHandler.
 * retrieveNotificationsList fills both and gives each kept notification a uniqueID equal to its
 * position, and deleteNotifications later selects by those IDs. The mark, delete and preference
 * calls send JSON configs as URL-encoded query parameters and update the cached models in their
 * callbacks. A preference change flips the cached flag before the request and flips it back on
 * error. With no ZDKMPService set, no request is made and no callback runs.
 */
package com.zoho.dashboardskmp.notification

import com.zoho.dashboardskmp.NetworkHandler
import com.zoho.dashboardskmp.ZDKMPService
import com.zoho.dashboardskmp.libs.ZDErrorType
import com.zoho.dashboardskmp.libs.ZDUtils
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class NotificationApi {
    companion object {
        /**
         * Source of the host name and of each NetworkHandler; while it is null every network call
         * here is skipped.
         */
        private var zdkmpService: ZDKMPService? = null
        /**
         * Unknown keys are ignored, values that cannot be read are replaced by the property
         * default where one exists, and lenient parsing accepts loosely formatted JSON.
         */
        val json = Json { coerceInputValues = true; ignoreUnknownKeys = true; isLenient = true }
        private var notificationPreferences = NotificationPreferences()
        private var notificationsList: MutableList<NotificationModal> = arrayListOf()
        fun getZdkmpService(): ZDKMPService? = zdkmpService
        fun setZdkmpService(newValue: ZDKMPService?) {
            zdkmpService = newValue
        }

        /**
         * Builds a fresh handler on each call and returns null without a service, which turns each
         * `?.request` below into a no-op.
         */
        private fun getNetworkHandler() : NetworkHandler? { return zdkmpService?.let{NetworkHandler(it)} }

        fun getNotificationPreferences(): NotificationPreferences {
            return notificationPreferences
        }

        fun setNotificationPreferences(notificationPreferences: NotificationPreferences) {
            this.notificationPreferences = notificationPreferences
        }

        fun getNotificationsList(): MutableList<NotificationModal> {
            return notificationsList
        }

        fun setNotificationsList(notificationsList: MutableList<NotificationModal>) {
            this.notificationsList = notificationsList
        }

        /**
         * With no service set, the host interpolates as the text "null".
         */
        val notification_url: String
            get() = "${zdkmpService?.getHostName()}/notification"

        /**
         * RETRIEVE and MARK_AS_READ resolve to the same URL and differ only by HTTP method, Get
         * versus Put; DELETE uses the plural path built straight from the host.
         */
        private fun getUrl(type : URLType): String {
            return when (type) {
                URLType.RETRIEVE -> "$notification_url"
                URLType.DELETE -> "${zdkmpService?.getHostName()}/notifications"
                URLType.MARK_AS_VISIT -> "$notification_url/visit"
                URLType.MARK_AS_READ -> "$notification_url"
                URLType.PREFERENCE -> "$notification_url/preference"
            }
        }
        /**
         * The callback receives the kept notifications, how many of them are unread, and the error
         * type.
         */
        fun retrieveNotificationsList(onComplete: (List<NotificationModal>,Int,ZDErrorType) -> Unit) {
            getNetworkHandler()?.request(getUrl(URLType.RETRIEVE), HttpMethod.Get) { response, _, errorType ->
                if (errorType == ZDErrorType.None) {
                    // The `!!` throws if the response is null or lacks the key, so a success
                    // response must carry both "preferences" and "notifications".
                    notificationPreferences = json.decodeFromJsonElement<NotificationPreferences>(response?.get("preferences")!!)
                    notificationsList = json.decodeFromJsonElement<MutableList<NotificationModal>>(response?.get("notifications")!!)
                    // The raw array is kept so that each decoded model can store its own JSON
                    // text; index i of the array matches index i of the list only because
                    // filtering happens afterwards.
                    val notificationArray = response?.get("notifications")?.jsonArray
                    notificationsList.forEachIndexed { index, notification -> notification.jsonString = notificationArray?.get(index).toString() }
                    // Unsupported type and subtype pairs are dropped here, after jsonString has
                    // been set, because filtering first would shift the indices used above.
                    notificationsList = notificationsList.filter { it.type.isSupported(it.notificationSubType ?: NotificationSubType.None) }.toMutableList()
                    var unReadCount = 0
                    // IDs are assigned after filtering, so they run from 0 to n-1 over the kept
                    // list: for example, 5 received with 2 unsupported gives uniqueIDs 0, 1 and 2.
                    notificationsList.forEachIndexed { index , notification ->
                        if(!notification.isRead) {
                            unReadCount++
                        }
                        notification.uniqueID = index
                    }
                    onComplete(notificationsList,unReadCount,errorType)
                } else {
                    // On error the cache is left as it was and returned with an unread count of 0.
                    onComplete(notificationsList,0 ,errorType)
                }
            }
        }

        fun markAllRead(onComplete: () -> Unit) {
            // The error type is ignored, so every cached notification is marked read whatever the
            // server answers.
            getNetworkHandler()?.request(getUrl(URLType.MARK_AS_READ), HttpMethod.Put) { _, _, _ ->
                notificationsList.forEach { it.isRead = true }
                onComplete()
            }
        }

        /**
         * Parses one notification from raw JSON text; any failure yields a default
         * NotificationModal instead of an exception.
         */
        fun prepareNotification(notificationString: String): NotificationModal {
            return try {
                val element = json.parseToJsonElement(notificationString)
                json.decodeFromJsonElement<NotificationModal>(element).also {
                    it.jsonString = notificationString
                }

            }catch (e: Exception) {
                return NotificationModal()
            }

        }

        /**
         * The notification's own id is sent when it has one, otherwise the ids of its viewsInfo
         * entries; with neither, an empty array is sent.
         */
        fun markAsVisited(notificationModal: NotificationModal, onComplete: () -> Unit) {
            val ids = arrayListOf<String>()
            if (notificationModal.id.isNotEmpty()) {
                ids.add(notificationModal.id)
            } else {
                val viewsInfo = notificationModal.viewsInfo
                ids.addAll((viewsInfo?.map { it.id } ?: emptyList()))
            }
            val notificationIds = buildJsonArray {
                ids.forEach { add(it) }
            }
            val configJson = buildJsonObject {
                // type is sent as a 1-based index
                put("type" , notificationModal.type.ordinal + 1)
                put("notificationIds",notificationIds)
            }
            // The config object is serialized, URL-encoded and appended as the config query
            // parameter.
            val url = getUrl(type = URLType.MARK_AS_VISIT)+"?config="+ ZDUtils.encodeURL(configJson.toString())
            // isVisited is set whatever error type comes back.
            getNetworkHandler()?.request(url, HttpMethod.Put, hashMapOf()) { _, _, _ ->
                notificationModal.isVisited = true
                onComplete()
            }
        }

        /**
         * Only notifications whose uniqueID is in the set are deleted, so uniqueIDs must come from
         * the latest retrieve.
         */
        fun deleteNotifications(uniqueIds: Set<Int>, onComplete: (Boolean) -> Unit) {
            val selectedNotifications = notificationsList.filter { uniqueIds.contains(it.uniqueID) }
            // Groups by type because each request entry carries a single type value.
            val deleteNotificationMap = selectedNotifications.groupBy{it.type}
            val notificationIdsJson = buildJsonArray {
                deleteNotificationMap.forEach { (type,modals) ->
                    val ddlIds = arrayListOf<String>()
                    modals.forEach { notificationModal ->
                        if(notificationModal.id.isNotEmpty()) {
                            ddlIds.add(notificationModal.id)
                        }else {
                            val json = buildJsonObject {
                                put("workspaceId",notificationModal.dbId)
                                put("fromZuId",notificationModal.fromZuId)
                                put("groupId",notificationModal.groupId)
                                put("isRead", notificationModal.isRead)
                                put("isVisited",notificationModal.isVisited)
                            }
                            // A notification without an id is described by its metadata in its own
                            // entry, added as soon as it is met. For example, one type holding two
                            // notifications with ids and one without gives one meta entry followed
                            // by one entry listing both ids.
                            add(buildJsonObject { put("type",type.ordinal + 1);put("notificationMeta",json) })
                        }
                    }
                    // An entry listing ids is written only when the type has at least one
                    // notification with an id.
                    if (ddlIds.isNotEmpty()) {
                        val ddlIdsArray = buildJsonArray{ ddlIds.forEach { add(it) }}
                        add(buildJsonObject { put("type",type.ordinal + 1);put("notificationIds",ddlIdsArray) })
                    }
                }
            }
            val configJson = buildJsonObject {
                put("notifications",notificationIdsJson)
            }
            val url = getUrl(URLType.DELETE)+"?CONFIG="+ZDUtils.encodeURL(configJson.toString())
            getNetworkHandler()?.request(url,HttpMethod.Delete,null,null,false,null,true,null) { _, _, errorType ->
                if (errorType == ZDErrorType.None) {
                    // The cache is pruned only on success; removeAll matches by equality against
                    // the selected models.
                    notificationsList.removeAll(selectedNotifications)
                    onComplete(true)
                } else {
                    onComplete(false)
                }
            }

        }

        /**
         * The full preference set is sent, not just the changed flag, and the toggle runs first so
         * that the config carries the new value.
         */
        fun updatePreferences(preferenceType: PreferencesType, onComplete: (ZDErrorType) -> Unit) {
            togglePreference(preferenceType)
            val configJson = buildJsonObject {
                put("share",notificationPreferences.SHARE)
                put("groups",notificationPreferences.GROUPS)
                put("discussions",notificationPreferences.DISCUSSIONS)
                put("scheduleSuccess",notificationPreferences.SCHEDULESUCCESS)
                put("scheduleFail",notificationPreferences.SCHEDULEFAIL)
                put("accountActions",notificationPreferences.ACCOUNTACTIONS)
                put("integrationActions",notificationPreferences.INTEGRATIONACTIONS)
            }
            val url = getUrl(URLType.PREFERENCE)+"?config=" +ZDUtils.encodeURL(configJson.toString())
            getNetworkHandler()?.request(url,HttpMethod.Put) { _, _, errorType ->
                if (errorType != ZDErrorType.None) {
                    // revert the optimistic toggle
                    togglePreference(preferenceType)
                    onComplete(errorType)
                }else {
                    onComplete(errorType)
                }
            }
        }

        /**
         * Flips the cached flag or flags behind one preference type, and is also used to undo a
         * failed update.
         */
        fun togglePreference(preferenceType: PreferencesType) {
            when (preferenceType) {
                PreferencesType.SHARE -> notificationPreferences.SHARE = !notificationPreferences.SHARE
                PreferencesType.COMMENT -> notificationPreferences.DISCUSSIONS = !notificationPreferences.DISCUSSIONS
                PreferencesType.ACCOUNT -> notificationPreferences.ACCOUNTACTIONS = !notificationPreferences.ACCOUNTACTIONS
                // SCHEDULE drives two flags together: if both are true, both become false,
                // otherwise both become true. For example, success true and fail false gives true
                // for both.
                PreferencesType.SCHEDULE -> {
                    val scheduleState = !(notificationPreferences.SCHEDULESUCCESS && notificationPreferences.SCHEDULEFAIL)
                    notificationPreferences.SCHEDULESUCCESS = scheduleState
                    notificationPreferences.SCHEDULEFAIL = scheduleState
                }
                PreferencesType.GROUP -> notificationPreferences.GROUPS = !notificationPreferences.GROUPS
                PreferencesType.DATA_SYNC -> notificationPreferences.INTEGRATIONACTIONS = !notificationPreferences.INTEGRATIONACTIONS
            }
        }

        /**
         * SCHEDULE reads as on only when both schedule flags are set, matching how
         * togglePreference treats them.
         */
        fun getPreferenceState(preferenceType: PreferencesType): Boolean {
            return when (preferenceType) {
                PreferencesType.SHARE -> notificationPreferences.SHARE
                PreferencesType.COMMENT -> notificationPreferences.DISCUSSIONS
                PreferencesType.ACCOUNT -> notificationPreferences.ACCOUNTACTIONS
                PreferencesType.SCHEDULE -> (notificationPreferences.SCHEDULEFAIL && notificationPreferences.SCHEDULESUCCESS)
                PreferencesType.GROUP -> notificationPreferences.GROUPS
                PreferencesType.DATA_SYNC -> notificationPreferences.INTEGRATIONACTIONS
            }
        }

        /**
         * ALL returns the live cached list itself, while every other filter returns a new list.
         */
        fun getNotificationBy(filterType: NotificationFilterType): List<NotificationModal> {
            return when (filterType) {
                NotificationFilterType.SHARE -> return notificationsList.filter { it.type.isShareType() }
                NotificationFilterType.ALERT -> return notificationsList.filter { it.type.isAlertType() }
                NotificationFilterType.WARNING -> return notificationsList.filter { it.type.isWarningType() }
                NotificationFilterType.COMMENT -> return notificationsList.filter { it.type.isCommentType() }
                NotificationFilterType.ACCOUNT -> return notificationsList.filter { it.type.isAccountType() }
                NotificationFilterType.DATASYNC -> return notificationsList.filter { it.type.isDataSync() }
                NotificationFilterType.ALL -> return notificationsList
            }
        }

    }

    /**
     * Selects which endpoint getUrl builds.
     */
    enum class URLType {
        RETRIEVE,PREFERENCE,DELETE,MARK_AS_VISIT,MARK_AS_READ
    }

}
