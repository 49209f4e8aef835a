package com.zoho.dashboards.zdapp.settings

import kotlinx.coroutines.flow.FlowCollector
import com.zoho.dashboards.database.WorkspaceEntity

/**
 * Emits the name of the default workspace, or an empty string when no workspace is marked default.
 */
internal class ZDSettingsMappedCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<List<WorkspaceEntity>> {
    override suspend fun emit(value: List<WorkspaceEntity>) {
        // If several workspaces are marked default, the earliest in the list wins; a null name
        // also yields an empty string.
        val defaultWorkspaceName =
            value
                .firstOrNull(WorkspaceEntity::isDefault)
                ?.name
                .orEmpty()

        collector.emit(defaultWorkspaceName)
    }
}
