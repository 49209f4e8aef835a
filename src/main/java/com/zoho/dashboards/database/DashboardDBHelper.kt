/*
 * Bridges the dashboard screens and the local database by turning stored entities into
 * DashboardProperties, WorkSpaceProperties and ReportProperties for reads, and turning those
 * objects back into entities for writes. Every public method is callback based: it launches a
 * coroutine in uiScope, calls dashboardDatabaseDOA, and calls the completion block from that
 * coroutine. Reads and prepares are moved to IO or Default in some places, while other DAO calls
 * run straight in the Main-dispatched scope. List writes first read the cached rows, keep the
 * later of the cached last-access time and the server modified time, and delete or unfavourite
 * cached rows missing from the new data. Cancelling the job passed in stops all pending work and
 * its callbacks.
 */
package com.zoho.dashboards.database

import com.google.gson.Gson
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.NAME
import com.zoho.dashboards.common.META
import com.zoho.dashboards.common.TITLE
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.AppConfigModal
import com.zoho.dashboards.dataModals.DashboardLayoutModal
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.dataModals.WorkspacesListProperties

import org.json.JSONObject

import unnamed.Logger
import unnamed.ZDWebConfig

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Holds a DAO and a Job supplied by the caller, and inherits shared entity-preparation helpers
 * from BaseDashboardDBOperations. Every coroutine here is a child of job, so cancelling it stops
 * all queued reads and writes and drops their callbacks.
 */
class DashboardDBHelper(override val dashboardDatabaseDOA: DashboardDatabaseDOA, override val job: Job) : DashboardDBHelperInterface, BaseDashboardDBOperations {

    /**
     * The qualified super call makes this class use BaseDashboardDBOperations' implementation as
     * its own.
     */
    override fun validateLayoutSizes(
        reportsList: ArrayList<ReportProperties>,
        dashboardLayout: DashboardLayoutModal
    ) {
        super<BaseDashboardDBOperations>.validateLayoutSizes(reportsList, dashboardLayout)
    }

    /**
     * Delegates to BaseDashboardDBOperations. The list and single-workspace writers call it
     * through this@DashboardDBHelper, so it reaches this override.
     */
    override fun prepareWorkspaceEntity(workspaceProperties: WorkSpaceProperties): WorkspaceEntity {
        return super<BaseDashboardDBOperations>.prepareWorkspaceEntity(workspaceProperties)
    }

    /**
     * Main dispatcher plus the injected job. Completion blocks launched here run on the main
     * thread, and work that must leave it is wrapped in withContext.
     */
    private val uiScope =
        CoroutineScope(Dispatchers.Main + job)

    /**
     * Shared instance used to serialise the dashboard layout in writeDashboardToDB; the read path
     * parses layouts with its own Gson instance.
     */
    internal val gson = Gson()

    /**
     * Reads every cached workspace and hands the list to the callback on the main dispatcher. The
     * list writers use it to learn which rows already exist.
     */
    private fun getWorkspaceList(completionBlock: (workspacesList: List<WorkspaceEntity>) -> Unit) {
        uiScope.launch {
            val workspacesList = dashboardDatabaseDOA.getWorkspacesList()
            completionBlock.invoke(workspacesList)
        }
    }

    /**
     * Looks up one cached workspace with its reports and dashboards; the callback gets null when
     * the id is not stored.
     */
    private fun getWorkspaceMeta(
        workspaceID: Long,
        completionBlock: (workspaceMeta: WorkspaceModal?) -> Unit
    ) {
        uiScope.launch {
            val workspaceMeta = dashboardDatabaseDOA.getWorkspace(workspaceID)
            completionBlock.invoke(workspaceMeta)
        }
    }

    /**
     * Reads all cached dashboard rows for the list reader and the list writer.
     */
    private fun getDashboardList(completionBlock: (dashboardEntitiesList: List<DashboardEntity>) -> Unit) {
        uiScope.launch {
            val dashboardEntitiesList = dashboardDatabaseDOA.getDashboardsList()
            completionBlock.invoke(dashboardEntitiesList)
        }
    }

    /**
     * Returns the cached dashboard with its reports and layout rows, or null when absent.
     * writeDashboardToDB uses it to keep cached org id, access time and stale report ids.
     */
    private fun getDashboardMeta(
        dashboardId: Long,
        completionBlock: (dashboardMeta: DashboardModal?) -> Unit
    ) {
        uiScope.launch {
            val dashboardMeta = dashboardDatabaseDOA.getDashboardMeta(dashboardId)
            completionBlock.invoke(dashboardMeta)
        }
    }

