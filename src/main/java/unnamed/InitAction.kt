package unnamed

/** The notifications screen started: the producer loads the inbox of the filter shown. */
data object InitAction : ProcessAction
