package unnamed

import java.util.ArrayList
import androidx.room.RoomDatabase

class DashboardRepository(val database: RoomDatabase) {

    val cache = androidx.room.EntityUpsertAdapter<Any>(DatabaseInsertAdapter(2), EntityUpdateAdapter(0))

    suspend fun replaceAll(dashboards: List<DashboardEntity2>) {
        // The upsert of the dashboards rows through the upsert adapter, in one write transaction.
        DbCalls.performSuspending(database, false, true) { connection -> cache.upsert(connection, dashboards) }
    }

    /**
     * Deletes the dashboards of the given wid whose ids are not in the list.
     */
    suspend fun deleteDashboardsExcept(businessId: Long, exceptIds: ArrayList<Long>) {
        // Each excepted id gets its own placeholder, so the ids are bound as parameters instead of
        // being written into the SQL.
        val inClause = buildString {
            append("DELETE FROM dashboards WHERE wid = ? AND id NOT IN (")
            StateFactory2.appendPlaceholders(exceptIds.size, this)
            append(")")
        }.toString()
        // businessId binds to the first placeholder, and the ids bind to the placeholders after it
        // in list order.
        val statement = DeleteQuery(0, inClause, listOf(businessId) + exceptIds)
        DbCalls.performSuspending(database, false, true, statement)
    }
}