    /**
     * Builds a full DashboardProperties from the cache. If the dashboard has reports, each report
     * is rebuilt, its cached JSON parsed for a title, chart data prepared where needed, and the
     * layout and web layout decoded. With no reports, the result carries only the entity. The
     * callback gets null when the dashboard is not stored.
     */
    override fun retrieveDashboardFromDB(
        id: Long,
        completionBlock: (dashboardProperties: DashboardProperties?) -> Unit
    ) {
        Logger.debug("DB Operation")
        Logger.info("retrieveDashboardFromDB Started")
        // The value handed to this callback is not used; the nested coroutine reads the dashboard
        // meta again and works from that copy.
        getDashboardMeta(id) { _ ->
            uiScope.launch {
                val dashboardMeta = dashboardDatabaseDOA.getDashboardMeta(id)
                if (dashboardMeta != null) {
                    if (dashboardMeta.reports?.isNotEmpty() == true) {
                        // map is inline, so the withContext call inside the lambda can suspend
                        // within this coroutine. Each report is fully prepared before the next one
                        // is mapped.
                        val reportsList = dashboardMeta.reports.orEmpty().map { reportMeta ->
                            val reportProperties =
                                ReportProperties(reportMeta)
                            reportProperties.apply {
                                // Horizontal chart types are marked rotated. That flag alone
                                // forces data preparation further down.
                                rotated =
                                    metaChartType.isHorizontal()
                                orgId = dashboardMeta.dashboardEntity.orgId
                            }
                            // Web-view reports get an empty data model and no JSON parsing here.
                            if (reportProperties.shouldLoadWebView()) {
                                reportProperties.reportData = ReportDataModal()
                            } else if (!reportMeta.jsonData.isNullOrEmpty()) {
                                // Cached JSON only supplies a title: the NAME key wins; otherwise
                                // META's TITLE is used. If zdViewMeta is null, copy is skipped and
                                // the title stays unset.
                                try {
                                    reportProperties.jsonString = reportMeta.jsonData!!
                                    val jObject = JSONObject(reportProperties.jsonString)
                                    if (jObject.has(NAME)) {
                                        reportProperties.zdViewMeta = reportProperties.zdViewMeta?.copy(title = jObject.getString(NAME))
                                    } else if (jObject.has(META)) {
                                        val metaObject = jObject.getJSONObject(META)
                                        reportProperties.zdViewMeta = reportProperties.zdViewMeta?.copy(title = metaObject.getString(TITLE))
                                    }
                                    reportProperties.reportData =
                                        ReportDataModal()
                                } catch (ex: Exception) {
                                    Logger.error("Exception while parsing cached report data = $ex")
                                    // Clearing the cached text on a parse failure makes the check
                                    // below treat the report as having no cached data.
                                    reportMeta.jsonData = ""
                                }
                            }
                            // Chart data is prepared on IO when the report is rotated, or when no
                            // cached JSON is left and shouldFetchdata is false. Otherwise the
                            // report is returned as parsed.
                            if ((reportMeta.jsonData.isNullOrEmpty() && !reportProperties.shouldFetchdata) || reportProperties.rotated == true) {
                                withContext(Dispatchers.IO) {
                                    if (reportProperties.rotated == true) {
                                        prepareDashboardReportData(
                                            reportProperties,
                                            ZDDashboardViewThemeProperties(null)
                                        )
                                    } else {
                                        prepareDashboardReportData(
                                            reportProperties,
                                            ZDDashboardViewThemeProperties(null)
                                        )
                                    }
                                }
                            }
                            return@map reportProperties
                        }.toCollection(arrayListOf())
                        // Only the first layout row is used. Without one, layoutJson stays null.
                        val layoutModal = if (dashboardMeta.layoutEntity?.firstOrNull() != null) {
                            Gson().fromJson(
                                dashboardMeta.layoutEntity?.firstOrNull()?.layoutJson,
                                DashboardLayoutModal::class.java
                            )
                        } else {
                            null
                        }
                        val dashProperties =
                            DashboardProperties(dashboardMeta.dashboardEntity).apply { reports = reportsList }
                        dashProperties.layoutJson = layoutModal
                        dashProperties.tabbedDashboard =
                            dashboardMeta.dashboardEntity.tabbedDashboard
                        // An empty webLayoutJson counts as missing, matching the empty string that
                        // writeDashboardToDB stores when zdWebConfig is null. A malformed value
                        // throws from decodeFromString inside this coroutine.
                        val webLayoutJson = dashboardMeta.layoutEntity?.firstOrNull()?.webLayoutJson?.ifEmpty { null }
                        dashProperties.zdWebConfig = if (webLayoutJson != null) Json.decodeFromString(
                            ZDWebConfig.serializer(),
                            webLayoutJson
                        ) else null
                        completionBlock(dashProperties)
                    } else {
                        // Null or empty report lists give a DashboardProperties built from the
                        // entity only, with no layout or web config decoded.
                        completionBlock(DashboardProperties(dashboardMeta.dashboardEntity))
                    }
                } else {
                    completionBlock(null)
                }
            }
        }
    }

    /**
     * Converts a cached workspace into WorkSpaceProperties. reports and dashboards are replaced
     * only when the cached lists are non-empty; otherwise they keep whatever the constructor sets.
     */
    override fun retrieveWorkspaceFromDB(
        id: Long,
        completionBlock: (workspaceProperties: WorkSpaceProperties?) -> Unit
    ) {
        Logger.debug("DB Operation")
        Logger.info("retrieveWorkspaceFromDB Started")
        getWorkspaceMeta(id) { workspaceModal ->
            uiScope.launch {
                if (workspaceModal != null) {
                    val workSpaceProperties =
                        WorkSpaceProperties(workspaceModal.workspaceEntity)
                    if (workspaceModal.reports?.isNotEmpty() == true) {
                        workSpaceProperties.reports = ArrayList(workspaceModal.reports.orEmpty().map { ReportProperties(it) })
                    }
                    if (workspaceModal.dashboards?.isNotEmpty() == true) {
                        workSpaceProperties.dashboards = ArrayList(workspaceModal.dashboards.orEmpty().map { DashboardProperties(it) })
                    }
                    completionBlock(workSpaceProperties)
                } else {
                    completionBlock(null)
                }
            }
        }
    }

