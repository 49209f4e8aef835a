package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.room.RoomDatabase

/**
 * Variant 0 and any other value pick different binders and task codes; every method branches the
 * same way.
 */
open class DashboardReportDao(@JvmField val db: RoomDatabase, @JvmField val variant: Int) {
    @JvmField
    val primaryAdapter: MultiHolder = MultiHolder(
        7,
        if (variant == 1) EntityBinder(5) else EntityBinder(3),
        if (variant == 1) EntityUpdateBinder(3) else EntityUpdateBinder(1)
    )
    @JvmField
    val secondaryAdapter: MultiHolder = MultiHolder(
        7,
        if (variant == 1) EntityBinder(6) else EntityBinder(4),
        if (variant == 1) EntityUpdateBinder(4) else EntityUpdateBinder(2)
    )

    /**
     * The SQL holds one placeholder per element of `ids`, so the bound list must be the same
     * `ids`.
     */
    fun deleteByDashboardIds(ids: List<*>, continuation: ContinuationImpl): Any? {
        val result = when (variant) {
            0 -> {
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId IN (")
                StateFactory2.appendPlaceholders(ids.size, builder)
                builder.append(")")
                // Writes pass (false, true) to performQuery, while the read methods below pass
                // (true, false).
                FlowKt.performQuery(db, false, true, DeleteQuery(0, builder.toString(), ids), continuation)
            }
            else -> {
                val builder = StringUtils2.newBuilder("DELETE FROM dashboard_report_data WHERE dashboardId IN (")
                StateFactory2.appendPlaceholders(ids.size, builder)
                builder.append(")")
                FlowKt.performQuery(db, false, true, DeleteQuery(1, builder.toString(), ids), continuation)
            }
        }
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result is
        // replaced with Unit, so the query's own return value is dropped.
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    fun deleteRowsBefore(l: Long, hj: DataContinuation): Any? {
        val result = when (variant) {
            // Runs inside runTransaction, so all statements in the action commit or fail together.
            0 -> FlowKt.runTransaction(db, hj, SuspendCallLambda(this, l, null, 0))
            else -> FlowKt.runTransaction(db, hj, CountAction(this, l, null, 0))
        }
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    fun insertAll(list: List<*>, continuation: ContinuationImpl): Any? {
        val result = when (variant) {
            // Every row in `list` is inserted in one transaction; the two variants differ only in
            // task code.
            0 -> FlowKt.runTransaction(db, continuation, InsertAllAction(this, list, null, 9))
            else -> FlowKt.runTransaction(db, continuation, InsertAllAction(this, list, null, 10))
        }
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    fun getByDashboardId(l: Long, continuation: ContinuationImpl): Any? {
        val result = when (variant) {
            0 -> FlowKt.runTransaction(db, continuation, SuspendCallLambda(this, l, null, 2))
            else -> FlowKt.runTransaction(db, continuation, CountAction(this, l, null, 2))
        }
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    fun deleteById(l: Long, continuation: ContinuationImpl): Any? {
        val result = when (variant) {
            0 -> FlowKt.performQuery(db, false, true, DashboardDaoTask(l, 13), continuation)
            else -> FlowKt.performQuery(db, false, true, DashboardDaoTask(l, 21), continuation)
        }
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    /**
     * Unlike the write methods, the query result is returned as is, not mapped to Unit.
     */
    fun hasData(l: Long, continuation: ContinuationImpl): Any? = when (variant) {
        0 -> FlowKt.performQuery(db, true, false, DashboardDaoTask(l, 10), continuation)
        else -> FlowKt.performQuery(db, true, false, DashboardDaoTask(l, 23), continuation)
    }

    fun countRows(l: Long, continuation: ContinuationImpl): Any? = when (variant) {
        0 -> FlowKt.performQuery(db, true, false, DashboardDaoTask(l, 12), continuation)
        else -> FlowKt.performQuery(db, true, false, DashboardDaoTask(l, 22), continuation)
    }

    fun getLatest(l: Long, continuation: ContinuationImpl): Any? = when (variant) {
        0 -> FlowKt.performQuery(db, true, false, DashboardDaoTask(l, 15), continuation)
        else -> FlowKt.performQuery(db, true, false, DashboardDaoTask(l, 19), continuation)
    }
}
