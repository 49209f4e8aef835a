package unnamed

/** The notifications inbox was opened: the producer marks every notification read. */
data object InboxOpenedEvent : ProcessAction
