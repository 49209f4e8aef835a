package unnamed

/** The launcher's data load (re)started; the launcher shows its initializing state again. */
data object LoadStarted
