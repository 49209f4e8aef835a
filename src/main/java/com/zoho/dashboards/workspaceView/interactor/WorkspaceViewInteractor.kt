/*
 * Decides where workspace and dashboard data come from, and merges remote results with locally
 * stored records before handing them to the caller. For gallery views, a workspace is read only
 * from the local database. Otherwise it is fetched remotely, and its dashboards and reports are
 * copied onto workspace properties taken from NetworkHelperFunctions (deep links) or from the
 * database, which is then updated. Dashboard metadata is fetched remotely in both modes: tabbed
 * dashboards get their reports sorted, prepared and linked to tab layouts before they are
 * returned, while non-tabbed ones are written to the database. Results arrive through callbacks,
 * so each nested step runs inside the completion block of the step before it.
 */
package com.zoho.dashboards.workspaceView.interactor

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.database.BaseDashboardDBOperations
import com.zoho.dashboards.workspaceView.dataManager.WorkspaceViewRemoteDataManager

/**
 * isFromDeepLink only matters for non-gallery workspaces. Most reads and writes go through
 * dbOperations, but one path writes through DashboardDataManager.dashboardDBHelper instead.
 */
class WorkspaceViewInteractor(val isGallery: Boolean, val isFromDeepLink : Boolean, val dbOperations: BaseDashboardDBOperations) : WorkspaceViewInterActorProtocol {


    val remoteDataManager = WorkspaceViewRemoteDataManager(isGallery)
    /**
     * Lets callers reach the same NetworkHandler instance that performs these requests.
     */
    override val networkHandler: NetworkHandler
        get() = remoteDataManager.networkManager


    override fun loadWorkspace(id: Long, result: (workspaceProperties: WorkSpaceProperties?, errorType : ErrorType, errorMessage: String?) -> Unit) {

        // The gallery path makes no network request here. A database miss is reported as
        // NoLocalData with an empty message rather than null.
        if(isGallery) {
            dbOperations.retrieveWorkspaceFromDB(id) {
                if (it != null) {
                    result(it, ErrorType.None, "")

                } else {
                    result(null, ErrorType.NoLocalData, "")

                }


            }
        }

        else {
            if(isFromDeepLink) {
                // Deep links first obtain the workspace's own properties and only then fetch the
                // view. If the first call reports an error, the second request is never sent.
                NetworkHelperFunctions.instance.getWorkSpaceProperties(id, isGallery, null) {workSpaceProperties, error ->
                    if (error != ErrorType.None) {
                        result(null, error!!, null)
                    } else {
                        remoteDataManager.loadWorkspace(id) {workspaceProperties, errorType, errorMessage  ->
                            if(workspaceProperties != null && errorType == ErrorType.None) {
                                // Only dashboards and reports come from the view response. Every
                                // other field keeps the value from getWorkSpaceProperties.
                                workSpaceProperties?.dashboards = workspaceProperties.dashboards
                                workSpaceProperties?.reports = workspaceProperties.reports
                                result(workSpaceProperties, errorType, errorMessage)

                            } else {
                                result(null, errorType, errorMessage)
                            }
                        }

                    }


                }

            }

            else {
                // For ordinary opens the view is fetched first, and the stored record is then
                // updated with its dashboards and reports so the database copy matches the
                // returned object.
                remoteDataManager.loadWorkspace(id) { workspaceProperties, errorType, errorMessage ->
                    if (workspaceProperties != null && errorType == ErrorType.None) {
                        dbOperations.retrieveWorkspaceFromDB(id) { workSpaceProperties ->
                            if (workSpaceProperties != null) {
                                workSpaceProperties.dashboards = workspaceProperties.dashboards
                                workSpaceProperties.reports = workspaceProperties.reports
                                // The caller is answered only from the write's completion block.
                                dbOperations.writeWorkspaceToDB(workSpaceProperties) {
                                    result(workSpaceProperties, errorType, errorMessage)
                                }
                            }
                            //not in the local DB yet, so fetch the workspace properties and store them
                            else {
                                // The retrieve error takes precedence here, while errorMessage
                                // still comes from the view request. The fetched workspace is
                                // written again once the view's lists are attached.
                                DashboardDataManager.retrieveAndWriteWorkspaceToDB(id) { workSpace, retrieveError ->
                                    if (retrieveError == ErrorType.None) {
                                        if (workSpace != null) {
                                            workSpace.dashboards = workspaceProperties.dashboards
                                            workSpace.reports = workspaceProperties.reports
                                            DashboardDataManager.dashboardDBHelper.writeWorkspaceToDB(workSpace) {
                                                result(workSpace, retrieveError, errorMessage)
                                            }
                                        }
                                    } else {
                                        result(null, retrieveError, errorMessage)
                                    }
                                }

                            }
                        }
                    } else {
                        result(null, errorType, errorMessage)
                    }


                }
            }
        }
    }


