package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller, IteratorContinuation2, is named by nothing.

/**
 * Items are processed in list order, each in its own runInTransaction call, so the list is not
 * applied as a single unit.
 */
suspend fun JobAwaiter.dispatchAll(items: List<RecordEntry>) {
    for (item in items) {
        androidx.room.util.performInTransactionSuspending(client) { updateAfterDelay(item) }
    }
}
