package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.np7

internal suspend fun updateAppConfig(
    completionBlock: (() -> Unit),
    helper : DashboardDBHelper,
    appConfigEntity: AppConfigEntity
){
    withContext(Dispatchers.IO){
        try {
            // Clearing before inserting keeps only the new config. If the insert fails, the old
            // config is already gone.
            helper.dashboardDatabaseDOA.clearAppConfig()
            helper.dashboardDatabaseDOA.insert(appConfigEntity)
        }
        catch (ex : Exception){
            np7.a.d("DB error")
            np7.a.b(ex.localizedMessage ?: "")
        }
    }
    // This runs even when the write failed.
    completionBlock()
    np7.a.d("DB Operation")
    np7.a.a("updateAppConfig Ended")
}
