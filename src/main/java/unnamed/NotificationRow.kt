package unnamed

/**
 * One stored push-notification row of the analytics database, as its row reader (DbTask's default task) builds it from
 * the table's columns: [rowId] the table's key, the device row, whether it was recorded anonymously, its status, the
 * time stamp and the notification's id; [syncFailedCounter] how many syncs of it failed (set after construction).
 * Plain holder with exactly what the reader writes (the twin of [AnrRecord] / [NonFatalRecord]).
 */
class NotificationRow(
    @JvmField val rowId: Int,
    @JvmField val deviceRowId: Int,
    @JvmField val isAnon: Boolean,
    @JvmField val status: Int,
    @JvmField val timeStamp: Long,
    @JvmField val notificationId: Long,
) {
    @JvmField
    var syncFailedCounter: Int = 0
}
