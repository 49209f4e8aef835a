package unnamed

import java.util.ArrayList
import androidx.room.RoomDatabase

class DashboardRepository(val database: RoomDatabase) {

    val cache = androidx.room.EntityUpsertAdapter<Any>(DatabaseInsertAdapter(2), EntityUpdateAdapter(0))

    suspend fun replaceAll(dashboards: List<Dashboard>) {
        DatabaseCalls.runInTransaction(
            database,
            InsertAllAction(this, dashboards, null, 7)
        )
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
        val statement = DeleteExceptStatement(0, businessId, inClause, exceptIds)
        DatabaseCalls.perform(database, false, true, statement)
    }
}
