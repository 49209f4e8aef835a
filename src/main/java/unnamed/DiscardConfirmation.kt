package unnamed

/** The filter editor sheet asks before discarding the changes made (closing with unapplied edits). */
data object DiscardConfirmation : PendingConfirmation()
