package unnamed

/**
 * What SqlCipherDatabaseManager knows of a database file (its per-file state flow): not opened yet,
 * opened encrypted, or opened as plain text (the encrypted open failed and the plain file was used).
 */
enum class DatabaseState {
    UNINITIALIZED,
    ENCRYPTED,
    PLAINTEXT,
}
