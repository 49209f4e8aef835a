/*
 * Sends one PUT that updates notifications in bulk. Notifications are grouped by type; within each
 * type, every notification without an id gets its own entry carrying its metadata, and all ids are
 * sent together as one list. The JSON payload goes into the path's CONFIG query parameter, and the
 * client's answer becomes an ApiResult.
 */
package unnamed

import com.zoho.zdcore.notification.NotificationType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.NotificationApiClient.Companion.toResult
import unnamed.ZDNotificationDTO as NotificationDto

/** NotificationApiClient.sendNotifications, called by nothing, in a file of its own; a notification's workspace is its dbId. */
suspend fun NotificationApiClient.sendNotifications(notifications: ArrayList<NotificationDto>): ApiResult {
    val client = apiClient as ApiClient
    // A LinkedHashMap keeps types in the order they first appear, so the payload follows the input
    // order.
    val grouped = LinkedHashMap<NotificationType, ArrayList<NotificationDto>>()
    notifications.forEach { notification ->
        grouped.getOrPut(notification.type) { arrayListOf() }.add(notification)
    }

    val notificationElements = mutableListOf<JsonElement>()
    grouped.forEach { (type, notificationList) ->
        val ids = notificationList.mapNotNull { notification ->
            val id = notification.id
            if (id.isNotEmpty()) id else null
        }

        // Only id-less notifications get a metadata entry here; the ones that have ids are covered
        // by the single list entry below.
        notificationList.forEach { notification ->
            if (notification.id.isEmpty()) {
                val meta = buildJsonObject {
                    put("workspaceId", notification.dbId)
                    put("fromZuId", JsonPrimitive(notification.fromZuId))
                    put("groupId", notification.groupId)
                    put("isRead", notification.isRead)
                    put("isVisited", notification.isVisited)
                }
                notificationElements.add(
                    buildJsonObject {
                        // The wire type is the enum ordinal plus one, so the first constant is
                        // sent as 1.
                        put("type", JsonPrimitive(type.ordinal+1))
                        put("notificationMeta", meta)
                    }
                )
            }
        }

        // If no notification of this type has an id, no list entry is added.
        if (ids.isNotEmpty()) {
            notificationElements.add(
                buildJsonObject {
                    put("type", JsonPrimitive(type.ordinal+1))
                    put("notificationIds", JsonArray(ids.map { JsonPrimitive(it) }))
                }
            )
        }
    }

    val body = buildJsonObject {
        put("notifications", JsonArray(notificationElements))
    }

    val path = "/notifications?CONFIG=$body"
    return client.executeRequest(path = path, method = HttpMethod.PUT)
        .toResult()
}
