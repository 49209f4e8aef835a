/*
 * Serializable conversation reply carrying the input, interpretations, output and history-clearing
 * flags.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDAskZiaConversationResponse(
    val input: String,
    val interpretations: List<AskZiaInterpretation> = emptyList(),
    val skillType: String,
    val qd: ZiaQueryDetails2,
    val output: AskZiaConversationOutput? = null,
    val llmOutputLogs: String = "",
    val isConvHistoryCleared: Boolean? = null,
    val isConvHistoryAutoCleared: Boolean? = null
) {

    /**
     * Matches skillType to an action by exact enum name, returning null when none matches.
     */
    fun findSkillType(): ReportAction? = ReportAction.entries.firstOrNull { it.name == skillType }
}
