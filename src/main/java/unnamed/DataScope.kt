package unnamed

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
}
