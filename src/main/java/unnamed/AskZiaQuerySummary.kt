package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The summary part ("qs") of an Ask Zia query's details: the "tat" and "uqs" lists, each empty when
 * absent. Their entries are kept as the JSON they arrive in.
 */
@Serializable
data class AskZiaQuerySummary(
    val tat: List<JsonElement> = emptyList(),
    val uqs: List<JsonElement> = emptyList()
)
