package unnamed

/** The feedback sent for an Ask Zia answer ([AskZiaFeedback]) under the name the repository uses. */
typealias ZiaFeedback = AskZiaFeedback
