package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase

/** Room access to the dashboards table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface DashboardDao {
    /** The database the DAO runs on (the dashboard sync's transaction and deletes run on it too). */
    val database: RoomDatabase

    /** Inserts each dashboard, or updates the stored row of the same id, in one transaction. */
    suspend fun upsertAll(dashboards: List<DashboardEntity2>)
}
