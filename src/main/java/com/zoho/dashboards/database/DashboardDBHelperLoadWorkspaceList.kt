/*
 * Loads workspaces from the database, copies them into the shared AskZiaState list as id and name
 * pairs, and returns the database list unchanged.
 */
package com.zoho.dashboards.database

import com.zoho.ask.zia.analytics.ChatObjectRepo as AskZiaState
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace as Workspace

internal suspend fun DashboardDBHelper.loadWorkspaceList(): List<WorkspaceEntity>? {
val workspaceList =  dashboardDatabaseDOA.getWorkspacesList()
// Ids become strings, so a workspace with id 42L appears there as "42".
val askZiaWorkspaceList = workspaceList.map {
Workspace(it.id.toString(), it.name)
}
// Replace the cached workspace list with the freshly loaded one
AskZiaState.workspaceList.clear()
AskZiaState.workspaceList = askZiaWorkspaceList
return workspaceList
}
