package com.zoho.dashboards.database

import unnamed.Dispatchers
import unnamed.withContext

suspend fun DashboardDBHelper.insertFolder(folder: FolderEntry) {
    // The insert runs on the IO dispatcher, and callers suspend until it finishes.
    withContext(Dispatchers.IO) {
        dashboardDatabaseDOA.insertFolder(folder)
    }
}
