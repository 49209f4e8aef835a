/*
 * Deletes a folder by id through dashboardDatabaseDOA, without switching dispatcher.
 */
package com.zoho.dashboards.database

internal suspend fun DashboardDBHelper.deleteFolderAsync(folderId: Long) {
dashboardDatabaseDOA.deleteFolder(folderId)
}