    /**
     * Only the first dashboard in the returned list is used. A null or empty list yields null with
     * the received error, which can be ErrorType.None when the list was simply empty.
     */
    override fun loadDashboardMetaData(id: Long, result: (dashboard : DashboardProperties?, errorType : ErrorType) -> Unit) {
        // HIT METADATA API
        // WRITE IT TO DB BASED ON FLAG
        if(isGallery) {
            remoteDataManager.loadDashboardMetaData(id) {dashboardListProperties, error ->
                if(!(dashboardListProperties?.dashboards.isNullOrEmpty()) && ErrorType.None == error) {

                    dashboardListProperties?.dashboards?.firstOrNull()?.let {
                        // Gallery dashboards are marked as tabbed, so processing always takes the
                        // tab path below.
                        it.tabbedDashboard = true
                        if (it.tabbedDashboard) {

                            for(tab in it.tabDetails) {
                               // Reports are ordered by index. A null list is treated as empty by
                               // the loop that follows.
                               if((tab.reports?.size ?: 0) > 1) {
                                   tab.reports?.sortBy {it.index}
                               }
                                val reports = tab.reports ?: ArrayList<ReportProperties>()
                                for (report in reports) {
                                    // getChartType(false) is called for its effect on each report,
                                    // and its return value is discarded.
                                    report.getChartType(false)
                                    // Each report's dbid is set to its tab's ID.
                                    report.dbid = tab.tabID
                                }


                                // Layout sizes are checked only for tabs that carry layout JSON,
                                // using that tab's already sorted reports.
                                val json = tab.layoutJson
                                if (json != null) {
                                    val reportMap = tab.reports ?: ArrayList<ReportProperties>()

                                    dbOperations.validateLayoutSizes(reportMap, json)
                                }



                            }


                            // Tabbed dashboards are returned from memory without a database write.
                            result(it, error)

                        } else {
                            if((it.reports?.size ?: 0) > 1) {
                                it.reports?.sortBy {it.index}
                            }
                            val reports = it.reports ?: ArrayList<ReportProperties>()
                            for (report in reports) {
                                report.getChartType(false)
                            }

                            // Non-tabbed dashboards are written to the database, and once the
                            // write finishes the callback receives null along with the original
                            // error.
                            dbOperations.writeDashboardToDB(it) {
                               result(null, error)

                            }
                        }
                    }



            }

                else {
                    result(null, error)
                    }

            }
        }

        else {
            // Same processing as the gallery branch, except that tabbedDashboard keeps the
            // server's value, so either path below can run.
            remoteDataManager.loadDashboardMetaData(id) {dashboardListProperties, error ->
                if(!(dashboardListProperties?.dashboards.isNullOrEmpty()) && ErrorType.None == error) {

                    dashboardListProperties?.dashboards?.firstOrNull()?.let {
                        if (it.tabbedDashboard) {

                            for(tab in it.tabDetails) {
                                if((tab.reports?.size ?: 0) > 1) {
                                    tab.reports?.sortBy {it.index}
                                }
                                val reports = tab.reports ?: ArrayList<ReportProperties>()
                                for (report in reports) {
                                    report.getChartType(false)
                                    // Each report's dbid becomes its tab's ID, which ties the
                                    // report to the tab it was listed under.
                                    report.dbid = tab.tabID
                                }


                                val json = tab.layoutJson
                                if (json != null) {
                                    val reportMap = tab.reports ?: ArrayList<ReportProperties>()

                                    // Layout validation receives the tab's reports after sorting
                                    // and dbid assignment, so it sees them in index order.
                                    dbOperations.validateLayoutSizes(reportMap, json)
                                }



                            }


                            result(it, error)

                        } else {
                            if((it.reports?.size ?: 0) > 1) {
                                it.reports?.sortBy {it.index}
                            }
                            val reports = it.reports ?: ArrayList<ReportProperties>()
                            for (report in reports) {
                                report.getChartType(false)
                            }

                            dbOperations.writeDashboardToDB(it) {
                                result(null, error)

                            }
                        }
                    }



                }

                else {
                    // An error or an empty dashboard list ends here with null and the received
                    // error.
                    result(null, error)

                }

            }
        }

    }



}
