/*
 * Converts gallery model objects into database entities and back, launching each request as a
 * coroutine and passing the real reads and writes to package-level extension functions imported
 * under gallery-specific aliases. Writes that replace a workspace or a dashboard first read the
 * rows already cached for it on IO. They then work out which cached ids the new data no longer
 * holds and pass those ids along with the new entities. Reads run the other way, turning stored
 * entities into WorkSpaceProperties, DashboardProperties or ReportProperties for the callback.
 * Besides the constructor's DAO and job, uiScope and gson are the only state, and every method
 * shares them.
 */
package com.zoho.dashboards.database

import com.google.gson.Gson
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.GalleryParserModal
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import unnamed.ZDWebConfig
import com.zoho.dashboards.database.clearDB as clearGalleryDB
import com.zoho.dashboards.database.retrieveDashboardFromDB as readGalleryDashboard
import com.zoho.dashboards.database.retrieveReportFromDB as readGalleryReport
import com.zoho.dashboards.database.retrieveWorkspaceFromDB as readGalleryWorkspace
import com.zoho.dashboards.database.retrieveWorkspaceName as readGalleryWorkspaceName
import com.zoho.dashboards.database.updateReportInDB as updateGalleryReport
import com.zoho.dashboards.database.writeDashboardReport as writeGalleryDashboardReport
import com.zoho.dashboards.database.writeWorkspacesListToDB as writeGalleryWorkspacesList

/**
 * The gallery's local store (the sample workspaces, their dashboards and reports), kept apart from
 * the user's own database. Every call is launched in uiScope, so callbacks run on Main and
 * cancelling [job] drops pending work; the reads and writes themselves run on IO in the helpers of
 * this package that extend this class (clearDB, retrieveDashboardFromDB, writeReportToDb, ...).
 */
class GalleryDBHelper(override val galleryDAO: GalleryDAO, override val job: Job) : GalleryDBHelperInterface {

    /**
     * The job is this scope's parent. If it is already cancelled, the launches below do not run
     * their bodies, and their completion blocks are never called.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /** Reads and writes the layout JSON of gallery dashboards. */
    internal val gson = Gson()

    /**
     * The aliased imports are needed here because an unqualified clearDB would resolve to this
     * override itself, since a member wins over an extension with the same signature. The same
     * holds for every delegating method below.
     */
    override fun clearDB(completionBlock: () -> Unit) {
        uiScope.launch { clearGalleryDB(completionBlock) }
    }

    override fun writeWorkspaceToDB(workspace: WorkSpaceProperties, completionBlock: () -> Unit) {
        uiScope.launch {
            val workspaceEntity = prepareWorkspaceEntity(workspace).apply {
                // Only this single-workspace write stamps lastUpdatedAt on the workspace row.
                lastUpdatedAt = System.currentTimeMillis()
            }
            // Each dashboard and report is tied to its workspace through wid. A null list counts
            // as empty, so all of that workspace's cached rows become stale.
            val dashboardEntities = ArrayList((workspace.dashboards ?: arrayListOf()).map { dashboard ->
                dashboard.dashboardEntity.apply { wid = workspaceEntity.id }
            })
            val reportEntities = ArrayList((workspace.reports ?: arrayListOf()).map { report ->
                report.prepareReportEntity().apply { wid = workspaceEntity.id }
            })
            // Rows cached for this workspace that the new lists no longer hold are deleted.
            val (cachedDashboards, cachedReports) = withContext(Dispatchers.IO) {
                // Both cached lists are read off the main thread and returned as a pair.
                galleryDAO.getDashboardsEntity(workspaceEntity.id) to galleryDAO.getWorkSpaceReportsEntity(workspaceEntity.id)
            }
            // Stale ids are the cached ids with no match in the new list. For example, cached
            // dashboards 1, 2 and 3 with new dashboards 2, 3 and 4 give dashboardIds [1].
            val dashboardIds = cachedDashboards.map { it.id }.filter { id -> dashboardEntities.none { it.id == id } }
            val reportIds = cachedReports.map { it.id }.filter { id -> reportEntities.none { it.id == id } }
            // The helper passes itself so the package function can reach galleryDAO.
            writeWorkspaceToDb(completionBlock, this@GalleryDBHelper, workspaceEntity, dashboardEntities, dashboardIds, reportEntities, reportIds)
        }
    }

    override fun writeReportToDB(report: ReportProperties, isDataFetched: Boolean, completionBlock: () -> Unit) {
        uiScope.launch { writeReportToDb(report, isDataFetched, completionBlock, this@GalleryDBHelper) }
    }

