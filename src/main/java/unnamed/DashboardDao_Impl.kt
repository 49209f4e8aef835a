package unnamed

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** The [DashboardDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class DashboardDao_Impl(override val database: RoomDatabase) : DashboardDao {
    // The dashboards table's INSERT (adapter kind 2) and its UPDATE ... WHERE `id` = ? (kind 0): a row
    // whose id is already stored is updated in place.
    private val dashboardUpsert = EntityUpsertAdapter<Any>(DatabaseInsertAdapter(2), EntityUpdateAdapter(0))

    override suspend fun upsertAll(dashboards: List<DashboardEntity2>) {
        performSuspending(database, false, true) { connection -> dashboardUpsert.upsert(connection, dashboards) }
    }
}
