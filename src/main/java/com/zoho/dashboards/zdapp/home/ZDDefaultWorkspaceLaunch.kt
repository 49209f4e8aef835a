package com.zoho.dashboards.zdapp.home

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import unnamed.WorkspaceEntity2

/**
 * Opens the user's default workspace once a pending consent has been settled.
 *
 * [resolveTarget] is the pure "which workspace, if any" decision: [openAfterConsent]
 * only calls [navigate] when one of the loaded workspaces is flagged default and
 * has positive ids. An empty or no-default list is a no-op.
 */
internal object ZDDefaultWorkspaceLaunch {

    /** The workspace to open and the organization it belongs to. */
    data class Target(val workspaceId: Long, val orgId: Long)

    /**
     * Waits for [pendingConsent] to become null, then loads the workspaces via
     * [loadWorkspaces] and navigates to the default one, if any.
     */
    suspend fun <T> openAfterConsent(
        pendingConsent: StateFlow<T>,
        loadWorkspaces: suspend () -> List<WorkspaceEntity2>,
        navigate: (Target) -> Unit,
    ) {
        /**
         * Workspaces load only once the consent state reads null, so navigation never happens
         * while consent is still pending.
         */
        pendingConsent.first { it == null }
        val workspaces = loadWorkspaces()
        /**
         * A null target leaves the screen as it is; navigate runs at most once per call.
         */
        resolveTarget(workspaces)?.let(navigate)
    }

    /** Pure: the default workspace's target, or null to stay put. */
    fun resolveTarget(workspaces: List<WorkspaceEntity2>): Target? {
        // Only the first default-flagged workspace counts; an empty list or no default gives null.
        val default = workspaces.firstOrNull { it.isDefault } ?: return null
        // A zero or negative id on either field cancels navigation.
        if (default.entityId <= 0L || default.orgId <= 0L) return null
        return Target(workspaceId = default.entityId, orgId = default.orgId)
    }

    /**
     * Auto-opens only on a fresh create that was not opened for the
     * notifications inbox.
     */
    fun shouldAutoOpenDefaultWorkspace(isFreshCreate: Boolean, openNotificationsInbox: Boolean): Boolean =
        isFreshCreate && !openNotificationsInbox
}
