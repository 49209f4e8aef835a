/*
 * Holds process-wide database access for dashboards and the gallery, and moves workspace and
 * app-config data between the network, the database and AppProperties. The two initialize methods
 * must run before any member that reads dashboardDBHelper or galleryDBHelper, since those are
 * lateinit. Loading a workspace goes through four steps: fetch the network list, match it by id,
 * write it to the database, then call the caller's callback. App config is applied from the
 * database first, then refreshed through AppConfigUtils, applied again and persisted, and only
 * then is the completion block called.
 */
package com.zoho.dashboards.common

import android.content.Context

import com.zoho.dashboards.dataModals.AppConfigModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspacesListProperties
import com.zoho.dashboards.database.BaseDashboardDBOperations
import com.zoho.dashboards.database.DashboardDBHelper
import com.zoho.dashboards.database.DashboardDBHelperInterface
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.database.DashboardDatabaseDOA
import com.zoho.dashboards.database.GalleryDAO
import com.zoho.dashboards.database.GalleryDBHelper
import com.zoho.dashboards.database.GalleryDBHelperInterface
import com.zoho.dashboards.database.GalleryDatabase

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Facade over the dashboard and gallery database helpers.
 */
object DashboardDataManager {
    private const val TAG = "DashboardDataManager"

    /**
     * Set only by initializeUserDataBase; reading it earlier throws
     * UninitializedPropertyAccessException, which isDashboardDBHelperInitialized lets callers
     * check for first.
     */
    lateinit var dashboardDBHelper: DashboardDBHelperInterface
    /**
     * Set only by initializeGalleryDataBase, and this object offers no isInitialized check for it.
     */
    lateinit var galleryDBHelper: GalleryDBHelperInterface
    private lateinit var dashboardDatabaseDOA: DashboardDatabaseDOA

    private lateinit var galleryDAO: GalleryDAO

    /**
     * Shared mutable slot with no synchronization here; it starts null and nothing in this object
     * assigns it.
     */
    var dashboardList: DashboardsListProperties? = null

    /**
     * One Job instance is handed to both helpers, so both are built around the same job.
     */
    private val viewModelJob: CompletableJob = Job()

    /**
     * Uses a property reference because a lateinit property cannot be compared against null.
     */
    fun isDashboardDBHelperInitialized() = ::dashboardDBHelper.isInitialized

