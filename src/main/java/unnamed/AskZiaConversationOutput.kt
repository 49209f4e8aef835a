/*
 * Decoded conversation response holding the report action, raw JSON state, optional extracted
 * parameters and display strings.
 */
package unnamed

import kotlinx.serialization.Serializable
import unnamed.ReportAction
import kotlinx.serialization.json.JsonElement

/**
 * Only action and state have no default, so decoding needs them; every other field may be absent.
 */
@Serializable
data class AskZiaConversationOutput(
    val action: ReportAction,
    val subSkills: List<JsonElement> = emptyList(),
    val workspaceId: String? = null,
    val componentDetails: List<AskZiaComponent> = emptyList(),
    val state: JsonElement,
    val extractedParams: AskZiaExtractedParams? = null,
    val workspaceName: String? = null,
    val inlineMsg: String? = null,
    val query: String? = null,
    val title: String? = null,
    val utilJSON: kotlinx.serialization.json.JsonObject? = null,
    val followupQueries: String? = null,
) {

    /**
     * Yields the viewList's element only when the list has exactly one; a null link or any other
     * size gives null, and a non-ReportDraft element throws on the cast.
     */
    fun singleViewItem(): ReportDraft? {
        return extractedParams?.finalValues?.viewList?.takeIf { it.size == 1 }?.first() as ReportDraft?
    }

    override fun toString(): String =
        "ZDAskZiaConversationOutput(action=$action, subSkills=$subSkills, workspaceId=$workspaceId, componentDetails=$componentDetails, state=$state, extractedParams=$extractedParams, workspaceName=$workspaceName, inlineMsg=$inlineMsg, query=$query, title=$title, utilJSON=$utilJSON, followupQueries=$followupQueries)"

    companion object
}
