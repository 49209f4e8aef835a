package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The name of the default workspace as the settings screen shows it
 * (DataServices.settingsDataSource().store): read from the session's stored workspaces.
 */
class DefaultWorkspaceNameStore(private val workspaces: WorkspaceRepository) {
    /**
     * The name of the workspace marked default among [orgId]'s workspaces (0: every org), or "" while
     * none is; emits again whenever the workspaces table changes the name.
     */
    fun observe(orgId: Long): Flow<String> =
        workspaces.observeWorkspaces(orgId)
            .map { list -> list.firstOrNull { it.isDefault }?.name.orEmpty() }
            .distinctUntilChanged()
}
