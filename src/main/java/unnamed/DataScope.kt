package unnamed

import androidx.room.util.performSuspending

/**
 * The repositories of one user's session, all over that user's database: workspaces, folders,
 * reports, views and settings. The app's registrar builds it with the session; the home screen and
 * the deep-link resolvers read the workspace repository from it (DataManagerHolder.dataScope).
 */
class DataScope(
    val workspaceRepository: WorkspaceRepository,
    val folderRepository: FolderDaoRepository,
    val reportRepository: ReportDaoRepository,
    val viewStore: ViewRepository,
    val settingsRepository: DaoRepository<*>
) {
    /** The session's dashboards: they are views, kept by the view repository. */
    val dashboardRepository: ViewRepository get() = viewStore

    /** The app data manager's "workspace cache" clear (sign-out): deletes every stored workspace of this session through the repository's own delete. */
    suspend fun clearCache() = workspaceRepository.cleanupOrgs(workspaceRepository.workspaceDao.findAllIds())

    /**
     * Records that the view [viewId] (a dashboard or a report) was opened now, in its row's lastAccessedTime
     * (WorkspaceDataManager.recordAccess's form for a workspace); the call carries only the id, so both tables are set by id.
     */
    suspend fun recordAccess(viewId: Long) {
        performSuspending(reportRepository.dao.db, false, true) { connection ->
            val now = System.currentTimeMillis()
            for (table in listOf("dashboards", "reports")) {
                connection.prepare("UPDATE $table SET lastAccessedTime = ? WHERE id = ?").use { statement ->
                    statement.bindLong(1, now)
                    statement.bindLong(2, viewId)
                    statement.step()
                }
            }
        }
    }
}