    /** Returns a helper that only logs each call and completes immediately with empty results. */
    fun getHelper(isGallery: Boolean): BaseDashboardDBOperations {
        // A new stateless object is built on each call, and every callback runs synchronously on
        // the caller's thread before the method returns.
        return object : BaseDashboardDBOperations {
            /**
             * No job backs this helper, since it launches no work.
             */
            override val job: Job? = null

            override fun retrieveDashboardFromDB(
                id: Long,
                completionBlock: (DashboardProperties?) -> Unit
            ) {
                // Timber.tag only sets a one-time tag for the next log call on the same thread, so
                // it must stay directly before the log line in each method here.
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).retrieveDashboardFromDB: skipped, returning null for id=$id")
                // Every read in this helper yields null, so callers always take their not-found
                // path.
                completionBlock(null)
            }

            override fun retrieveReportFromDB(
                id: Long, configId: Long, dashboardId: Long,
                workspaceId: Long, dashboardViewThemeProperties: ZDDashboardViewThemeProperties?,
                completionBlock: (ReportProperties?) -> Unit
            ) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).retrieveReportFromDB: skipped, returning null for reportId=$id, dashboardId=$dashboardId, workspaceId=$workspaceId")
                completionBlock(null)
            }

            override fun retrieveWorkspaceName(id: Long, completionBlock: (String?) -> Unit) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).retrieveWorkspaceName: skipped, returning null for id=$id")
                completionBlock(null)
            }

            override fun updateReportInDB(report: ReportProperties, completionBlock: () -> Unit) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).updateReportInDB: skipped for reportId=${report.id}")
                // Writes complete at once without storing anything, so a later read through this
                // helper still returns null.
                completionBlock()
            }

            override fun writeWorkspaceToDB(workspace: WorkSpaceProperties, completionBlock: () -> Unit) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).writeWorkspaceToDB: skipped for workspaceId=${workspace.id}")
                completionBlock()
            }

            override fun clearDB(completionBlock: () -> Unit) {
                Timber.tag(TAG)
                Timber.i("BaseDashboardDBOperations(no-op).clearDB: no-op, completing immediately")
                completionBlock()
            }

            override fun writeDashboardToDB(dashboard: DashboardProperties, completionBlock: () -> Unit) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).writeDashboardToDB: skipped for dashboardId=${dashboard.id}")
                completionBlock()
            }

            override fun retrieveDashboardReport(dashboardId: Long, configId: Long, dashboardViewThemeProperties: ZDDashboardViewThemeProperties?, completionBlock: (ReportProperties?) -> Unit) {

                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).retrieveDashboardReport: skipped, returning null for dashboardId=$dashboardId, configId=$configId")
                completionBlock(null)
            }

            override fun writeReportToDB(
                report: ReportProperties, isDataFetched: Boolean, completionBlock: () -> Unit
            ) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).writeReportToDB: skipped for reportId=${report.id}, isDataFetched=$isDataFetched")
                completionBlock()
            }

            override fun retrieveWorkspaceFromDB(id: Long, completionBlock: (WorkSpaceProperties?) -> Unit) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).retrieveWorkspaceFromDB: skipped, returning null for id=$id")
                completionBlock(null)
            }

            override fun writeDashboardReport(
                report: ReportProperties, completionBlock: () -> Unit
            ) {
                Timber.tag(TAG)
                Timber.d("BaseDashboardDBOperations(no-op).writeDashboardReport: skipped for reportId=${report.id}")
                completionBlock()
            }
        }
    }

    fun initializeGalleryDataBase(applicationContext: Context) {
        // The DAO is kept in a field and also passed to the helper; each call replaces both.
        galleryDAO = GalleryDatabase.getInstance(applicationContext).getGalleryDAO()
        galleryDBHelper = GalleryDBHelper(galleryDAO, viewModelJob)
    }

    fun initializeUserDataBase(applicationContext: Context) {
        // Calling this again replaces dashboardDBHelper with a new helper over the same shared
        // job.
        dashboardDatabaseDOA = DashboardDatabase.getInstance(applicationContext).getDashboardDatabaseDao()
        dashboardDBHelper = DashboardDBHelper(dashboardDatabaseDOA, viewModelJob)
    }

    fun retrieveAndWriteWorkspaceToDB(
        workspaceID: Long,
        onCompletion: (WorkSpaceProperties?, ErrorType) -> Unit
    ) {
        val networkHelper = NetworkHelperFunctions.instance
        // The workspace id is not sent to the network; the whole list is fetched and filtered
        // locally in onWorkspacesListLoaded.
        networkHelper.loadWorkspacesList { workspacesProperties, error ->
            onWorkspacesListLoaded(onCompletion, workspaceID, workspacesProperties, error!!)
        }
    }

    private fun onWorkspacesListLoaded(
        onCompletion: (WorkSpaceProperties?, ErrorType) -> Unit,
        workspaceID: Long,
        workspacesProperties: WorkspacesListProperties?,
        error: ErrorType
    ) {
        // Both ErrorType.None and a non-null list are required; a null list with ErrorType.None
        // falls to the else branch and reports None with a null workspace.
        if (error == ErrorType.None && workspacesProperties != null) {
            val workspace =
                workspacesProperties.workspaces.find { it.id.toLong() == workspaceID }
            if (workspace != null) {
                // The caller is notified only from the write's callback, so the stored copy has
                // been written when onCompletion runs.
                dashboardDBHelper.writeWorkspaceToDB(workspace) {
                    onCompletion(workspace, error)
                }
            } else {
                // The list loaded but lacks the requested id, so the failure is reported as
                // ResponseError.
                onCompletion(null, ErrorType.ResponseError)
            }
        } else {
            onCompletion(null, error)
        }
    }

    private fun onAppConfigReady(completionBlock: () -> Unit, appConfigModal: AppConfigModal?) {
        // A null refreshed config keeps the values already applied from the database and skips
        // persisting.
        if (appConfigModal != null) {
            applyAppConfig(appConfigModal)
            // The empty callback means completionBlock below is not chained to the end of this
            // update.
            dashboardDBHelper.updateAppConfig {}
        }
        completionBlock()
    }

    /**
     * Applies only the stored config, without the AppConfigUtils refresh that retrieveAppConfig
     * performs.
     */
    fun initializeAppConfig() {
        dashboardDBHelper.retriveAppConfigFromDB(::applyAppConfig)
    }

    /**
     * completionBlock runs once the stored config is applied and AppConfigUtils has reported a
     * refreshed config or null.
     */
    fun retrieveAppConfig(completionBlock: () -> Unit) {
        dashboardDBHelper.retriveAppConfigFromDB { appConfigModal ->
            onAppConfigRetrieved(completionBlock, appConfigModal)
        }
    }

    private fun onAppConfigRetrieved(completionBlock: () -> Unit, appConfigModal: AppConfigModal) {
        // Applying the stored config first gives observers usable values before the refresh, which
        // may apply a second set.
        applyAppConfig(appConfigModal)
        AppConfigUtils.initialize { updatedConfig ->
            onAppConfigReady(completionBlock, updatedConfig)
        }
    }

    private fun applyAppConfig(appConfigModal: AppConfigModal) {
        // Assigned directly, so readers see it at once, while the two LiveData values below update
        // later.
        AppProperties.appConfig = appConfigModal
        // postValue hands the value to the main thread, so this can run from a background
        // callback, and observers see only the latest value if several posts arrive first.
        // listViewEnabled takes preferences.offline as its value.
        AppProperties.listViewEnabled.postValue(appConfigModal.preferences.offline)
        AppProperties.defaultWorkspace.postValue(appConfigModal.preferences.defaultDashboard)
    }
}
