/*
 * Loads the properties of a report view, either straight from the server or from the local
 * dashboard database, and returns the result with an ErrorType through a callback. Deep links and
 * forced loads build a bare report shell and fetch it over the network. Other loads read the
 * stored copy first and go to the network only when that copy is marked for fetching or filters
 * are applied. After a successful fetch, an unfiltered report is written back to the database and
 * read again; otherwise it is prepared in memory. For geo charts that geocode on the client, the
 * map dependency files are fetched before the caller is notified.
 */
package com.zoho.dashboards.reportView.interactor

import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.database.BaseDashboardDBOperations
import com.zoho.dashboards.reportView.dataManager.ReportViewRemoteDataManager
import com.zoho.zdcore.modals.ZDViewMeta
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte as ChartPropertyLabels
import timber.log.Timber

/**
 * isGallery selects both the database helper and the remote data manager. isFromDeepLink makes
 * every load skip the database and never write to it.
 */
internal class ReportViewInteractor(val isGallery: Boolean, val isFromDeepLink: Boolean, private val presenterProtocol: ReportInteractorToPresenterProtocol) : ReportInteractorProtocol {

    val baseDBHelper: BaseDashboardDBOperations = DashboardDataManager.getHelper(isGallery)
    val remoteData: ReportViewRemoteDataManager = ReportViewRemoteDataManager(isGallery)


    // Builds a report shell that has to be fetched from the server.
    private fun createDeepLinkReport(
        dashboardID: Long,
        reportId: Long? = null,
        configID: Long,
        workspaceId: Long? = null,
        viewName: String? = null,
        viewType: String? = null
    ): ReportProperties {
        val properties = ReportProperties()
        properties.dbid = dashboardID.toString()
        // A missing report ID becomes 0, and a missing workspace ID falls back to the dashboard
        // ID, so a dashboard-level report can be described by the dashboard ID alone.
        properties.zdViewMeta = ZDViewMeta.DashboardReport(viewId = reportId ?: 0L, databaseId = workspaceId ?: dashboardID, type = viewType, viewName = viewName ?: "", configId = configID)
        // The flag marks the shell as needing server data, so handleDatabaseRetrieval never
        // returns it unchanged.
        properties.shouldFetchdata = true
        properties.orgId = presenterProtocol.orgId
        properties.reportData = ReportDataModal()
        // Only the exact string "Pivot" maps to a pivot chart. Any other view type, including
        // null, gets None.
        properties.metaChartType = if (viewType == "Pivot") DashboardsChartType.Pivot else DashboardsChartType.None

        return properties
    }

    /**
     * When the report is a client-geocoded geo chart, the callback waits for MapUtils and receives
     * the report that MapUtils passes back. A null report or any other chart passes straight
     * through with the given error.
     */
    private fun fetchGeoChartDependencies(report: ReportProperties?, error: ErrorType, result: (ReportProperties?, ErrorType) -> Unit) {
        report?.let {
            if (report.metaChartType?.isGeoChart == true && report.reportData?.geoData?.isClientGeocode == true) {
                MapUtils.fetchMapDepFiles(report) { result(it, error) }
                return
            }
        }
        result(report, error)
    }

    private fun handleDatabaseRetrieval(
        reportInDB: ReportProperties?,
        filterJson: Map<String, Any?>?,
        viewFolderId: String? = null,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        forceFetch: Boolean,
        result: (ReportProperties?, ErrorType) -> Unit
    ) {
        // The stored copy is returned as-is only when it needs no fetch, no filters are applied
        // and the load isn't forced. A null reportInDB fails this check, because null == false is
        // false.
        if (reportInDB?.shouldFetchdata == false && filterJson == null && !forceFetch) {
            result(reportInDB, ErrorType.None)
            return
        }

        reportInDB?.let {
            handleNetworkCall(forceFetch, reportInDB, filterJson, dashboardViewThemeProperties?.dashboardViewColorPalette, {
                // Only an unfiltered result with a folder ID is persisted; it is then read back
                // through retrieveReportFromDB, which also fetches geo dependencies. This path
                // reports ErrorType.None even if the re-read finds nothing.
                if (filterJson == null && viewFolderId != null) {
                    it.folderId = viewFolderId
                    baseDBHelper.writeReportToDB(it, true) {
                        retrieveReportFromDB(it.dbid.toLong(), it.id.toLong(), it.wid.toLong(), it.configId.toLong(), dashboardViewThemeProperties) { finalRep ->
                            result(finalRep, ErrorType.None)
                        }
                    }
                } else prepareReport(it, dashboardViewThemeProperties, result)

            }, {
                // Permission errors drop the report. Any other failure still returns the stored
                // copy together with the error.
                if (it == ErrorType.PermissionDenied) {
                    result(null, it)
                } else {
                    result(reportInDB, it)
                }
            })
            return
        }
        // This line is reached only when reportInDB is null. loadReportData never passes null,
        // because it substitutes a deep-link shell.
        result(null, ErrorType.ServerError)
    }

