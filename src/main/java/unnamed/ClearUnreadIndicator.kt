package unnamed

/** The unread mark on the inbox entry was seen: the producer clears it (no notification changes). */
data object ClearUnreadIndicator : ProcessAction
