package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * A DAO over synced rows ([SyncEntity]), with the members ComposeUtilsKt's upsert helpers call: the row by id, the
 * insert, and the two updates that return how many rows they changed (0 = no row matched, so the helpers insert).
 */
interface SyncDao {
    val db: RoomDatabase

    suspend fun getById(id: String): SyncEntity?

    fun insertEntity(connection: SQLiteConnection, entity: SyncEntity): Long

    fun updateRemoteKey(connection: SQLiteConnection, remoteKey: String, remoteVersion: Long?, id: String, ownerId: String): Int

    fun updateDetails(connection: SQLiteConnection, remoteKey: String, entity: SyncEntity): Int
}

/** One synced row: its own id and owner, the server's key and version once synced, and when it last changed (ms). */
data class SyncEntity(
    val id: String,
    val ownerId: String,
    val remoteKey: String? = null,
    val remoteVersion: Long? = null,
    val lastModified: Long = 0L,
)