    /**
     * This is the same geo check as fetchGeoChartDependencies, but for a report that is known to
     * be non-null.
     */
    private fun handleGeoChartDependencies(report: ReportProperties, error: ErrorType, result: (ReportProperties?, ErrorType) -> Unit) {
        if (report.metaChartType.isGeoChart && report.reportData?.geoData?.isClientGeocode == true) {
            MapUtils.fetchMapDepFiles(report) { result(it, error) }
        } else {
            result(report, error)
        }
    }

    private fun handleNetworkCall(forceFetch: Boolean, report: ReportProperties, filterJson: Map<String, Any?>?, dashboardPalette: ChartPropertyLabels?, onSuccess: (ReportProperties) -> Unit, onError: (ErrorType) -> Unit) {

        // The drill map is always null here. Success needs both a non-null report and
        // ErrorType.None; any other combination goes to onError with the returned error.
        NetworkHelperFunctions.instance.retrieveReportData(forceFetch, report, filterJson, null, presenterProtocol.orgId, isGallery) { prop, error, _ ->
            if (prop != null && error == ErrorType.None) {
                onSuccess(prop)
            } else {
                onError(error)
            }
        }
    }

    /**
     * prepareData runs before the geo check, so the dependency fetch sees the prepared report.
     */
    private fun prepareReport(report: ReportProperties, dashboardViewThemeProperties: ZDDashboardViewThemeProperties?, result: (ReportProperties?, ErrorType) -> Unit) {
        report.prepareData(dashboardViewThemeProperties)
        fetchGeoChartDependencies(report, ErrorType.None, result)
    }

    private fun retrieveReportFromDB(
        dashboardId: Long,
        reportId: Long,
        workspaceId: Long,
        configID: Long,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        result: (ReportProperties?) -> Unit
    ) {
        // The helper takes its IDs in a different order (report, config, dashboard, workspace)
        // than this method's parameters do. Geo dependencies are fetched only for client-geocoded
        // geo charts.
        baseDBHelper.retrieveReportFromDB(reportId, configID, dashboardId, workspaceId, dashboardViewThemeProperties) { reportInDB ->

            reportInDB?.let { report ->
                if (report.metaChartType?.isGeoChart == true) {
                    if (report.reportData?.geoData?.isClientGeocode == true) {
                        MapUtils.fetchMapDepFiles(report) {
                            result(it)
                        }
                    } else
                        result(report)
                } else
                    result(report)
            } ?: run {
                result(reportInDB)
            }
        }
    }

    override fun changeChartType(
        reportProperty: ReportProperties,
        id: Long,
        workspaceId: Long?,
        chartType: String,
        chartSubType: String,
        returnBlock: (Boolean, String?) -> Unit
    ) {
        // On success, the dashboard is flagged for reload and the stored report is updated.
        // returnBlock is called right after the update is requested, not from its callback, so the
        // caller can't rely on the write having finished.
        NetworkHelperFunctions.instance.changeChartType(id, workspaceId, chartType, chartSubType, reportProperty.orgId) { success, msg ->

            if (success) {
                AppProperties.isDashboardReloadNeeded = true
                baseDBHelper.updateReportInDB(reportProperty) {
                    Timber.d("ChangeChart")
                    Timber.d("Saved in db")
                }
            }
            returnBlock(success, msg)
        }
    }

