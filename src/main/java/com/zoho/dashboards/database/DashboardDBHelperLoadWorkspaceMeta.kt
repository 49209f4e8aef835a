/*
 * Fetches one workspace by id from dashboardDatabaseDOA on the caller's dispatcher.
 */
package com.zoho.dashboards.database

internal suspend fun DashboardDBHelper.loadWorkspaceMeta(workspaceId: Long)= dashboardDatabaseDOA.getWorkspace(workspaceId)
