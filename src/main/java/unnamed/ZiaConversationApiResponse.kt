/*
 * Serializable Ask Zia conversation response in which every field has a default, so missing keys
 * decode to empty strings, lists, objects or null. The two computed properties read only the first
 * entry of reports, take one key from it and decode that value with AuthDefaults.json. apiInput
 * goes through ApiInputSerializer instead of the default serializer.
 */
package unnamed

import kotlinx.serialization.Serializable

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
public data class ZDAskZiaConversationApiResponse(
    public val convResponse: ZDAskZiaConversationResponse? = null,
    public val tokens: String = "",
    public val reports: List<JsonElement> = emptyList(),
    @Serializable(with = ApiInputSerializer::class) public val apiInput: AskZiaInput = AskZiaInput(emptyList<Any?>()),
    public val eqt: List<JsonElement> = emptyList(),
    public val sug: JsonObject = JsonObject(emptyMap()),
    public val tc: JsonObject = JsonObject(emptyMap()),
    public val sugaf: String = "",
    public val pc: List<JsonElement> = emptyList(),
    public val eq: String = "",
    public val timelog: List<JsonElement> = emptyList(),
    public val objKey: String? = null,
) {
    public val reportDesc: ZDAskZiaChartViewInto?
        get() {
            val first = reports.firstOrNull()
            if (first != null) {
                // first.jsonObject throws IllegalArgumentException when the first report is not a
                // JSON object, and that call sits outside the try.
                val element = first.jsonObject["reportdesc"]
                if (element != null) {
                    // The element is written back to JSON text so the nullable serializer can
                    // decode it, and a JSON null gives null.
                    val it = element.toString()
                    try {
                        // Any failure while decoding is caught and reported as null.
                        return AuthDefaults.json.decodeFromString(ZDAskZiaChartViewInto.serializer().nullable, it)
                    } catch (e: Throwable) {
                        return null
                    }
                }
            }
            return null
        }

    public val qs: AskZiaQuerySummary?
        get() {
            val first = reports.firstOrNull()
            if (first != null) {
                val element = first.jsonObject["qs"]
                if (element != null) {
                    val it = element.toString()
                    // Unlike reportDesc, a decoding error here is not caught and reaches the
                    // caller.
                    return AuthDefaults.json.decodeFromString(AskZiaQuerySummary.serializer().nullable, it)
                }
            }
            return null
        }
}

/** The Ask Zia conversation response of this file, [ZDAskZiaConversationApiResponse], under the name the chat's
 * response handlers use. */
typealias ZiaConversationApiResponse = ZDAskZiaConversationApiResponse