    /**
     * Loads one report of a dashboard by dashboard id and config id. The read runs on IO and chart
     * preparation on Default, and the callback runs back on the main dispatcher.
     */
    override fun retrieveDashboardReport(
        dashboardId: Long,
        configId: Long,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        completionBlock: ((reportProperties: ReportProperties?) -> Unit)
    ) {
        uiScope.launch {
            var report: DashboardReportData? = null
            withContext(Dispatchers.IO) {
                report = dashboardDatabaseDOA.getDashboardReport(dashboardId, configId)
            }
            Logger.debug("DB Operation")
            Logger.info("retrieveReportFromDB IO Thread over")
            // The local var is captured by the withContext lambda, so it cannot be smart-cast and
            // is read with !! after the null check.
            if (report != null) {
                val reportProperties = ReportProperties(report!!)
                    .apply {
                        rotated =
                            metaChartType.isHorizontal()
                    }
                // Web-view reports are returned at once with an empty data model, skipping
                // preparation.
                if (reportProperties.shouldLoadWebView()) {
                    reportProperties.reportData = ReportDataModal()
                    completionBlock.invoke(reportProperties)
                    return@launch
                } else {
                    // Only null is skipped here, so an empty cached string is still assigned as
                    // the JSON text.
                    if (report!!.jsonData != null) {
                        reportProperties.jsonString = report!!.jsonData!!
                        reportProperties.reportData = ReportDataModal()
                    }
                    // Preparation uses the caller's theme, or a default built from null when none
                    // is given.
                    if (!reportProperties.shouldFetchdata) {
                        withContext(Dispatchers.Default) {
                            prepareDashboardReportData(
                                reportProperties,
                                dashboardViewThemeProperties ?: ZDDashboardViewThemeProperties(null)
                            )
                        }
                    }
                }
                Logger.debug("DB Operation")
                Logger.info("retrieveReportFromDB Main Thread retrieveReportFromDB End")
                completionBlock.invoke(reportProperties)
            } else {
                Logger.debug("DB Operation")
                Logger.info("retrieveReportFromDB Main Thread retrieveReportFromDB End Report Not Found")
                completionBlock.invoke(null)
            }
        }
    }

    /**
     * Loads a favourite report by workspace id and report id and prepares it with
     * prepareReportData. Otherwise the flow matches retrieveDashboardReport. configId and
     * dashboardId take no part in the lookup.
     */
    override fun retrieveReportFromDB(
        id: Long,
        configId: Long,
        dashboardId: Long,
        workspaceId: Long,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        completionBlock: (reportProperties: ReportProperties?) -> Unit
    ) {
        Logger.debug("DB Operation")
        Logger.info("retrieveReportFromDB Start")
        uiScope.launch {
            var report: ReportEntity? = null
            withContext(Dispatchers.IO) {
                report = dashboardDatabaseDOA.getFavouriteReport(workspaceId, id)
            }
            Logger.debug("DB Operation")
            Logger.info("retrieveReportFromDB IO Thread over")
            // The var is captured by the withContext lambda, so the code reads it with !! after
            // the check, as in retrieveDashboardReport.
            if (report != null) {
                val data =
                    report!!.data
                val reportProperties = ReportProperties(report!!)
                    .apply {
                        rotated = metaChartType.isHorizontal()
                    }
                if (reportProperties.shouldLoadWebView()) {
                    reportProperties.reportData = ReportDataModal()
                    completionBlock.invoke(reportProperties)
                    return@launch
                } else {
                    // Stored data is used as the JSON text unless it equals the literal text
                    // "null". Otherwise jsonString and reportData stay as the constructor set
                    // them.
                    if (data != "null") {
                        reportProperties.jsonString = data
                        reportProperties.reportData =
                            ReportDataModal()
                    }
                    if (!reportProperties.shouldFetchdata) {
                        withContext(Dispatchers.Default) {
                            prepareReportData(
                                reportProperties,
                                dashboardViewThemeProperties ?: ZDDashboardViewThemeProperties(null)
                            )
                        }
                    }
                }
                Logger.debug("DB Operation")
                Logger.info("retrieveReportFromDB Main Thread retrieveReportFromDB End")
                completionBlock.invoke(reportProperties)
            } else {
                Logger.debug("DB Operation")
                Logger.info("retrieveReportFromDB Main Thread retrieveReportFromDB End Report Not Found")
                completionBlock.invoke(null)
            }
        }
    }

    /**
     * Fire-and-forget insert on IO; there is no completion callback, so callers cannot tell when
     * the row exists.
     */
    override fun insertFolder(folder: FolderEntry) {
        uiScope.launch {
            withContext(Dispatchers.IO) {
                dashboardDatabaseDOA.insertFolder(folder)
            }
        }
    }

    /**
     * Runs the DAO call directly in the Main-dispatched scope, with no switch to IO as the other
     * folder methods have.
     */
    override fun insertFolders(folders: List<FolderEntry>, workspaceId: Long) {
        uiScope.launch {
            dashboardDatabaseDOA.insertFolders(workspaceId, folders)
        }
    }

    /**
     * Fire-and-forget delete on IO with no callback.
     */
    override fun deleteFolder(folderId: Long) {
        uiScope.launch {
            withContext(Dispatchers.IO) {
                dashboardDatabaseDOA.deleteFolder(folderId)
            }
        }
    }

    /**
     * Fire-and-forget update of one folder's access time on IO.
     */
    override fun updateFolderLastAccessTime(folderId: Long, lastAccessTime: Long) {
        uiScope.launch {
            withContext(Dispatchers.IO) {
                dashboardDatabaseDOA.updateFolderLastAccessTime(folderId, lastAccessTime)
            }
        }
    }

    /**
     * Gathers the current favourite reports, then favourite dashboards, then every folder into one
     * WorkspacesListProperties, and calls back once all three reads are done.
     * writeFavouritesListToDB uses this result as its cached state.
     */
    override fun retrieveFavouritesListFromDB(completionBlock: (workspacesListProperties: WorkspacesListProperties) -> Unit) {
        Logger.debug("DB Operation")
        Logger.info("retrieveDashboardListFromDB Started")
        val workspacesListProperties = WorkspacesListProperties()
        Logger.debug("DB Operation")
        Logger.info("retrieveDashboardListFromDB Completed")
        uiScope.launch {
            dashboardDatabaseDOA.getFavouritesReportsEntity(true).forEach { report ->
                workspacesListProperties.reports.add(ReportProperties(report))
            }
            dashboardDatabaseDOA.getFavouritesDashboardsEntity(true)
                .forEach { dashboard ->
                    workspacesListProperties.dashboards.add(
                        DashboardProperties(dashboard)
                    )
                }
            // Each folder row is wrapped and passed through setFolders rather than added to a list
            // here.
            dashboardDatabaseDOA.getAllFolders().forEach { folder ->
                workspacesListProperties.setFolders(FolderWrapper(folder))
            }
            completionBlock.invoke(workspacesListProperties)
        }
    }


