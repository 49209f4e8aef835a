package unnamed

/**
 * One stored non-fatal (a caught exception the crash tracker reports) of the analytics database's NonFatalStats
 * table: the device and user rows and the session it was recorded in; [rowId] is the table's auto-generated key,
 * [nonFatalJson] the report body the tracker syncs, [syncFailedCounter] how many syncs of it failed, and the
 * retry bookkeeping the DAO reads back with it.
 */
class NonFatalRecord(val deviceRowId: Int, val userRowId: Int, val sessionId: Long) {
    var rowId: Int = 0
    var nonFatalJson: String = ""
    var syncFailedCounter: Int = 0
    var sessionStartTime: Long = 0L
    var retryCount: Int = 0
    var firstAttemptTimestamp: Long = 0L
    var lastAttemptTimestamp: Long = 0L
}
