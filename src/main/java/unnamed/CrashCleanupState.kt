package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * The type of AppticsDB's `eventDao` (the CrashStats DAO): exactly the fields and method its callers read. The Room
 * implementation (generated DAO and its SQL) is not in the tree.
 */
abstract class CrashCleanupState(
    @JvmField val db: RoomDatabase,
    @JvmField val database: RoomDatabase,
    @JvmField val dao: EntityInsertionAdapter<CrashRecord>,
    @JvmField val updateStmt: AbstractStatementHolder,
) {
    abstract suspend fun queryEventStats(deviceRowId: Int, userRowId: Int, lastReadRowId: Int, firstAttemptTimestamp: Long): Any?
}
