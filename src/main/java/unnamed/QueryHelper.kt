package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.SystemIdInfo

/**
 * Room's insert adapter of WorkManager's SystemIdInfo rows (as WorkManager's SystemIdInfoDao_Impl holds it), which
 * SlotHolder's DAO copy (case 18) inserts through. kind and replace are the R8 merge's tags and are kept only.
 */
class QueryHelper(database: RoomDatabase, val kind: Int, val replace: Boolean) :
    EntityInsertionAdapter<SystemIdInfo>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SystemIdInfo) {
        statement.bindString(1, entity.workSpecId)
        statement.bindLong(2, entity.generation.toLong())
        statement.bindLong(3, entity.systemId.toLong())
    }
}
