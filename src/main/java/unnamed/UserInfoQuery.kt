package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * The Room callable behind SeriesData's user-info lookups (kinds 0 and 3, the two queries constructed): runs the bound
 * AppticsUserInfo query on the owner's database and answers its first row as AppticsUserInfo (userId, appVersionId,
 * isCurrent), null when no row matches. The query is released after the read.
 */
class UserInfoQuery(private val owner: SeriesData, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<AppticsUserInfo?> {
    override fun call(): AppticsUserInfo? {
        val cursor = (owner.layout as RoomDatabase).query(query, null)
        try {
            if (!cursor.moveToFirst()) return null
            return AppticsUserInfo(
                cursor.getString(cursor.getColumnIndexOrThrow("userId")),
                cursor.getString(cursor.getColumnIndexOrThrow("appVersionId")),
                cursor.getInt(cursor.getColumnIndexOrThrow("isCurrent")) != 0,
            )
        } finally {
            cursor.close()
            query.release()
        }
    }
}
