/*
 * Replaces the stored app config with the given entity on the IO dispatcher, then calls the
 * completion block.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun updateAppConfig(
    completionBlock: (() -> Unit),
    helper : DashboardDBHelper,
    appConfigEntity: AppConfigEntity
){
    withContext(Dispatchers.IO){
        try {
            // The clear runs before the insert, so the new entity takes the place of existing
            // config rows. An exception from either call is only logged, and completion still
            // runs.
            helper.dashboardDatabaseDOA.clearAppConfig()
            helper.dashboardDatabaseDOA.insert(appConfigEntity)
        }
        catch (ex : Exception){
            Timber.tag("DB error")
            Timber.e(ex.localizedMessage ?: "")
        }
    }
    completionBlock()
    Timber.tag("DB Operation")
    Timber.d("updateAppConfig Ended")
}
