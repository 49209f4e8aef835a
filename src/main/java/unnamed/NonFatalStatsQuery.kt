package unnamed

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * The Room callable behind NonFatalStatsDao's query (kind 1, the one constructed): runs the bound NonFatalStats query
 * on the owner's database and answers its first row as a NonFatalRecord (columns read as the DAO's row-id lookup reads
 * them), null when no row matches. The query is released after the read.
 */
class NonFatalStatsQuery(private val owner: NonFatalStatsDao, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<NonFatalRecord?> {
    override fun call(): NonFatalRecord? {
        val cursor = owner.database.query(query, null)
        try {
            if (!cursor.moveToFirst()) return null
            val item = NonFatalRecord(
                cursor.getInt(cursor.getColumnIndexOrThrow("deviceRowId")),
                cursor.getInt(cursor.getColumnIndexOrThrow("userRowId")),
                cursor.getLong(cursor.getColumnIndexOrThrow("sessionId")),
            )
            item.rowId = cursor.getInt(cursor.getColumnIndexOrThrow("rowId"))
            item.nonFatalJson = cursor.getString(cursor.getColumnIndexOrThrow("nonFatalJson"))!!
            item.syncFailedCounter = cursor.getInt(cursor.getColumnIndexOrThrow("syncFailedCounter"))
            item.sessionStartTime = cursor.getLong(cursor.getColumnIndexOrThrow("sessionStartTime"))
            item.retryCount = cursor.getInt(cursor.getColumnIndexOrThrow("retryCount"))
            item.firstAttemptTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow("firstAttemptTimestamp"))
            item.lastAttemptTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow("lastAttemptTimestamp"))
            return item
        } finally {
            cursor.close()
            query.release()
        }
    }
}
