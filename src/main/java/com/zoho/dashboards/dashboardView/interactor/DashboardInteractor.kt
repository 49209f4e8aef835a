/*
 * Loads dashboard metadata and report data from the server, stores them in or falls back to the
 * local database, and sends layout and filter-default updates to the server. Metadata loading
 * sorts reports and sets each report's dbid, and loadReportData later uses that dbid with configId
 * as the local lookup key, so metadata is expected to be loaded first. Tabbed dashboards and
 * deep-link sessions fetch reports straight from the network, while other dashboards read cached
 * reports and write fresh ones back. Every result arrives through a callback, often after nested
 * database or map-file steps.
 */
package com.zoho.dashboards.dashboardView.interactor

import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dashboardView.dataManager.DashboardRemoteDataManager
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import com.zoho.dashboards.database.BaseDashboardDBOperations
import unnamed.LogUtil
import unnamed.Loggers
import java.io.UnsupportedEncodingException

/**
 * isGallery picks both the remote data manager and the database helper, isFromDeepLink turns off
 * database writes on the paths that check it, and filterPresenterProtocol supplies the orgId for
 * filter updates.
 */
class DashboardInteractor(val isGallery: Boolean, val isFromDeepLink: Boolean, var filterPresenterProtocol: FilterPresenterProtocol) : DashboardInteractorProtocol {

    val remoteDataManager = DashboardRemoteDataManager(isGallery)
    val dbHelper = DashboardDataManager.getHelper(isGallery)

