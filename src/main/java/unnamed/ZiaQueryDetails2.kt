/*
 * Serializable query details that map short JSON keys to readable property names; every field has
 * a default, so any key may be absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * el and msgEnt stay as raw JsonElement lists, uninterpreted here, and default to empty rather
 * than null; cxt defaults to 0.
 */
@Serializable
data class ZiaQueryDetails2(
    @SerialName("actionSkillModule")
    val actionSkillModule: String? = null,

    @SerialName("actionType")
    val actionType: String? = null,

    @SerialName("cmpb")
    val compareFlag: Boolean? = null,

    @SerialName("contextKey")
    val contextKey: String? = null,

    @SerialName("cxt")
    val contextCount: Int = 0,

    @SerialName("el")
    val elements: List<JsonElement> = emptyList(),

    @SerialName("msgEnt")
    val messageEntities: List<JsonElement> = emptyList(),

    @SerialName("qdFunctionCall")
    val queryFunctionCall: String? = null,

    @SerialName("qs")
    val querySuggestions: QuerySuggestions? = null,

    @SerialName("skill")
    val skill: String? = null
) {

    /**
     * Prints the JSON key names rather than the property names.
     */
    override fun toString(): String =
        "ZDAskZiaQueryDetails(actionSkillModule=$actionSkillModule, actionType=$actionType, cmpb=$compareFlag" +
            ", contextKey=$contextKey, cxt=$contextCount, el=$elements, msgEnt=$messageEntities" +
            ", qdFunctionCall=$queryFunctionCall, qs=$querySuggestions, skill=$skill)"
}
