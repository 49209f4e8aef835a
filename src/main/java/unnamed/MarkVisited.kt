package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.NotificationApiClient.Companion.toResult
import unnamed.ZDNotificationDTO as NotificationDto

/** NotificationApiClient.markVisited, called by nothing; moved here unchanged so NotificationApiClient compiles. */
suspend fun NotificationApiClient.markVisited(notification: NotificationDto): ApiResult {
    val client = apiClient as ApiClient
    // A notification with its own id is marked by that id. Otherwise the ids of its view entries
    // (viewsInfo, as the other markAsVisited forms send them) are sent, or an empty list when there are none.
    val ids = if (notification.id.isNotEmpty()) listOf(notification.id)
    else notification.viewsInfo?.map { it.id } ?: emptyList()
    val body = buildJsonObject {
        put("type", JsonPrimitive(notification.type.ordinal+1))
        put("notificationIds", JsonArray(ids.map { JsonPrimitive(it) }))
    }
    val path = "/notification/visit?config=$body"
    return client.executeRequest(path = path, method = HttpMethod.POST).toResult()
}