    override fun loadDashboardReport(
        forceFetch: Boolean,
        reportId: Long,
        dashboardID: Long,
        configID: Long,
        viewType: String?,
        viewName: String?,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        filterJson: Map<String, Any?>?,
        result: (ReportProperties?, ErrorType) -> Unit
    ) {
        // A forced or deep-link load never reads the database. The shell gets no workspace ID, so
        // it uses the dashboard ID as its workspace.
        if (isFromDeepLink || forceFetch) {
            handleNetworkCall(forceFetch, createDeepLinkReport(dashboardID, reportId, configID, viewName = viewName, viewType = viewType), filterJson, dashboardViewThemeProperties?.dashboardViewColorPalette, {
                prepareReport(it, dashboardViewThemeProperties, result)
            }, { result(null, it) })
        } else {
            baseDBHelper.retrieveDashboardReport(dashboardID, configID, dashboardViewThemeProperties) { reportInDB ->
                reportInDB?.let { report ->
                    if (report.shouldFetchdata || filterJson != null) {
                        // forceFetch is always false in this branch, so false is passed
                        // explicitly.
                        handleNetworkCall(false, report, filterJson, dashboardViewThemeProperties?.dashboardViewColorPalette, { prop ->
                            if (filterJson == null && !isFromDeepLink) {
                                baseDBHelper.writeDashboardReport(prop) {
                                    baseDBHelper.retrieveDashboardReport(prop.dbid.toLong(), prop.configId.toLong(), dashboardViewThemeProperties) { finalRep ->
                                        result(finalRep, ErrorType.None)
                                    }
                                }
                            } else {
                                prop.prepareData(dashboardViewThemeProperties)
                                handleGeoChartDependencies(prop, ErrorType.None, result)
                            }
                        }, {
                            // On failure, geo dependencies are still fetched for the stored
                            // report, but the caller gets a null report with the error.
                            if (report.metaChartType.isGeoChart && report.reportData?.geoData?.isClientGeocode == true) {
                                MapUtils.fetchMapDepFiles(report) { _ -> result(null, it) }
                            } else
                                result(null, it)
                        })
                    } else result(report, ErrorType.None)
                } ?: result(null, ErrorType.ServerError)
            }
        }
    }

    override fun loadReportData(
        forceFetch: Boolean,
        dashboardID: Long,
        reportId: Long,
        workspaceId: Long,
        configID: Long,
        viewType: String?,
        viewName: String?,
        filterJson: Map<String, Any?>?,
        viewFolderId: String,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        result: (ReportProperties?, ErrorType) -> Unit
    ) {

        // Only a deep link skips the database here; forceFetch is passed on to
        // handleDatabaseRetrieval instead.
        if (isFromDeepLink) {
            handleNetworkCall(forceFetch, createDeepLinkReport(dashboardID, reportId, configID, workspaceId, viewName, viewType), filterJson, dashboardViewThemeProperties?.dashboardViewColorPalette, {
                prepareReport(it, dashboardViewThemeProperties, result)
            }, { result(null, it) })
        } else {
            retrieveReportFromDB(dashboardID, reportId, workspaceId, configID, dashboardViewThemeProperties) {
                // A report missing from the database is replaced by a shell with shouldFetchdata
                // set, so it is always fetched from the server.
                handleDatabaseRetrieval(
                    it ?: createDeepLinkReport(dashboardID, reportId, configID, workspaceId, viewName, viewType),
                    filterJson,
                    viewFolderId, dashboardViewThemeProperties,
                    forceFetch,
                    result
                )
            }
        }
    }

    override fun retrieveDrillColumInfoData(report: ReportProperties, returnBlock: (Boolean, ErrorType) -> Unit) {
        remoteData.retrieveDrillColumnInfoData(report) { success, errorType ->
            returnBlock(success, errorType)
        }
    }

    override fun retrieveReportData(
        report: ReportProperties,
        filterJson: Map<String, Any?>?,
        drillMap: Map<String, Any?>?
    ) {

        // Drill requests always force a fetch and pass the drill map. Results go to the presenter
        // protocol rather than to a callback.
        NetworkHelperFunctions.instance.retrieveReportData(true, report, filterJson, drillMap, presenterProtocol.orgId, isGallery) { result, errorType, msg ->

            if (errorType == ErrorType.None && result != null) {
                if (result.metaChartType.isGeoChart && result.reportData?.geoData?.isClientGeocode == true) {
                    // The presenter receives the fetched report once MapUtils finishes; the value
                    // MapUtils passes back is ignored.
                    MapUtils.fetchMapDepFiles(result) { presenterProtocol.drillDataRetrieved(result) }
                } else
                    presenterProtocol.drillDataRetrieved(result)
            } else {
                presenterProtocol.drillDataError(errorType, msg)
            }
        }
    }
}