    /**
     * Wraps the cached workspace rows in WorkspacesListProperties; no filtering or sorting is done
     * here.
     */
    override fun retrieveWorkspaceListFromDB(completionBlock: (workspaceList: WorkspacesListProperties) -> Unit) {
        Logger.debug("DB Operation")
        Logger.info("retrieveWorkspaceListFromDB Started")
        getWorkspaceList { workspaceList ->
            val workspacesListProperties = WorkspacesListProperties(workspaceList)
            Logger.debug("DB Operation")
            Logger.info("retrieveWorkspaceListFromDB Completed")
            completionBlock.invoke(workspacesListProperties)
        }
    }

    /**
     * Wraps the cached dashboard rows in DashboardsListProperties; the local is named for
     * workspaces but holds dashboards.
     */
    override fun retrieveDashboardListFromDB(completionBlock: (dashboardList: DashboardsListProperties) -> Unit) {
        Logger.debug("DB Operation")
        Logger.info("retrieveDashboardListFromDB Started")
        getDashboardList { dashboardList ->
            val workspacesListProperties = DashboardsListProperties(dashboardList)
            Logger.debug("DB Operation")
            Logger.info("retrieveDashboardListFromDB Completed")
            completionBlock.invoke(workspacesListProperties)
        }
    }

    /**
     * The callback runs only after clearDb returns in this coroutine.
     */
    override fun clearDB(completionBlock: () -> Unit) {
        uiScope.launch {
            dashboardDatabaseDOA.clearDb()
            completionBlock.invoke()
        }
    }

    /**
     * Runs the DAO call on the calling thread with no coroutine. Only the first row counts, and a
     * default AppConfigModal is returned when the table is empty.
     */
    override fun getAppConfig(): AppConfigModal {
        val appConfigEntity = dashboardDatabaseDOA.getAppConfig().firstOrNull()
        return if (appConfigEntity != null) {
            AppConfigModal(appConfigEntity)
        } else {
            AppConfigModal()
        }
    }

    /**
     * Same lookup as getAppConfig but read on IO, and the result goes to the callback on the main
     * dispatcher. An empty table yields the default model.
     */
    override fun retriveAppConfigFromDB(completionBlock: (appConfig: AppConfigModal) -> Unit) {
        uiScope.launch {
            var appConfigEntity: AppConfigEntity? = null
            withContext(Dispatchers.IO) {
                appConfigEntity = dashboardDatabaseDOA.getAppConfig().firstOrNull()
            }
            if (appConfigEntity != null) {
                Logger.debug("DB Operation")
                Logger.info("retriveAppConfigFromDB Success")
                completionBlock.invoke(AppConfigModal(appConfigEntity!!))
            } else {
                completionBlock.invoke(AppConfigModal())
                Logger.debug("DB Operation")
                Logger.info("retriveAppConfigFromDB Failed So Default")
            }
        }
    }

    /**
     * Snapshots AppProperties.appConfig into an entity before launching, so changes made after
     * this call are not in the saved row.
     */
    override fun updateAppConfig(completionBlock: () -> Unit) {
        Logger.debug("DB Operation")
        Logger.info("updateAppConfig Started")
        val loadAsAppConfigEntity = AppProperties.appConfig.run {
            // A missing dashboardWebView is stored with both of its web-view flags false.
            AppConfigEntity(
                defaultDashboard = preferences.defaultDashboard,
                nightMode = preferences.nightMode,
                offline = preferences.offline,
                screenshot = privacyConfigurations.screenshot,
                sendAsAnon = privacyConfigurations.sendAsAnon,
                sendCrash = privacyConfigurations.sendCrash,
                sendStats = privacyConfigurations.sendStats,
                sendDiagnosticData = privacyConfigurations.sendDiagnosticData,
                spotlightSearch = privacyConfigurations.spotlightSearch,
                passcodeLock = privacyConfigurations.passcodeLock,
                pushNotification = privacyConfigurations.pushNotification,
                useWithSiri = privacyConfigurations.useWithSiri,
                showDashWebView = dashboardWebView?.show ?: false,
                isDashWebViewEnabled = dashboardWebView?.value ?: false
            )
        }
        uiScope.launch {
            dashboardDatabaseDOA.updateAppConfig(loadAsAppConfigEntity)
            completionBlock.invoke()
        }
    }

