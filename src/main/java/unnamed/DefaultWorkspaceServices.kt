package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * What the default-workspace settings are built from (DataManagerHolder.defaultWorkspaceServices()): the session's
 * workspace repository (the list to pick from), the service's dashboard repository (the store the settings'
 * repository calls through) and its app data manager.
 */
class DefaultWorkspaceServices(private val component: AppComponent, private val dataScope: DataScope) {
    val workspaceStore: WorkspaceRepository
        get() = dataScope.workspaceRepository

    /** The default workspace's name as the settings screen observes it. */
    val store: DefaultWorkspaceNameStore
        get() = DefaultWorkspaceNameStore(dataScope.workspaceRepository)

    val workspaceCache: DashboardRepository2
        get() = component.adminClient

    /** The service's app data manager, made in [scope] on first use (later calls return the same one). */
    fun createSyncClient(scope: CoroutineScope): AppDataManager = component.getAppDataManager(scope)
}
