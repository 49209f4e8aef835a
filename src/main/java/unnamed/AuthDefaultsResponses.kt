package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * A response body as a success: a JSON object as data, an array as dataArray, any other text as
 * json (the network client's parsed form; kept beside [AuthDefaults], which the build already has).
 */
fun AuthDefaults.parseResponse(body: String?): InsightsSuccess {
    val element = body?.let { try { json.parseToJsonElement(it) } catch (e: SerializationException) { null } }
    return when (element) {
        is JsonObject -> InsightsSuccess(data = element)
        is JsonArray -> InsightsSuccess(dataArray = element)
        else -> InsightsSuccess(json = body)
    }
}
