package unnamed

/** Ask Zia's "retry" entry after a failed question: the retry text, the [query] that failed and the text the user typed. */
class RetryQueryEntry(override val content: String, val query: AskZiaQuery, val typedText: String) : ChitChatBase()
