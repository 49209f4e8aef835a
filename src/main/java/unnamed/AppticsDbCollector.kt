/*
 * Runs a device-DAO transaction task on the DAO's data source through AppCoroutines.execute,
 * picking the task variant from mode: modes 0 and 1 use variant 0, and any other mode uses variant
 * 1.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB

internal class AppticsDbCollector(
    private val source: AppVersionRecord,
    private val mode: Int
) {
    // Modes 0 and 1 return the transaction's result; every other mode returns Unit.
    suspend fun collect(db: AppticsDB): Any? {
        val dao = db.deviceDao
        // The DAO's data source must be a DatabaseHandle, or this cast throws before any task
        // runs.
        val rd = dao.dataSource as DatabaseHandle
        return when (mode) {
            0,
            1 -> {
                AppCoroutines.execute(rd, true, DaoTransactionTask(dao, source, 0))
            }
            else -> {
                AppCoroutines.execute(rd, true, DaoTransactionTask(dao, source, 1))
                Unit
            }
        }
    }
}
