/*
 * Applies a favourite, unfavourite or delete operation to each given dashboard id on the IO
 * dispatcher, then calls the completion block. Each id has its own try block, so a failing id is
 * logged and the remaining ids are still processed.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.common.DashboardOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun updateDashboards(
    completionBlock: () -> Unit,
    operation: com.zoho.dashboards.common.DashboardOperation,
    ids : ArrayList<Long>,
    helper : DashboardDBHelper
){
    withContext(Dispatchers.IO){
        when(operation){
            com.zoho.dashboards.common.DashboardOperation.Favorite, com.zoho.dashboards.common.DashboardOperation.NotFavorite -> {
                // Favorite maps to true and NotFavorite to false. For example, NotFavorite with
                // ids [3, 7] calls updateDashboard(3, false) and then updateDashboard(7, false).
                val isFavoriteStatus = when (operation) {
                    com.zoho.dashboards.common.DashboardOperation.Favorite -> true
                    else -> false
                }
                ids.forEach { identifier ->
                    try {
                        helper.dashboardDatabaseDOA.updateDashboard(identifier,isFavoriteStatus)
                    }
                    catch (ex : Exception){
                        Timber.tag("DB error")
                        Timber.e(ex.localizedMessage ?: "")
                    }

                }
            }
            // Ids are deleted one at a time, in list order. Any other operation falls to the empty
            // else branch and changes nothing.
            com.zoho.dashboards.common.DashboardOperation.Delete -> {
                ids.forEach { identifier ->
                    try {
                        helper.dashboardDatabaseDOA.deleteDashboard(identifier)
                    }
                    catch (ex : Exception){
                        Timber.tag("DB error")
                        Timber.e(ex.localizedMessage ?: "")
                    }

                }
            }
            else -> {}
        }

    }
    // Called for every operation, even when some ids failed.
    completionBlock()

}