    /**
     * Syncs the cached dashboard list with a fresh one: incoming dashboards are upserted and
     * cached dashboards not in it are deleted. For example, cached ids [1, 2, 3] and incoming [2,
     * 4] delete 1 and 3 and write 2 and 4.
     */
    override fun writeDashboardsListToDB(
        dashboardsListProperties: DashboardsListProperties,
        completionBlock: () -> Unit
    ) {
        Logger.debug("DB Operation")
        Logger.info("writeDashboardsListToDB Started")
        getDashboardList { alreadyPresentDashboards ->
            Logger.debug("DB Operation")
            Logger.info("Received Dashboard List From DB")
            // Copy of the cached rows; matched entries are removed from it, so what is left at the
            // end is the set to delete.
            val refactoredCachedDashboardsList = ArrayList(alreadyPresentDashboards)
            val dashboardModalsToUpsert = arrayListOf<DashboardEntity>().also { dashboards ->
                dashboardsListProperties.dashboards.forEach {
                    val index = refactoredCachedDashboardsList.indexOfFirst { dashboard ->
                        dashboard.id == it.id.toLong()
                    }
                    val cachedDashboard = refactoredCachedDashboardsList.getOrNull(index)
                    if (cachedDashboard != null) {
                        // Keeps the later of the two times. Cached 500 and modified 300 keep 500;
                        // cached 200 and modified 300 give 300. Dashboards with no cached row keep
                        // their own lastAccessedTime.
                        it.lastAccessedTime = if (cachedDashboard.lastAccessedTime > it.modifiedTime) {
                            cachedDashboard.lastAccessedTime
                        } else {
                            it.modifiedTime
                        }
                        refactoredCachedDashboardsList.removeAt(index)
                    }
                    // Also drops any further cached rows with the same id, so duplicates in the
                    // cache are not deleted by mistake.
                    refactoredCachedDashboardsList.removeAll { dashboardEntity -> dashboardEntity.id == it.id.toLong() }
                    val dashboardWithWorkspaceID =
                        it.dashboardEntity.apply {
                            // Zero for every entity written here.
                            lastUpdatedAt = 0
                        }
                    dashboards.add(dashboardWithWorkspaceID)
                }
            }
            Logger.debug("DB Operation")
            Logger.info("Entities Prepared")
            // Stale rows are deleted before the new ones are inserted. Both calls finish before
            // the callback; the two calls are not wrapped together here.
            uiScope.launch {
                dashboardDatabaseDOA.deleteDashboards(refactoredCachedDashboardsList.map { it.id })
                dashboardDatabaseDOA.insertDashboards(dashboardModalsToUpsert)
                Logger.info("writeDashboardsListToDB operation ends")
                completionBlock.invoke()
            }
        }
    }

    /**
     * Same reconciliation as writeDashboardsListToDB, applied to workspaces: entities come from
     * prepareWorkspaceEntity, and cached workspaces missing from the incoming list are deleted.
     */
    override fun writeWorkspacesListToDB(
        workspacesListProperties: WorkspacesListProperties,
        completionBlock: () -> Unit
    ) {
        Logger.debug("DB Operation")
        Logger.info("writeWorkspacesListToDB Started")
        getWorkspaceList { workspacesListEntityFromCache ->
            Logger.debug("DB Operation")
            Logger.info("Received Workspace List From DB")
            val cachedWorkSpaces = ArrayList(workspacesListEntityFromCache)
            val workSpaceModalsToUpsert = arrayListOf<WorkspaceEntity>()
            workspacesListProperties.workspaces.forEach { wsProperty ->
                val index = cachedWorkSpaces.indexOfFirst { workspaceEntity ->
                    workspaceEntity.id == wsProperty.id.toLong()
                }
                // indexOfFirst returns -1 when no cached workspace matches, and getOrNull(-1)
                // turns that into null.
                val cachedWorkSpaceEntity = cachedWorkSpaces.getOrNull(index)
                if (cachedWorkSpaceEntity != null) {
                    wsProperty.lastAccessedTime =
                        if (cachedWorkSpaceEntity.lastAccessedTime > wsProperty.modifiedTime) {
                            cachedWorkSpaceEntity.lastAccessedTime
                        } else {
                            wsProperty.modifiedTime
                        }
                    cachedWorkSpaces.removeAt(index)
                }
                // Removes any remaining cached duplicates of this id from the delete set.
                cachedWorkSpaces.removeAll { workspaceEntity -> workspaceEntity.id == wsProperty.id.toLong() }
                val workspaceEntity =
                    this@DashboardDBHelper.prepareWorkspaceEntity(wsProperty).apply {
                        lastUpdatedAt = 0
                    }
                workSpaceModalsToUpsert.add(workspaceEntity)
            }
            Logger.debug("DB Operation")
            Logger.info("Entities Prepared")
            uiScope.launch {
                // Deletes the ids left in cachedWorkSpaces, then inserts every incoming workspace
                // entity.
                dashboardDatabaseDOA.deleteWorkspaces(cachedWorkSpaces.map { it.id })
                dashboardDatabaseDOA.insertWorkspaces(workSpaceModalsToUpsert)
                Logger.info("writeWorkspacesListToDB operation ends")
                completionBlock.invoke()
            }
        }
    }

    /**
     * Writes the new favourites list over the cached one. Incoming dashboards and reports are
     * written as they come, and cached favourites missing from the new list are written back with
     * isFavorite false rather than deleted. For example, cached dashboards [5, 7] and incoming [5]
     * write 5 as sent and 7 unfavourited. All rows go through one transactional DAO call.
     */
    override fun writeFavouritesListToDB(
        workspacesListProperties: WorkspacesListProperties,
        completionBlock: () -> Unit
    ) {
        retrieveFavouritesListFromDB { cachedFavourites ->
            Logger.debug("DB Operation")
            Logger.info("writeFavouritesListToDB Started")
            val dashboardsToInsert = ArrayList<DashboardEntity>().also { dashboardEntities ->
                workspacesListProperties.dashboards.forEach { newFavourite ->
                    val matchedCachedDashboard = cachedFavourites.dashboards.firstOrNull {
                        it.id == newFavourite.id
                    }
                    // A dashboard with no cached match counts as accessed at 0, so it ends up with
                    // its modifiedTime unless that time is negative.
                    val cachedLastAccessedTime = matchedCachedDashboard?.lastAccessedTime ?: 0
                    // Removing matches from the cached list leaves only the dashboards that are no
                    // longer favourites.
                    cachedFavourites.dashboards.removeIf {
                        it.id == newFavourite.id
                    }
                    newFavourite.apply {
                        lastAccessedTime = if (cachedLastAccessedTime > modifiedTime) {
                            cachedLastAccessedTime
                        } else {
                            modifiedTime
                        }
                    }
                    val preparedEntity = newFavourite.dashboardEntity.apply {
                        lastUpdatedAt = 0
                        modifiedBy
                    }
                    dashboardEntities.add(preparedEntity)
                }
                // Cached favourites not in the new list are kept as rows but flagged as no longer
                // favourite.
                cachedFavourites.dashboards.forEach { dashboardToRemove ->
                    dashboardToRemove.dashboardEntity.apply {
                        isFavorite = false
                        lastUpdatedAt = 0
                    }.also { dashboardEntities.add(it) }
                }
            }
            val reportsToInsert = ArrayList<ReportEntity>().also { reportEntities ->
                workspacesListProperties.reports.forEachIndexed { index, newFavouriteReport ->
                    cachedFavourites.reports.removeIf {
                        // Reports match on both id and workspace id, so the same report id in
                        // another workspace is a different favourite.
                        it.id == newFavouriteReport.id && it.wid == newFavouriteReport.wid
                    }
                    val preparedReportEntity = newFavouriteReport
                        .apply {
                            // The report's position in the incoming list is set before the entity
                            // is prepared.
                            this.index = index
                        }.prepareReportEntity()
                        .apply {
                            lastUpdatedAt = 0
                        }
                    reportEntities.add(preparedReportEntity)
                }
                // Remaining cached reports are rewritten with isFavorite false, as is done for
                // dashboards above.
                cachedFavourites.reports.forEach { reportToRemove ->
                    reportToRemove.prepareReportEntity().apply {
                        isFavorite = false
                        lastUpdatedAt = 0
                    }.also {
                        reportEntities.add(it)
                    }
                }
            }
            Logger.debug("DB Operation")
            Logger.info("Entities Prepared")
            uiScope.launch {
                // Dashboards and reports are written in one DAO transaction call, then the
                // callback runs.
                dashboardDatabaseDOA.updateDashboardAndReportsInTransaction(
                    dashboardsToInsert,
                    reportsToInsert
                )
                Logger.info("writeFavouritesListToDB operation ends")
                completionBlock.invoke()
            }
        }
    }

