package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Runs database work through Room. */
object DbCalls {
    /**
     * Runs [block] on a connection of [db] (Room's performSuspending): a reader connection when
     * [isReadOnly], and inside a transaction when [inTransaction].
     */
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}
