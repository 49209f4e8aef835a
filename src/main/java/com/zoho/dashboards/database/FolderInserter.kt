/*
 * Inserts one folder entry through the DAO on the IO dispatcher.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardDBHelper.insertFolder(folder: FolderEntry) {
    withContext(Dispatchers.IO) {
        dashboardDatabaseDOA.insertFolder(folder)
    }
}