    /**
     * Writes one dashboard, keeping cached values the server copy lacks. Tabbed dashboards store
     * only the dashboard row. Others also store their reports and layout, and remove cached
     * reports whose config ids are missing from the new data.
     */
    override fun writeDashboardToDB(
        dashboard: DashboardProperties,
        completionBlock: () -> Unit
    ) {
        Logger.debug("DB Operation")
        Logger.info("writeDashboardToDB Started")
        getDashboardMeta(dashboard.id.toLong()) { dashboardModal ->
            if (dashboard.orgId == 0L && dashboardModal != null) {
                dashboardModal.dashboardEntity?.let { cachedEntity ->
                    dashboard.orgId = cachedEntity.orgId
                }
            }
            // Starts as every cached config id; ids of the reports written below are removed,
            // leaving the stale ones.
            val alreadyExistingReports = arrayListOf<Long>().apply {
                dashboardModal?.reports?.forEach { reportEntity ->
                    add(reportEntity.configId)
                }
            }
            val dashboardEntity = dashboard.dashboardEntity
            // The cached access time wins when a cached dashboard exists; otherwise the incoming
            // entity's own value stays.
            val lastAccessedTime = dashboardModal?.dashboardEntity?.lastAccessedTime
                ?: dashboardEntity.lastAccessedTime
            dashboardEntity.apply {
                this.lastAccessedTime = lastAccessedTime
            }
            // Tabbed dashboards store only the dashboard row with lastUpdatedAt 0; reports, layout
            // and stale report ids are not touched.
            if (dashboard.tabbedDashboard) {
                dashboardEntity.lastUpdatedAt = 0
                uiScope.launch {
                    dashboardDatabaseDOA.insert(dashboardEntity)
                    completionBlock.invoke()
                }
            } else {
                // The toDuration and toLong round trip in milliseconds leaves the current epoch
                // time unchanged, which is then stored as lastUpdatedAt.
                val lastUpdatedAt = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                dashboardEntity.lastUpdatedAt = lastUpdatedAt.toLong(DurationUnit.MILLISECONDS)
                val reportEntities = ArrayList<DashboardReportData>()
                (dashboard.reports ?: arrayListOf()).forEach {
                    val reportWithDashboardId = it.prepareDashboardReportEntity()
                    // Reports whose dashboard entity cannot be prepared are skipped, so their
                    // config ids stay in the stale list and get deleted.
                    if (reportWithDashboardId != null) {
                        reportWithDashboardId.lastUpdatedAt = 0
                        reportEntities.add(reportWithDashboardId)
                        // configId is a Long, so this calls remove(element), not removeAt. It
                        // drops the first matching id.
                        alreadyExistingReports.remove(reportWithDashboardId.configId)
                    }
                }
                val zdWebConfig = dashboard.zdWebConfig
                // Gson writes the text "null" when layoutJson is null. A null zdWebConfig is
                // stored as an empty string, which retrieveDashboardFromDB reads back as no web
                // config.
                val layoutEntity = LayoutEntity(
                    dashboardEntity.id,
                    gson.toJson(dashboard.layoutJson),
                    if (zdWebConfig == null) "" else Json.encodeToJsonElement(ZDWebConfig.serializer(), zdWebConfig).toString()
                )
                uiScope.launch {
                    // The dashboard, its reports, its layout and the removal of stale reports go
                    // through one transactional DAO call.
                    dashboardDatabaseDOA.insertAndDeleteDashboardReportsInTransaction(
                        dashboardEntity,
                        reportEntities,
                        layoutEntity,
                        alreadyExistingReports       // Cached report ids that are not part of the new data
                    )
                    Logger.info("writeDashboardToDB operation ends")
                    completionBlock.invoke()
                }
            }
        }
    }

    /**
     * Gives the workspace's org id to the callback, using 0 when the DAO returns null.
     */
    override fun getWorkspaceOrgId(
        id: Long,
        onComplete: (orgId: Long) -> Unit
    ) {
        var orgId: Long? = 0L
        uiScope.launch {
            orgId = dashboardDatabaseDOA.getWorkspaceOrgId(id)
            onComplete.invoke(orgId ?: 0L)
        }
    }

