package unnamed

/** The filter store's mark on an edited entry that [FilterStore2.reset] left pending; [FilterStore2.markPending] restores its applied value. */
object PendingMark
