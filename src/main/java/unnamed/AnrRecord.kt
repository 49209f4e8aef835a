package unnamed

/**
 * One stored ANR of the analytics database's ANRStats table, the twin of [CrashRecord]: the device and user rows and the
 * time it was recorded for; [rowId] is the table's auto-generated key, [anrJson] the report body (read nullable by the
 * row reader), [syncFailedCounter] how many syncs of it failed, [sessionStartTime] the session it was recorded in, and the
 * retry bookkeeping (attempt count, first and last attempt times). The fields are read and set by column name (DbTask),
 * so they are plain fields.
 */
class AnrRecord(@JvmField val deviceRowId: Int, @JvmField val userRowId: Int, @JvmField val timeStamp: Long) {
    @JvmField
    var rowId: Int = 0

    @JvmField
    var anrJson: String? = null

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
