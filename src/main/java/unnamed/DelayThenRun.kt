package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller is SuspendCallLambda's else branch (only kinds 0/2 are built; JobAwaiter is constructed nowhere).

/**
 * All entries are cleared first. A value of 0 skips the single-entry removal.
 */
suspend fun JobAwaiter.delayThenRun(d: Long) {
    androidx.room.util.performSuspending(client, false, true) { connection -> clearEntries(connection) }
    if (d != 0L) {
        androidx.room.util.performSuspending(client, false, true) { connection -> removeEntry(connection, d) }
    }
}
