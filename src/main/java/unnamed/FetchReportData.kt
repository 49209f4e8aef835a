/*
 * Conversation action that carries a single ReportDataHandler as its only payload.
 */
package unnamed

data class FetchReportData(
    val visualViewChatEntry: ReportDataHandler
) : ConversationAction
