package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The Ask Zia query sent for suggestions and reports (its serializer's ZDAskZiaQueryJson, 14 elements): the entered
 * query's tokens (eqt), text (eq) and the text suggestions follow (sugaf) are required; the others are optional.
 * mentionMap holds the mentions (alias -> value) and mentionTextFormat the typed text's chips when the query
 * names someone with '@'.
 */
@Serializable
data class NlpRequest(
    val eqt: ArrayList<Recipient>,
    val eq: String,
    val sugaf: String,
    val qit: Int? = null,
    val peq: String? = null,
    val peqt: List<Recipient>? = null,
    val rid: String? = null,
    val tp: Int? = null,
    val qd: ZiaQueryDetails2? = null,
    val sl: String? = null,
    val mentionMap: Map<String, String>? = null,
    val mentionTextFormat: List<ZDAskZiaQueryTextFormat>? = null,
    val actualTextValue: String? = null,
    val output: JsonElement? = null,
)

/** The same query under the names its other callers use. */
typealias AskZiaQuery = NlpRequest
typealias NlpQuery = NlpRequest
