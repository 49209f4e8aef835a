package com.zoho.dashboards.zdapp.launcher.deeplink

import unnamed.DataManagerHolder

/**
 * [ZDWorkspaceOrgResolver] that looks the workspace up and returns its org id when non-zero.
 */
class ZDServiceWorkspaceOrgResolver : ZDWorkspaceOrgResolver {
    override suspend fun resolveOrgId(workspaceId: Long): Long? {
        val workspace = DataManagerHolder.dataScope.workspaceRepository
            .workspaceDao.findById(workspaceId)
        // A missing workspace and an org id of 0 both return null, meaning unknown.
        return workspace?.orgId?.takeIf { it != 0L }
    }
}
