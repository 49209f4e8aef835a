/*
 * Applies a favorite, unfavorite, access or delete operation to each id, on the IO dispatcher. The
 * operation chooses between the update and delete branches. The list type chooses which DAO method
 * is called for workspaces, dashboards or reports. Each id has its own try block, so an id that
 * fails is logged and the rest are still processed. The completion callback runs once after the
 * loop, including when the list of ids is empty.
 */
package com.zoho.dashboards.database

import unnamed.AppLogger
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.ListDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@JvmSynthetic
internal suspend fun DashboardDBHelper.updateWorkspaces(
    completionBlock: () -> Unit, dashboardOperation: DashboardOperation,
    ids: List<Long>, listDataType: ListDataType
) {
    withContext(Dispatchers.IO) {
        when(dashboardOperation) {
            DashboardOperation.Favorite, DashboardOperation.NotFavorite, DashboardOperation.Access -> {
                // Only Favorite sets this to true. NotFavorite and Access leave it false, although
                // the workspace and dashboard branches ignore it for Access.
                var favorite = false
                if (DashboardOperation.Favorite == dashboardOperation)
                    favorite = true
                for (i in ids) {
                    try {
                        when (listDataType) {
                            ListDataType.Workspaces -> {
                                if (dashboardOperation == DashboardOperation.Access) {
                                    // The time is read again for each id, so ids in one call can
                                    // get slightly different access times.
                                    dashboardDatabaseDOA.updateWorkspace(i, System.currentTimeMillis())
                                } else {
                                    dashboardDatabaseDOA.updateWorkspace(i, favorite)
                                }
                            }
                            ListDataType.Dashboard -> {
                                if (dashboardOperation == DashboardOperation.Access) {
                                    dashboardDatabaseDOA.updateDashboard(i, System.currentTimeMillis())
                                } else {
                                    dashboardDatabaseDOA.updateDashboard(i, favorite)
                                }
                            }
                            else -> {
                                // This branch covers every list type other than Workspaces and
                                // Dashboard and has no Access case, so an Access operation here
                                // passes favorite as false.
                                dashboardDatabaseDOA.updateReports(i, favorite)
                            }
                        }
                    } catch (e: Exception) {
                        // The error is logged and the loop moves on to the next id.
                        AppLogger.logError("DB error", e.localizedMessage ?: "")
                    }
                }
            }
            DashboardOperation.Delete -> {
                // Deletes are issued one id at a time, each in its own try block.
                for (i in ids) {
                    try {
                        when (listDataType) {
                            ListDataType.Workspaces -> {
                                dashboardDatabaseDOA.deleteWorkspace(i)
                            }
                            ListDataType.Dashboard -> {
                                dashboardDatabaseDOA.deleteDashboard(i)
                            }
                            else -> {
                                dashboardDatabaseDOA.deleteReport(i)
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.logError("DB error", e.localizedMessage ?: "")
                    }
                }
            }
            else -> {

            }
        }
    }
    // Operations other than these four fall into the empty branch, but the callback still runs
    // after withContext returns.
    completionBlock()
}
