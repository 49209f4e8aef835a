package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A successful server response, in the form the request asked for: the body parsed as a JSON
 * object ([data]) or array ([dataArray]), the body text ([json]), or the raw bytes ([bytes], e.g. a
 * decrypted file). The forms not asked for stay null.
 */
data class InsightsSuccess(
    @JvmField val data: JsonObject? = null,
    @JvmField val dataArray: JsonArray? = null,
    @JvmField val json: String? = null,
    @JvmField val bytes: ByteArray? = null,
) : SealedPayload() {
    /** The body text (a parsed body as its JSON text), under the name some callers read. */
    val body: String?
        get() = json ?: (data ?: dataArray)?.toString()

    /** The body as JSON: the parsed object or array, else the text parsed; null when there is none. */
    fun json(): JsonElement? = data ?: dataArray ?: json?.let { Json.parseToJsonElement(it) }
}