    /**
     * Passes the DAO's name or title for the workspace straight to the callback.
     */
    override fun retrieveWorkspaceName(
        id: Long,
        completionBlock: (workspaceName: String?) -> Unit
    ) {
        lateinit var workspaceName: String
        uiScope.launch {
            workspaceName = dashboardDatabaseDOA.getWorkspaceNameTitle(id)
            completionBlock.invoke(workspaceName)
        }
    }

    /**
     * Writes one workspace with its reports and dashboards, and removes cached reports and
     * dashboards whose ids are missing from the new data. The cached favourite flag is kept.
     */
    override fun writeWorkspaceToDB(
        workspace: WorkSpaceProperties,
        completionBlock: () -> Unit
    ) {
        Logger.debug("DB Operation")
        Logger.info("writeWorkspaceToDB Started")
        getWorkspaceMeta(workspace.id.toLong()) { workspaceModal ->
            val alreadyExistingReports = workspaceModal?.reports?.map {
                it.id
            }?.let { ArrayList(it) } ?: arrayListOf()
            val alreadyExistingDashboards = workspaceModal?.dashboards?.map {
                it.id
            }?.let { ArrayList(it) } ?: arrayListOf()
            val preparedWorkspaceEntityWithLastUpdatedAt =
                this@DashboardDBHelper.prepareWorkspaceEntity(workspace).apply {
                    // The workspace row gets the current time, while its child reports and
                    // dashboards get lastUpdatedAt 0.
                    lastUpdatedAt = System.currentTimeMillis()
                }
            val reportEntities = arrayListOf<ReportEntity>().also { reportEntities ->
                (workspace.reports ?: arrayListOf()).forEach {
                    val reportEntity = it.prepareReportEntity().apply {
                        // Each report is tied to the prepared workspace's id, whatever wid it
                        // carried before.
                        wid = preparedWorkspaceEntityWithLastUpdatedAt.id
                        lastUpdatedAt = 0
                    }
                    reportEntities.add(reportEntity)
                    alreadyExistingReports.removeIf { reportId ->
                        reportId == reportEntity.id
                    }
                }
            }
            // Incoming dashboards are gathered only when the cached workspace has a non-null
            // dashboards list. Otherwise this list stays empty and no dashboards are passed to
            // insertWorkspace.
            val dashboardEntities =
                arrayListOf<DashboardEntity>().also { dashboardEntities ->
                    workspaceModal?.dashboards?.let { cachedDashboards ->
                        (workspace.dashboards ?: arrayListOf()).forEach { dashboardProperties ->
                            // To get dashboardEntity with id
                            val dashModal = cachedDashboards.firstOrNull {
                                it.id == dashboardProperties.id.toLong()
                            }
                            if (dashModal != null) {
                                // Later of the cached access time and the server modified time is
                                // kept; unmatched dashboards keep their own value.
                                if (dashModal.lastAccessedTime > dashboardProperties.modifiedTime) {
                                    dashboardProperties.lastAccessedTime = dashModal.lastAccessedTime
                                } else {
                                    dashboardProperties.lastAccessedTime =
                                        dashboardProperties.modifiedTime
                                }
                            }
                            alreadyExistingDashboards.removeAll { dashboardId ->
                                dashboardId == dashboardProperties.id.toLong()
                            }
                            val dashboardEntity = dashboardProperties.dashboardEntity.apply {
                                // Dashboards take the workspace's id and org id.
                                wid = preparedWorkspaceEntityWithLastUpdatedAt.id
                                lastUpdatedAt = 0
                                orgId = preparedWorkspaceEntityWithLastUpdatedAt.orgId
                            }
                            dashboardEntities.add(dashboardEntity)
                        }
                    }
                }
            if (workspaceModal != null) {
                // The server copy does not decide the favourite flag; the cached value is copied
                // over when a cached workspace exists.
                workspaceModal.workspaceEntity?.let { cachedWorkspace ->
                    preparedWorkspaceEntityWithLastUpdatedAt.isFavorite =
                        cachedWorkspace.isFavorite
                }
            }
            // One DAO call writes the workspace and its children, with the dashboard and report
            // ids to remove.
            uiScope.launch {
                dashboardDatabaseDOA.insertWorkspace(
                    preparedWorkspaceEntityWithLastUpdatedAt,
                    dashboardEntities,
                    alreadyExistingDashboards,
                    reportEntities,
                    alreadyExistingReports // Cached report ids that are not part of the new data
                )
                Logger.info("writeWorkspaceToDB operation ends")
                completionBlock.invoke()
            }
        }
    }

    /**
     * Stores a report row. lastUpdatedAt is stamped with the current time only when isDataFetched
     * is true; otherwise it keeps the value prepareReportEntity gives.
     */
    override fun writeReportToDB(
        report: ReportProperties,
        isDataFetched: Boolean,
        completionBlock: () -> Unit
    ) {
        uiScope.launch {
            val reportEntity = report.prepareReportEntity().apply {
                if (isDataFetched) {
                    lastUpdatedAt = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                        .toLong(DurationUnit.MILLISECONDS)
                }
            }
            dashboardDatabaseDOA.insert(reportEntity)
            completionBlock.invoke()
        }
    }

    /**
     * When prepareDashboardReportEntity gives null nothing is written, but the callback still
     * runs.
     */
    override fun writeDashboardReport(
        report: ReportProperties,
        completionBlock: () -> Unit
    ) {
        uiScope.launch {
            report.prepareDashboardReportEntity()?.let { dashboardReport ->
                dashboardDatabaseDOA.insertDashboardReport(dashboardReport)
            }
            completionBlock.invoke()
        }
    }

