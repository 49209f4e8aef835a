package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Room's shared statement that deletes WorkManager's SystemIdInfo rows of one work spec id (as WorkManager's
 * SystemIdInfoDao_Impl holds it); SlotHolder's DAO copy (case 18) binds the id. kind is the R8 merge's tag.
 */
class QueryHelper2(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM SystemIdInfo where work_spec_id=?"
}
