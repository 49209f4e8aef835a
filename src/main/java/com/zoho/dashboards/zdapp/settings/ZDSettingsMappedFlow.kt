/*
 * Turns a flow of workspace lists into a flow of default workspace names by wrapping each
 * downstream collector in ZDSettingsMappedCollector.
 */
package com.zoho.dashboards.zdapp.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.WorkspaceEntity2

internal class ZDSettingsMappedFlow(
    private val source: Flow<List<WorkspaceEntity2>>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ZDSettingsMappedCollector(collector))
    }
}