    /**
     * Bulk-updates workspaces. Layout and access-time operations choose rows by listDataType, and
     * a type not handled here gives an empty list. Refreshed-time marks the given ids with the
     * current time. Any other operation goes to the updateWorkspaces overload that takes the
     * callback first.
     */
    override fun updateWorkspaces(
        ids: List<Long>,
        operation: DashboardOperation,
        listDataType: ListDataType,
        completionBlock: () -> Unit
    ) {
        uiScope.launch {
            when (operation) {
                DashboardOperation.UPDATE_ALL_LAYOUT, DashboardOperation.UPDATE_ALL_LAST_ACCESSED_TIME -> {
                    val listOfWorkspace = when (listDataType) {
                        ListDataType.WS -> {
                            dashboardDatabaseDOA.getWorkspacesList()
                        }

                        ListDataType.FAV -> {
                            dashboardDatabaseDOA.getFavouriteWorkspaceList()
                        }

                        ListDataType.WS_FOLDERED -> {
                            // Only the foldered variant uses ids for this operation; the WS and
                            // FAV lists ignore them.
                            dashboardDatabaseDOA.getFolderedWorkspaceList(ids)
                        }

                        else -> emptyList()
                    }
                    withContext(Dispatchers.IO) {
                        listOfWorkspace.forEach {
                            // Each workspace is changed and saved in its own child coroutine on
                            // the IO dispatcher.
                            launch {
                                when (operation) {
                                    DashboardOperation.UPDATE_ALL_LAYOUT -> {
                                        // Setting isLayoutDirty to 1 marks the layout as dirty.
                                        it.isLayoutDirty = 1
                                    }

                                    DashboardOperation.UPDATE_ALL_LAST_ACCESSED_TIME -> {
                                        it.lastAccessedTime =
                                            System.currentTimeMillis()
                                    }

                                    else -> Unit
                                }
                                dashboardDatabaseDOA.update(it)
                            }
                        }
                        // The callback is switched to the uiScope context so it runs on the main
                        // dispatcher.
                        withContext(uiScope.coroutineContext) {
                            completionBlock.invoke()
                        }
                    }
                }

                DashboardOperation.UPDATE_ALL_REFRESHED_TIME -> {
                    val listOfAccessedWorkspaces =
                        dashboardDatabaseDOA.getWorkspacesDetails(ids)
                    withContext(Dispatchers.IO) {
                        listOfAccessedWorkspaces.forEach { accessedWorkspace ->
                            launch {
                                dashboardDatabaseDOA.update(
                                    accessedWorkspace.apply {
                                        lastUpdatedAt =
                                            System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                                                .toLong(DurationUnit.MILLISECONDS)
                                    }
                                )
                            }
                        }
                        withContext(uiScope.coroutineContext) {
                            completionBlock.invoke()
                        }
                    }
                }

                else -> updateWorkspaces(completionBlock, operation, ids, listDataType)
            }
        }
    }

    /**
     * Dashboard version of updateWorkspaces. All three handled operations act on the dashboards
     * with the given ids, and other operations are passed to the overload that also takes this
     * helper.
     */
    override fun updateDashboards(
        ids: ArrayList<Long>,
        operation: DashboardOperation,
        completionBlock: () -> Unit
    ) {
        uiScope.launch {
            when (operation) {
                DashboardOperation.UPDATE_ALL_LAYOUT, DashboardOperation.UPDATE_ALL_LAST_ACCESSED_TIME -> {
                    val listOfDashboards =
                        dashboardDatabaseDOA.getDashboards(dashboardsId = ids)
                    withContext(Dispatchers.IO) {
                        listOfDashboards.forEach {
                            // One child coroutine on IO per dashboard; each applies the change and
                            // saves its row.
                            launch {
                                when (operation) {
                                    DashboardOperation.UPDATE_ALL_LAYOUT -> {
                                        it.isLayoutDirty = 1
                                    }

                                    DashboardOperation.UPDATE_ALL_LAST_ACCESSED_TIME -> {
                                        it.lastAccessedTime =
                                            System.currentTimeMillis()
                                    }

                                    else -> Unit
                                }
                                dashboardDatabaseDOA.update(it)
                            }
                        }
                        // Switches to the uiScope context so the callback runs on the main
                        // dispatcher.
                        withContext(uiScope.coroutineContext) {
                            completionBlock.invoke()
                        }
                    }
                }

                DashboardOperation.UPDATE_ALL_REFRESHED_TIME -> {
                    val listOfAccessedDashboards =
                        dashboardDatabaseDOA.getDashboards(dashboardsId = ids)
                    withContext(Dispatchers.IO) {
                        listOfAccessedDashboards.forEach { accessedDashboard ->
                            launch {
                                accessedDashboard.apply {
                                    lastUpdatedAt =
                                        System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
                                            .toLong(DurationUnit.MILLISECONDS)
                                }
                                dashboardDatabaseDOA.update(accessedDashboard)
                            }
                        }
                        withContext(uiScope.coroutineContext) {
                            completionBlock.invoke()
                        }
                    }
                }

                else -> updateDashboards(completionBlock, operation, ids, this@DashboardDBHelper)
            }
        }
    }

    /**
     * Prepares the entity from the current properties and updates its row. The callback is invoked
     * in the uiScope context, which is the dispatcher this coroutine already uses.
     */
    override fun updateReportInDB(
        report: ReportProperties,
        completionBlock: () -> Unit
    ) {
        uiScope.launch {
            val reportEntity = report.prepareReportEntity()
            dashboardDatabaseDOA.update(reportEntity)
            withContext(uiScope.coroutineContext) {
                completionBlock.invoke()
            }
        }
    }

    override fun updateDashboardLayout(
        dashboardLayout: DashboardLayoutModal,
        completionBlock: () -> Unit
    ) {
        // The layout is replaced off the main thread (UpdateDashboardLayout.kt), which then calls completionBlock.
        uiScope.launch {
            // The arguments here are ordered differently from this method's own parameters, so the
            // call reaches the function that takes the callback, the helper and the layout, not
            // this method again.
            updateDashboardLayout(completionBlock, this@DashboardDBHelper, dashboardLayout)
        }
    }

}