    override fun writeDashboardToDB(dashboard: DashboardProperties, completionBlock: () -> Unit) {
        uiScope.launch {
            val dashboardEntity = dashboard.dashboardEntity.apply { lastUpdatedAt = System.currentTimeMillis() }
            // mapNotNull drops any report for which prepareDashboardReportEntity returns null, so
            // that report is neither written nor protected from deletion.
            val reportEntities = ArrayList((dashboard.reports ?: arrayListOf()).mapNotNull { it.prepareDashboardReportEntity() })
            val zdWebConfig = dashboard.zdWebConfig
            // The layout row is keyed by the dashboard id. It stores the layout as Gson JSON and
            // the web config as kotlinx JSON, or an empty string when there is no config.
            val layoutEntity = LayoutEntity(
                dashboardEntity.id,
                gson.toJson(dashboard.layoutJson),
                if (zdWebConfig == null) "" else Json.encodeToJsonElement(ZDWebConfig.serializer(), zdWebConfig).toString()
            )
            // Cached reports of this dashboard that the new list no longer holds are deleted.
            val cachedReports = withContext(Dispatchers.IO) { galleryDAO.getDashboardReportsEntity(dashboardEntity.id) }
            // A cached row survives only when its id equals the configId of some new entity. For
            // example, cached ids 10 and 11 with new configIds [11] give reportIds [10].
            val reportIds = cachedReports.map { it.id }.filter { id -> reportEntities.none { it.configId == id } }
            writeDashboardWithLayoutToDb(completionBlock, this@GalleryDBHelper, dashboardEntity, layoutEntity, reportEntities, reportIds)
        }
    }

    override fun updateReportInDB(report: ReportProperties, completionBlock: () -> Unit) {
        uiScope.launch { updateGalleryReport(report, completionBlock) }
    }

    override fun retrieveWorkspaceFromDB(id: Long, completionBlock: (workspaceProperties: WorkSpaceProperties?) -> Unit) {
        uiScope.launch {
            var workspaceMeta: WorkspaceModal? = null
            // workspaceMeta holds only what getWorkspaceMeta has passed to its callback by the
            // time it returns; otherwise null is passed on.
            getWorkspaceMeta(id) { workspaceMeta = it }
            readGalleryWorkspace(workspaceMeta, completionBlock, id)
        }
    }

    override fun retrieveWorkspaceName(id: Long, completionBlock: (name: String?) -> Unit) {
        uiScope.launch { readGalleryWorkspaceName(completionBlock, id) }
    }

    override fun retrieveReportFromDB(
        id: Long,
        configId: Long,
        dashboardId: Long,
        workspaceId: Long,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        completionBlock: (reportProperties: ReportProperties?) -> Unit
    ) {
        uiScope.launch {
            // A missing theme is replaced with one built from null, so the reader always gets a
            // theme object.
            readGalleryReport(configId, id, workspaceId, completionBlock, dashboardViewThemeProperties ?: ZDDashboardViewThemeProperties(null))
        }
    }

    override fun retrieveDashboardReport(
        dashboardId: Long,
        configId: Long,
        dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
        completionBlock: (reportProperties: ReportProperties?) -> Unit
    ) {
        uiScope.launch {
            // The row is loaded on IO; a null result ends the call with a null callback.
            val report = withContext(Dispatchers.IO) { loadDashboardReport(dashboardId, configId) }
            if (report == null) {
                completionBlock(null)
                return@launch
            }
            val reportProperties = ReportProperties(report)
            // Web-view reports get an empty data modal. Reports that need no fetch have their data
            // prepared from the stored row on Default, and all others are returned as built.
            if (reportProperties.shouldLoadWebView()) {
                reportProperties.reportData = ReportDataModal()
            } else if (!reportProperties.shouldFetchdata) {
                withContext(Dispatchers.Default) {
                    prepareDashboardReportData(reportProperties, dashboardViewThemeProperties ?: ZDDashboardViewThemeProperties(null))
                }
            }
            // This runs back on Main once any preparation has finished.
            completionBlock(reportProperties)
        }
    }

    override fun writeDashboardReport(report: ReportProperties, completionBlock: () -> Unit) {
        uiScope.launch { writeGalleryDashboardReport(report, completionBlock) }
    }

    override fun retrieveDashboardFromDB(id: Long, completionBlock: (dashboardProperties: DashboardProperties?) -> Unit) {
        uiScope.launch { readGalleryDashboard(id, completionBlock) }
    }

    override fun writeWorkspacesListToDB(galleryParserModal: GalleryParserModal, completionBlock: () -> Unit) {
        uiScope.launch {
            // All workspaces are flattened into three lists, each dashboard and report tagged with
            // its workspace id. Null workspaces still pass three empty lists on.
            val workspaceEntities = arrayListOf<WorkspaceEntity>()
            val dashboardEntities = arrayListOf<DashboardEntity>()
            val reportEntities = arrayListOf<ReportEntity>()
            (galleryParserModal.workspaces ?: arrayListOf()).forEach { workspace ->
                val workspaceEntity = prepareWorkspaceEntity(workspace)
                workspaceEntities.add(workspaceEntity)
                workspace.dashboards?.forEach { dashboardEntities.add(it.dashboardEntity.apply { wid = workspaceEntity.id }) }
                workspace.reports?.forEach { reportEntities.add(it.prepareReportEntity().apply { wid = workspaceEntity.id }) }
            }
            writeGalleryWorkspacesList(completionBlock, workspaceEntities, dashboardEntities, reportEntities)
        }
    }

    override fun retrieveWorkspaceListFromDB(completionBlock: (workspacesListProperties: GalleryParserModal) -> Unit) {
        uiScope.launch {
            // The stored workspace entities are wrapped in a GalleryParserModal for the caller.
            getWorkspaceList { workspaceEntities -> completionBlock(GalleryParserModal(workspaceEntities)) }
        }
    }
}
