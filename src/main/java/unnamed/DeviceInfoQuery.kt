package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/**
 * The Room callable behind InsightDataRepository's device lookups (kinds 1–3: latest row, by rowId, by deviceId; all read
 * one row): runs the bound AppticsDeviceInfo query on the owner's database and answers its first row as the SDK's device
 * record (AppVersionRecord, the record the upload/registration callers read), null when no row matches. Columns are read
 * under the record's member names, as UserInfoQuery does for AppticsUserInfo. The query is released after the read.
 */
class DeviceInfoQuery(private val owner: InsightDataRepository, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<AppVersionRecord?> {
    override fun call(): AppVersionRecord? {
        val cursor = (owner.dataSource as RoomDatabase).query(query, null)
        try {
            if (!cursor.moveToFirst()) return null
            return AppVersionRecord(
                cursor.getString(cursor.getColumnIndexOrThrow("mapId")),
                cursor.getString(cursor.getColumnIndexOrThrow("apId")),
                cursor.getString(cursor.getColumnIndexOrThrow("appVersionId")),
                cursor.getString(cursor.getColumnIndexOrThrow("frameworkId")),
                cursor.getString(cursor.getColumnIndexOrThrow("deviceId")),
                cursor.getString(cursor.getColumnIndexOrThrow("anonDeviceId")),
            )
        } finally {
            cursor.close()
            query.release()
        }
    }
}
