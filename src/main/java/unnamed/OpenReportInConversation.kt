/*
 * A conversation action that carries a ReportDraft as its view data.
 */
package unnamed

data class OpenReportInConversation(val viewData: ReportDraft) : ConversationAction
