package unnamed

import com.zoho.zdcore.zddatabase.dao.FolderDao
import com.zoho.zdcore.zddatabase.dao.ViewDao
import kotlinx.coroutines.flow.Flow

/**
 * The session's workspaces as stored in the user's database (the registrar builds it for [DataScope]):
 * the home screen, the deep-link and notification resolvers and the favourite sync read it. The
 * workspace API's requests are [WorkspaceApiRepository].
 */
class WorkspaceRepository(
    val workspaceDao: WorkspaceDao,
    val folderDao: FolderDao,
    val viewDao: ViewDao,
    val syncStateRepository: SyncStateRepository
) {
    /**
     * An [orgId] of 0 lists every workspace regardless of org; any other value narrows the list to
     * that org. Both flows re-query whenever the workspaces table changes.
     */
    fun observeWorkspaces(orgId: Long): Flow<List<WorkspaceEntity2>> =
        if (orgId == 0L) workspaceDao.observeAll() else workspaceDao.observeByOrg(orgId)

    suspend fun setFavorite(id: Long, isFavorite: Boolean) = workspaceDao.setFavorite(id, isFavorite)

    /** Deletes the stored workspaces [ids] (WorkspaceRepository2's cleanupOrgs over this session's DAO). */
    suspend fun cleanupOrgs(ids: List<Long>) {
        ids.forEach { workspaceDao.deleteById(it) }
    }

    /** Stores a synced workspace with its dashboards and other views (SlotHolder.syncWorkspace). */
    suspend fun saveWorkspace(workspace: WorkspaceEntity2, dashboards: List<*>, views: List<*>) =
        workspaceDao.saveWorkspace(workspace, dashboards, views)
}
