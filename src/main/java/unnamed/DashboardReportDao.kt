package unnamed

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending

/**
 * Variant 0 and any other value pick different binders and task codes; every method branches the
 * same way.
 */
open class DashboardReportDao(@JvmField val db: RoomDatabase, @JvmField val variant: Int) {
    @JvmField
    val primaryAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(
        if (variant == 1) DatabaseInsertAdapter(5) else DatabaseInsertAdapter(3),
        if (variant == 1) EntityUpdateAdapter(3) else EntityUpdateAdapter(1)
    )
    @JvmField
    val secondaryAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(
        if (variant == 1) DatabaseInsertAdapter(6) else DatabaseInsertAdapter(4),
        if (variant == 1) EntityUpdateAdapter(4) else EntityUpdateAdapter(2)
    )

    /**
     * The SQL holds one placeholder per element of `ids`, so the bound list must be the same
     * `ids`.
     */
    suspend fun deleteByDashboardIds(ids: List<*>) {
        when (variant) {
            0 -> {
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId IN (")
                StateFactory2.appendPlaceholders(ids.size, builder)
                builder.append(")")
                // Writes pass (false, true) to performQuery, while the read methods below pass
                // (true, false).
                DbCalls.performSuspending(db, false, true, DeleteQuery(0, builder.toString(), ids))
            }
            else -> {
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId IN (")
                StateFactory2.appendPlaceholders(ids.size, builder)
                builder.append(")")
                DbCalls.performSuspending(db, false, true, DeleteQuery(1, builder.toString(), ids))
            }
        }
        // The query's own return value is dropped.
    }

    suspend fun deleteRowsBefore(l: Long) {
        when (variant) {
            // Runs inside runTransaction, so all statements in the action commit or fail together.
            0 -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 0))
            else -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 0))
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun insertAll(list: List<*>) {
        when (variant) {
            // Every row in `list` is inserted in one transaction; the two variants differ only in
            // task code.
            0 -> performInTransactionSuspending(db) { pruneStaleReportData(this, list as List<Long>) }
            else -> performInTransactionSuspending(db) { pruneStaleReportData(this, list as List<Long>) }
        }
    }

    suspend fun getByDashboardId(l: Long) {
        when (variant) {
            0 -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 2))
            else -> performInTransactionSuspending(db, SuspendCallLambda(this, l, 2))
        }
    }

    suspend fun deleteTabsForDashboard(l: Long) {
        when (variant) {
            0 -> DbCalls.performSuspending(db, false, true, DashboardDaoTask(l, 13))
            else -> DbCalls.performSuspending(db, false, true, DashboardDaoTask(l, 21))
        }
    }

    /**
     * Unlike the write methods, the query result is returned as is, not mapped to Unit.
     */
    suspend fun hasData(l: Long): DashboardDetailCache? = when (variant) {
        0 -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 10))
        else -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 23))
    } as DashboardDetailCache?

    @Suppress("UNCHECKED_CAST")
    suspend fun countRows(l: Long): List<Long> = when (variant) {
        0 -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 12))
        else -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 22))
    } as List<Long>

    /** The dashboard's tab rows (its dashboard_tab_layouts rows), in tab order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun tabsForDashboard(l: Long): List<ZDDashboardTabLayoutEntity> = when (variant) {
        0 -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 15))
        else -> DbCalls.performSuspending(db, true, false, DashboardDaoTask(l, 19))
    } as List<ZDDashboardTabLayoutEntity>
}
