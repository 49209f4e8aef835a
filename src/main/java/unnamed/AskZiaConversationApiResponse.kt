/*
 * Models a serializable conversation response in which every property has a default, so a payload
 * missing any key still decodes. The apiInput property is read and written through
 * ApiInputSerializer instead of its default serializer. parseReportDesc takes the first report's
 * reportdesc entry and decodes it as AskChartColumns.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
data class AskZiaConversationApiResponse(
    @SerialName("convResponse") val convResponse: ZDAskZiaConversationResponse? = null,
    @SerialName("tokens") val tokens: String = "",
    @SerialName("reports") val reports: List<JsonElement> = emptyList(),
    @SerialName("apiInput") @Serializable(with = ApiInputSerializer::class) val apiInput: AskZiaInput = AskZiaInput(emptyList<Any?>()),
    @SerialName("eqt") val eqt: List<String> = emptyList(),
    @SerialName("sug") val sug: JsonObject = JsonObject(emptyMap()),
    @SerialName("tc") val tc: JsonObject = JsonObject(emptyMap()),
    @SerialName("sugaf") val sugaf: String = "",
    @SerialName("pc") val pc: List<String> = emptyList(),
    @SerialName("eq") val eq: String = "",
    @SerialName("timelog") val timelog: List<JsonObject> = emptyList(),
    @SerialName("objKey") val objKey: String? = null,
    @SerialName("markdownResponse") val markdownResponse: String? = null,
    @SerialName("agentThinkingProcess") val agentThinkingProcess: List<AgentThinkingStage> = emptyList()
) {
    fun parseReportDesc(): AskChartColumns? {
        // The reportdesc element is turned back into JSON text with toString; empty reports, a
        // first report that is not an object, or a missing key all yield null.
        return reports.firstOrNull()?.jsonObject?.get("reportdesc")?.toString()?.let { json ->
            kotlin.runCatching {
                // Decoding failures are caught and become null, and the nullable serializer also
                // maps an explicit JSON null to null.
                AuthDefaults.json.decodeFromString(AskChartColumns.serializer().nullable, json)
            }.getOrNull()
        }
    }

    /**
     * Replaces the data class toString, so a newly added property is not printed unless it is
     * added here too.
     */
    override fun toString(): String =
        "ZDAskZiaConversationApiResponse(convResponse=$convResponse, tokens=$tokens, reports=$reports, " +
            "apiInput=$apiInput, eqt=$eqt, sug=$sug, tc=$tc, sugaf=$sugaf, pc=$pc, eq=$eq, timelog=$timelog, " +
            "objKey=$objKey, markdownResponse=$markdownResponse, agentThinkingProcess=$agentThinkingProcess)"
}
