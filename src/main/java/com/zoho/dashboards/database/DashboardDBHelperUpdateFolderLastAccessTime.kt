/*
 * Passes a folder id and timestamp unchanged to the DAO update.
 */
package com.zoho.dashboards.database

@JvmSynthetic
internal suspend fun DashboardDBHelper.updateFolderLastAccessTime(id: Long, timeStamp: Long) {
    dashboardDatabaseDOA.updateFolderLastAccessTime(id, timeStamp)
}
