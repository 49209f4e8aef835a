package unnamed

/** Ask Zia's "opening dashboard/table …" answer for the [view] it opens. */
class OpenViewEntry(override val content: String, val view: ReportDraft) : ChitChatBase()
