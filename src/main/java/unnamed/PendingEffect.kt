package unnamed

/** The effect [FilterStore2.markPending] gives when it restores a pending entry, and [FilterStore2.reset] when it finishes an unedited one. */
object PendingEffect
