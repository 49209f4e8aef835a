// Stand-in for the Apptics crash SDK's crash store (outside code that no registry serves): the analytics database's
// crash and non-fatal tables and their DAOs, as CrashSyncer reaches them through CoroutineUtils.runWith. Plain
// stand-in: only the members callers use. It keeps the rows it is given, in memory, for the life of the process:
// batches are the rows of one device, user and first attempt time; a row leaves the store when a sync of it
// succeeds or when it is older than the cutoff the syncer gives.
package unnamed

import java.util.Calendar

object CrashStore {
    private val crashes = ArrayList<CrashRecord>()
    private val nonFatals = ArrayList<NonFatalRecord>()
    private var nextRowId = 1

    /** Keeps [crashJson] as a new crash row of the given device and user, recorded now. */
    @Synchronized
    fun addCrash(crashJson: String, deviceRowId: Int = 0, userRowId: Int = 0): CrashRecord {
        val record = CrashRecord(deviceRowId, userRowId)
        record.rowId = nextRowId++
        record.crashJson = crashJson
        record.sessionStartTime = System.currentTimeMillis()
        crashes.add(record)
        return record
    }

    @Synchronized
    fun getCrashBatches(): List<CustomerBatch> =
        crashes.map { Triple(it.deviceRowId, it.userRowId, it.firstAttemptTimestamp) }.distinct()
            .map { CustomerBatch(it.first, it.second, it.third) }

    @Synchronized
    fun getNonFatalBatches(): List<CustomerBatch> =
        nonFatals.map { Triple(it.deviceRowId, it.userRowId, it.firstAttemptTimestamp) }.distinct()
            .map { CustomerBatch(it.first, it.second, it.third) }

    /** Removes the crash rows recorded before [cutoff]. */
    @Synchronized
    fun deleteCrashesBefore(cutoff: Calendar) {
        crashes.removeAll { it.sessionStartTime < cutoff.timeInMillis }
    }

    @Synchronized
    fun deleteNonFatalsBefore(cutoff: Calendar) {
        nonFatals.removeAll { it.sessionStartTime < cutoff.timeInMillis }
    }

    private fun CrashRecord.inBatch(batch: CustomerBatch) =
        deviceRowId == batch.firstId && userRowId == batch.secondId && firstAttemptTimestamp == batch.firstAttemptTimestamp

    private fun NonFatalRecord.inBatch(batch: CustomerBatch) =
        deviceRowId == batch.firstId && userRowId == batch.secondId && firstAttemptTimestamp == batch.firstAttemptTimestamp

    /** The batch's row with the lowest rowId, or null. */
    @Synchronized
    fun getFirstCrash(batch: CustomerBatch): CrashRecord? =
        crashes.filter { it.inBatch(batch) }.minByOrNull { it.rowId }

    /** The batch's next row after [current] by rowId, or null (also when [current] is null). */
    @Synchronized
    fun getNextCrash(current: CrashRecord?, batch: CustomerBatch): CrashRecord? =
        current?.let { c -> crashes.filter { it.inBatch(batch) && it.rowId > c.rowId }.minByOrNull { it.rowId } }

    @Synchronized
    fun getFirstNonFatal(batch: CustomerBatch): NonFatalRecord? =
        nonFatals.filter { it.inBatch(batch) }.minByOrNull { it.rowId }

    @Synchronized
    fun getNextNonFatal(current: NonFatalRecord?, batch: CustomerBatch): NonFatalRecord? =
        current?.let { c -> nonFatals.filter { it.inBatch(batch) && it.rowId > c.rowId }.minByOrNull { it.rowId } }

    /** Rows stay stored until a sync of them succeeds, so a refused sync leaves nothing to reset. */
    fun markCrashesUnsynced(rowIds: List<Int>) {
    }

    fun markNonFatalsUnsynced(rowIds: List<Int>) {
    }

    /** A successful sync removes the sent rows; a failed one counts the failure on each of them. */
    @Synchronized
    fun applyCrashSyncResult(response: ApiResponse, rowIds: List<Int>) {
        if (response.success) {
            crashes.removeAll { it.rowId in rowIds }
        } else {
            crashes.filter { it.rowId in rowIds }.forEach { it.syncFailedCounter++ }
        }
    }

    @Synchronized
    fun applyNonFatalSyncResult(response: ApiResponse, rowIds: List<Int>) {
        if (response.success) {
            nonFatals.removeAll { it.rowId in rowIds }
        } else {
            nonFatals.filter { it.rowId in rowIds }.forEach { it.syncFailedCounter++ }
        }
    }

    @Synchronized
    fun getPendingCrashCount(): Int? = crashes.size

    @Synchronized
    fun getCrashesByRowIds(ids: List<Int>): List<CrashRecord> = crashes.filter { it.rowId in ids }

    @Synchronized
    fun getNonFatalsByRowIds(ids: List<Int>): List<NonFatalRecord> = nonFatals.filter { it.rowId in ids }

    /** Stores the given rows in place of the kept rows with the same rowId. */
    @Synchronized
    fun updateCrashes(rows: List<CrashRecord>) {
        rows.forEach { row -> crashes.replaceAll { if (it.rowId == row.rowId) row else it } }
    }

    @Synchronized
    fun updateNonFatals(rows: List<NonFatalRecord>) {
        rows.forEach { row -> nonFatals.replaceAll { if (it.rowId == row.rowId) row else it } }
    }
}
