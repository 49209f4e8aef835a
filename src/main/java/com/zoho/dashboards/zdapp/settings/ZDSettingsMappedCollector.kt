package com.zoho.dashboards.zdapp.settings

import kotlinx.coroutines.flow.FlowCollector
import unnamed.WorkspaceEntity2

/**
 * Emits the name of the default workspace, or an empty string when no workspace is marked default.
 */
internal class ZDSettingsMappedCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<List<WorkspaceEntity2>> {
    override suspend fun emit(value: List<WorkspaceEntity2>) {
        // If several workspaces are marked default, the earliest in the list wins; a null name
        // also yields an empty string.
        val defaultWorkspaceName =
            value
                .firstOrNull(WorkspaceEntity2::isDefault)
                ?.name
                .orEmpty()

        collector.emit(defaultWorkspaceName)
    }
}
