package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller is dispatchAll (DispatchAll.kt, uncalled).

/**
 * The stored entry's fields are merged with the incoming ones. previous is null when no entry
 * exists for the id yet.
 */
suspend fun JobAwaiter.updateAfterDelay(slot: RecordEntry): Any? {
    val previous: RecordEntry? = findEntry(slot.id)
    val merged = slot.copy(fields = mergeFields(slot.fields, previous?.fields))
    return androidx.room.util.performSuspending(client, false, true) { connection -> storeEntry(connection, merged) }
}
