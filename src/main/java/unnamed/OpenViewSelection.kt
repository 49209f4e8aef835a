package unnamed

/**
 * Ask Zia's answer that opens [view] directly (views other than dashboards and tables): DashboardRepository3's setLoaded
 * passes it to openItem (with the entry's related queries) instead of adding it to the conversation. No text of its own.
 */
class OpenViewSelection(val view: ReportDraft) : ChitChatBase() {
    override val content: String = ""
}
