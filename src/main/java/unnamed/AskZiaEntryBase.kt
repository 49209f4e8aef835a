package unnamed

/** The base of the Ask Zia chat entries (list, share, export, edit-shared-details ...): [ChitChatBase]. */
typealias AskZiaEntryBase = ChitChatBase
