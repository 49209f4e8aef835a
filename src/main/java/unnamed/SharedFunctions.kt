package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection

/** Room and state helpers that the DAOs and screens here call in static form. */
object SharedFunctions {

    /**
     * Runs [block] on a connection of [db] off the main thread (Room's `performSuspending`):
     * read-only or not, and inside a transaction when [inTransaction] is set.
     */
    @JvmStatic
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

    /** Runs [block] inside one transaction of [db]; it is rolled back if [block] throws. */
    @JvmStatic
    suspend fun <R> runInTransaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
