package unnamed

/** The launcher's data load finished; the launcher goes on to its destination. */
data object LoadCompleted
