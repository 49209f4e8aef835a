package unnamed

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/** Room access to the workspaces table of the [com.zoho.zdcore.zddatabase.ZDUserDatabase]. */
@Dao
interface WorkspaceDao {
    /** The workspace stored under [id], or null when there is none. */
    suspend fun findById(id: Long): WorkspaceEntity2?

    /** Every non-gallery workspace; the flow reads the table again whenever it changes. */
    fun observeAll(): Flow<List<WorkspaceEntity2>>

    /** The non-gallery workspaces of [orgId]; the flow reads the table again whenever it changes. */
    fun observeByOrg(orgId: Long): Flow<List<WorkspaceEntity2>>

    /** Marks the workspace [id] as a favourite or not. */
    suspend fun setFavorite(id: Long, isFavorite: Boolean)

    /** Makes the workspace [id] the only default one among the non-gallery workspaces; 0 leaves none default. */
    suspend fun setDefaultWorkspace(id: Long)

    /** The ids of every stored workspace, gallery ones included. */
    suspend fun findAllIds(): List<Long>

    /** Deletes the workspace stored under [id], if any. */
    suspend fun deleteById(id: Long)

    /** Stores the workspace, its dashboards and its other views (reports) in one write transaction. */
    suspend fun saveWorkspace(workspace: WorkspaceEntity2, dashboards: List<*>, views: List<*>)
}
