/*
 * Keeps the local workspaces, dashboards and reports in line with incoming lists, but only for
 * workspaces whose organization appears in the remote organization list. Every sync or delete
 * entry point first calls fetchWorkspacesForOrgs, which makes a remote request, and returns early
 * when no workspace passes. Workspace rows are written through db.client, dashboards through
 * membershipStore and reports through galleryStore, in that order. Observers get a flow that
 * queries again whenever the workspaces table is invalidated.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class WorkspaceRepository2(
    val db: JobAwaiter,
    val membershipStore: DashboardRepository,
    val galleryStore: GalleryStore,
    val remoteApi: RemoteWorkspaceApi
) {

    /**
     * Opens a separate database session for each org id, and an empty list does nothing.
     */
    suspend fun cleanupOrgs(orgIds: List<Long>) {
        orgIds.forEach { orgId -> db.client.open { database -> database.workspaces.delete(orgId) } }
    }

    fun observeWorkspaces(orgId: Long): Flow<List<WorkspaceEntity2>> =
        when (orgId) {
            // An org id of 0 lists the workspaces of every org, and any other id lists only that
            // org's workspaces.
            0L -> db.client.invalidationFlow(arrayOf("workspaces")) { it.workspaces.listAll() }
            else -> db.client.invalidationFlow(arrayOf("workspaces")) { it.observeWorkspacesByOrg(orgId) }
        }

    suspend fun syncWorkspaces(
        workspace: WorkspaceEntity2,
        dashboards: List<DashboardEntity2>,
        reports: List<ReportEntity2>
    ) {
        // Nothing is written when the workspace's org is missing from the remote list.
        val validWorkspaces = fetchWorkspacesForOrgs(listOf(workspace))
        if (validWorkspaces.isEmpty()) return

        db.client.open { database -> database.workspaces.upsert(workspace) }

        val workspaceId = workspace.entityId
        // An empty dashboard list clears every dashboard of this workspace. Otherwise the given
        // dashboards are stored first and then deleteDashboardsExcept is called with their ids.
        if (dashboards.isEmpty()) {
            membershipStore.database.open { database ->
                database.dashboards.deleteByWorkspaces(listOf(workspaceId))
            }
        } else {
            membershipStore.replaceAll(dashboards)

            val dashboardIds = dashboards.map { it.id }
            membershipStore.deleteDashboardsExcept(workspaceId, ArrayList(dashboardIds))
        }

        // Reports follow the same rule as dashboards: an empty list clears all of the workspace's
        // reports.
        if (reports.isEmpty()) {
            galleryStore.db.open { database -> database.reports.deleteByWorkspaces(listOf(workspaceId)) }
            return
        }

        galleryStore.replaceAll(reports)

        val galleryIds = reports.map { it.id }
        galleryStore.deleteExcept(workspaceId, galleryIds)
    }

    /**
     * Follows the same steps as syncWorkspaces, except that an empty dashboard or report list
     * leaves the stored rows untouched instead of clearing them.
     */
    suspend fun deleteWorkspace(workspace: WorkspaceEntity2, dashboards: List<DashboardEntity2>, reports: List<ReportEntity2>) {
        val validWorkspaces = fetchWorkspacesForOrgs(listOf(workspace))
        if (validWorkspaces.isEmpty()) return

        db.client.open { database -> database.workspaces.upsert(workspace) }

        val workspaceId = workspace.entityId
        if (dashboards.isNotEmpty()) {
            membershipStore.replaceAll(dashboards)

            val dashboardIds = dashboards.map { it.id }
            membershipStore.deleteDashboardsExcept(workspaceId, ArrayList(dashboardIds))
        }

        if (reports.isEmpty()) return

        galleryStore.replaceAll(reports)

        val galleryIds = reports.map { it.id }
        galleryStore.deleteExcept(workspaceId, galleryIds)
    }

    suspend fun syncMembers(workspaces: List<WorkspaceEntity2>, dashboards: List<DashboardEntity2>, reports: List<ReportEntity2>) {
        val validWorkspaces = fetchWorkspacesForOrgs(workspaces)
        if (validWorkspaces.isEmpty()) return

        db.client.open { database -> database.workspaces.upsertAll(validWorkspaces) }

        // One deleteByOrgId call is made per distinct org. For example, workspaces in orgs 5, 5
        // and 7 give two calls: org 5 with both workspace ids and org 7 with one.
        val orgIds = validWorkspaces.map { it.orgId }.distinct()
        orgIds.forEach { orgId ->
            val workspaceIds = validWorkspaces.filter { it.orgId == orgId }.map { it.entityId }
            // Removes the org's non-gallery workspaces that are not in workspaceIds
            db.client.open { database -> database.workspaces.deleteByOrgId(orgId, workspaceIds) }
        }

        val allowedWorkspaceIds = validWorkspaces.map { it.entityId }.toSet()

        if (dashboards.isNotEmpty()) {
            // Rows that point at a workspace that failed the org check are dropped. Unlike
            // syncWorkspaces, no stale dashboards or reports are deleted here.
            val verifiedDashboards = dashboards.filter { it.wid in allowedWorkspaceIds }
            if (verifiedDashboards.isNotEmpty()) membershipStore.replaceAll(verifiedDashboards)
        }

        if (reports.isEmpty()) return
        val verifiedReports = reports.filter { it.workspaceId in allowedWorkspaceIds }
        if (verifiedReports.isEmpty()) return
        galleryStore.replaceAll(verifiedReports)
    }

    suspend fun updateGalleryFlag(orgId: Long, isGallery: Boolean) {
        db.client.open { database -> database.workspaces.updateGalleryFlag(orgId, isGallery) }
    }

    // Keeps only the workspaces whose org is in the remote org list
    suspend fun fetchWorkspacesForOrgs(workspaces: List<WorkspaceEntity2>): List<WorkspaceEntity2> {
        // An empty org list rejects every workspace, and a log entry is written only when there
        // were workspaces to skip.
        val orgIds = remoteApi.fetchOrganizations().map { it.organizationId }.toSet()
        if (orgIds.isEmpty()) {
            if (workspaces.isNotEmpty()) {
                val logger = LogHolder.root
                logger.tag(TAG)
                logger.log("Skipping ${workspaces.size} workspace(s): org list is empty")
            }
            return emptyList()
        }

        return workspaces.filter { workspace ->
            val inOrg = workspace.orgId in orgIds
            if (!inOrg) {
                val logger = LogHolder.root
                logger.tag(TAG)
                logger.log("Skipping workspace ${workspace.entityId}: org ${workspace.orgId} not in org list")
            }
            inOrg
        }
    }
}

private const val TAG = "ZDWorkspaceRepository"
