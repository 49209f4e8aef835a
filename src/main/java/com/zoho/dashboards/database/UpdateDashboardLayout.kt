/*
 * Stores a dashboard layout on the IO dispatcher as a Gson JSON string keyed by the layout's id,
 * replacing any earlier row for that id, then calls the completion block.
 */
package com.zoho.dashboards.database

import com.google.gson.Gson
import com.zoho.dashboards.dataModals.DashboardLayoutModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun updateDashboardLayout(
    completionBlock: (() -> Unit),
    helper : DashboardDBHelper,
    dashboardLayout :DashboardLayoutModal
){
    withContext(Dispatchers.IO) {
        try {
            //INFO - Delete old dashboardLayout modal and insert latest dashboardLayout modal
            helper.dashboardDatabaseDOA.deleteLayout(dashboardLayout.id)

            // The whole modal is turned into one JSON string and stored in LayoutEntity with its
            // id. An exception from the delete, the serialisation or the insert is logged, and
            // completion still runs.
            val json = Gson().toJson(dashboardLayout)
            val layoutEntity = LayoutEntity(dashboardLayout.id, json)
            helper.dashboardDatabaseDOA.insert(layoutEntity)
        }
        catch (ex : Exception){
            Timber.tag("DB error")
            Timber.e(ex.localizedMessage ?: "")
        }
    }
    completionBlock()
}
