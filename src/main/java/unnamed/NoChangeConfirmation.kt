package unnamed

/** The filter editor sheet asks whether to go on although nothing was changed. */
data object NoChangeConfirmation : PendingConfirmation()
