package unnamed

/**
 * One stored crash of the analytics database's crash table, the twin of [NonFatalRecord]: the device and user rows
 * it was recorded for; [rowId] is the table's auto-generated key, [crashJson] the report body the crash tracker
 * syncs, [syncFailedCounter] how many syncs of it failed, [sessionStartTime] the session it was recorded in, and the
 * retry bookkeeping (attempt count, first and last attempt times). The fields are read and set by column name
 * (QueryCallable), so they are plain fields.
 */
class CrashRecord(@JvmField val deviceRowId: Int, @JvmField val userRowId: Int) {
    @JvmField
    var rowId: Int = 0

    @JvmField
    var crashJson: String = ""

    @JvmField
    var syncFailedCounter: Int = 0

    @JvmField
    var sessionStartTime: Long = 0L

    @JvmField
    var retryCount: Int = 0

    @JvmField
    var firstAttemptTimestamp: Long = 0L

    @JvmField
    var lastAttemptTimestamp: Long = 0L
}