    /**
     * Fetches metadata remotely and uses only the first returned dashboard; on failure other than
     * PermissionDenied it answers with the locally stored copy but keeps the server's error type.
     */
    override fun loadDashboardMetaData(
        id: Long, orgId: Long?,
        viewFolderId: String,
        result: (DashboardProperties?, errorType: ErrorType) -> Unit
    ) {

        remoteDataManager.loadDashboardMetaData(id, orgId) { dashboardResponse, errorType ->

            LogUtil.logInfo("Dashboard Meta", "Received")


            // Only a non-empty dashboard list with no error goes on; anything else takes the
            // fallback branch.
            if (dashboardResponse?.dashboards != null && !dashboardResponse.dashboards.isNullOrEmpty() && errorType == ErrorType.None) {

                dashboardResponse.dashboards?.firstOrNull()?.let { dashboard ->
                    dashboard.folderId = viewFolderId


                    // For tabbed dashboards each tab is prepared on its own: sorted, tagged,
                    // size-checked against that tab's layout, then stripped of reportConfig.
                    if (dashboard.tabbedDashboard == true) {
                        dashboard.tabDetails?.forEach { tabData ->

                            if ((tabData.reports?.size ?: 0) > 1) { tabData.reports?.sortBy { it.index } }
                            // Tab reports are keyed by the tab's ID rather than the dashboard ID,
                            // so later report lookups find them per tab.
                            tabData.reports?.forEach { it.dbid = tabData.tabID }
                            tabData.layoutJson?.let { layoutJson ->
                                dbHelper.validateLayoutSizes(tabData.reports ?: arrayListOf(), layoutJson)
                            }
                            // Cleared only after validateLayoutSizes has run, so that check still
                            // sees each report's config.
                            tabData.reports?.forEach { it.reportConfig = null }
                        }


                        // The first tab becomes the visible dashboard: with tabs [A, B], A's
                        // reports and layout are copied to the top level.
                        dashboard.reports = dashboard.tabDetails?.firstOrNull()?.reports
                        dashboard.layoutJson = dashboard.tabDetails?.firstOrNull()?.layoutJson

                        // The write is not awaited; the caller gets the in-memory dashboard, not a
                        // copy read back from the database.
                        if (!isFromDeepLink) { dbHelper.writeDashboardToDB(dashboard) { } }
                        result(dashboard, errorType)


                    } else {
                        // Reports are sorted by index, e.g. indexes 2, 0, 1 become 0, 1, 2; a
                        // single report needs no sort.
                        if ((dashboard.reports?.size
                                ?: 0) > 1
                        ) dashboard.reports?.sortBy { it.index }
                        // Non-tabbed reports share the dashboard's own id as their dbid.
                        dashboard.reports?.forEach { it.dbid = dashboard.id }

                        if (isFromDeepLink){
                            if (errorType == ErrorType.None){
                                // Deep-link dashboards are only prepared in memory; nothing is
                                // written to the database.
                                result(prepareDashBoardLayout(dashboard), errorType)
                            }else{
                                result(null, errorType)
                            }
                        }else{
                            // Writing and then reading back means the caller receives the stored
                            // form of the dashboard.
                            dbHelper.writeDashboardToDB(dashboard) {
                                dbHelper.retrieveDashboardFromDB(dashboard.id.toLong()) { localDashboard ->
                                    if (localDashboard != null) {
                                        result(localDashboard, errorType)
                                    } else {
                                        // The dashboard is missing locally: store its workspace first, then write and read it again
                                        DashboardDataManager.retrieveAndWriteWorkspaceToDB(dashboard.wid.toLong()) { _, workspaceStatus ->
                                            if (workspaceStatus == ErrorType.None) {
                                                dbHelper.writeDashboardToDB(dashboard) {
                                                    dbHelper.retrieveDashboardFromDB(dashboard.id.toLong()) { savedDashboard ->
                                                        if (savedDashboard != null) {
                                                            // workspaceStatus is None on this path, so success
                                                            // is reported after the workspace and dashboard are
                                                            // both stored.
                                                            result(savedDashboard, workspaceStatus)
                                                        } else result(null, ErrorType.NoLocalData)
                                                    }
                                                }
                                            } else result(null, workspaceStatus)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            } else {
                LogUtil.logError("Dashboard Fetch", "Error")
                if (errorType == ErrorType.PermissionDenied) {
                    result(null, errorType)
                } else {
                    // The local copy may be null if the dashboard was never stored; the original
                    // error is passed along either way.
                    dbHelper.retrieveDashboardFromDB(id) { dashboard -> result(dashboard, errorType) }
                }

            }
        }

    }
    /**
     * Validates report sizes against the dashboard layout and prepares each report entity,
     * returning the same dashboard object.
     */
    private fun prepareDashBoardLayout(dashBoard: DashboardProperties): DashboardProperties {
        val layoutJson = dashBoard.layoutJson
        // Each report's entity is prepared here; the collected list itself is not used further
        val reportsList = ArrayList<Any?>()
        layoutJson?.let { layoutJsonT ->
            BaseDashboardDBOperations.validateLayoutSizes(
                dashBoard.reports ?: arrayListOf(), layoutJsonT
            )
        }
            for (report in dashBoard.reports ?: arrayListOf()) reportsList.add(
                report.prepareReportEntity()
            )
        return dashBoard
    }
    /**
     * Chooses between a network-only path and a cache-first path, then applies theme data and, for
     * geo charts, map files before answering.
     */
    override fun loadReportData(
        dashboard: DashboardProperties,
        report: ReportProperties,
        reportFilterJson: Map<String, Any>?,
        result: (ReportProperties?, ErrorType) -> Unit
    ) {

        // Theme values come from the dashboard's web config, with the style colour picked for the
        // current night-mode setting.
        val zdDVThemeProp = ZDDashboardViewThemeProperties(
            dashboard.zdWebConfig?.palette,
            dashboard.zdWebConfig?.themes?.forMode(AppProperties.isNightMode)?.style?.colorCode,
            dashboard.zdWebConfig?.themes?.styleName
        )



        // Tabbed and deep-link dashboards skip the local cache and always ask the server.
        if (dashboard.tabbedDashboard == true || isFromDeepLink) {
            NetworkHelperFunctions.instance.retrieveReportData(
                false,
                report,
                reportFilterJson,
                null,
                dashboard.orgId, isGallery
            ) { reportProperties, errorType, _ ->
                if (reportProperties != null && errorType == ErrorType.None) {
                    reportProperties.prepareData(zdDVThemeProp)
                    // Geo charts that geocode on the client need map dependency files fetched
                    // before the report is returned.
                    if (reportProperties.metaChartType.isGeoChart()) {
                        if (reportProperties.reportData?.geoData?.isClientGeocode == true) {
                            MapUtils.fetchMapDepFiles(reportProperties) { mapReport -> result(mapReport, errorType) }
                        } else result(reportProperties, errorType)
                    } else {
                        result(reportProperties, errorType)
                    }
                } else {
                    result(reportProperties, errorType)
                }
            }

        } else {

            // Forwards to result unchanged; used for the local fallback paths.
            val fallbackResult: (ReportProperties?, ErrorType) -> Unit = { reportProperties, errorType ->
                result(reportProperties, errorType)
            }

            // The cached report, if any, is looked up first to decide whether a network call is
            // needed.
            retrieveReportFromDB(report, zdDVThemeProp) { repProp ->

                if (repProp != null && repProp.shouldFetchdata != true && reportFilterJson == null) {
                    result(repProp, ErrorType.None)
                } else
                    if (report.type != "HTML" && report.type != "EMBED") NetworkHelperFunctions.instance.retrieveReportData(false, report, reportFilterJson, null, dashboard.orgId, isGallery) { reportProperties, errorType, _ ->
                        if (reportProperties != null && errorType == ErrorType.None) {
                            // Filtered results are not stored, so the cache keeps only unfiltered
                            // data.
                            if (reportFilterJson == null && !isFromDeepLink) {
                                dbHelper.writeDashboardReport(reportProperties) {
                                    // Read back after writing so the theme and geo handling in
                                    // retrieveReportFromDB apply to the returned report.
                                    retrieveReportFromDB(reportProperties, zdDVThemeProp) { savedReport -> result(savedReport, errorType) }
                                }
                            } else {
                                reportProperties.prepareData(zdDVThemeProp)
                                if (reportProperties.metaChartType.isGeoChart()) {
                                    if (reportProperties.reportData?.geoData?.isClientGeocode == true) {
                                        MapUtils.fetchMapDepFiles(reportProperties) { mapReport -> result(mapReport, errorType) }
                                    } else result(reportProperties, errorType)
                                } else {
                                    result(reportProperties, errorType)
                                }
                            }
                        } else {
                            // Fall back to the locally stored report
                            if (repProp?.metaChartType?.isGeoChart() == true) {
                                if (repProp.reportData?.geoData?.isClientGeocode == true) {
                                    MapUtils.fetchMapDepFiles(repProp) { mapReport -> fallbackResult(mapReport, errorType) }
                                } else fallbackResult(repProp, errorType)
                            } else {
                                fallbackResult(repProp, errorType)
                            }
                        }
                    }
                    else {
                        result(repProp, ErrorType.None)
                    }

            }
        }


    }


    /**
     * Looks up a stored report by its dbid and configId and adds map files for client-geocoded geo
     * charts.
     */
    private fun retrieveReportFromDB(report: ReportProperties, dashboardViewThemeProperties: ZDDashboardViewThemeProperties,result: (ReportProperties?) -> Unit) {
        dbHelper.retrieveDashboardReport(report.dbid.toLong(), report.configId.toLong(), dashboardViewThemeProperties) { repProp ->

            if (repProp?.metaChartType?.isGeoChart() == true) {
                if (repProp.reportData?.geoData?.isClientGeocode == true) {
                    MapUtils.fetchMapDepFiles(repProp) { mapReport -> result(mapReport) }

                } else result(repProp)
            } else {
                result(repProp)
            }


        }

    }


    /**
     * Sends the edited layout to the server; the local layout is updated only after the server
     * accepts it.
     */
    override fun updateDashboardLayout(
        dashboard: DashboardProperties,
        result: (Boolean, String?, ErrorType) -> Unit
    ) {
        Loggers.logger.tag("Dashboard Layout")
        Loggers.logger.log("Received")

        remoteDataManager.updateDashboardLayout(dashboard) { layoutSuccess, data, error ->

            if (layoutSuccess) {
                dashboard.editLayoutJson?.let { editLayoutJson ->
                    DashboardDataManager.dashboardDBHelper.updateDashboardLayout(editLayoutJson) {
                        // Callback runs only when editLayoutJson is non-null; a null error becomes
                        // None.
                        result(layoutSuccess, data, error ?: ErrorType.None)
                    }
                }
            } else {
                result(layoutSuccess, data, error ?: ErrorType.None)
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    override fun updateFilterDefaultValue(
        dashboard: DashboardProperties,
        isDashboard: Boolean,
        returnBlock: (Boolean) -> Unit
    ) {
        // The orgId comes from the filter presenter rather than from the dashboard.
        NetworkHelperFunctions.instance.updateFilterDefaultValue(dashboard, isDashboard, filterPresenterProtocol.orgId) { isUpdated ->
            returnBlock(isUpdated)
        }
    }

}
