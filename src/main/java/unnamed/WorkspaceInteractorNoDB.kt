/*
 * Wraps a WorkspaceViewInteractor and mirrors what it loads into a WorkspaceRepositoryNoDB. Each
 * call forwards to the inner interactor and, inside its callback, first copies the loaded
 * dashboards, reports or dashboard metadata into the repository's lists, then passes the result on
 * unchanged.
 */
package unnamed

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.workspaceView.WorkspaceRepositoryNoDB
import com.zoho.dashboards.workspaceView.interactor.WorkspaceViewInterActorProtocol
import com.zoho.dashboards.workspaceView.interactor.WorkspaceViewInteractor

/**
 * The interactor of a deep-linked workspace, which stays out of the local database: it loads as the
 * deep-link path of [WorkspaceViewInteractor] does, and puts the dashboards and reports it gets
 * into [repository], whose lists the screen shows.
 */
class WorkspaceInteractorNoDB(val repository: WorkspaceRepositoryNoDB) : WorkspaceViewInterActorProtocol {

    private val interactor = WorkspaceViewInteractor(false, true, DashboardDataManager.dashboardDBHelper)

    override val networkHandler: NetworkHandler?
        get() = interactor.networkHandler

    override fun loadWorkspace(id: Long, result: (workspaceProperties: WorkSpaceProperties?, errorType: ErrorType, errorMessage: String?) -> Unit) {
        // The repository is updated before result runs, so the caller already sees the new lists;
        // a null workspace, or a null dashboards or reports list, leaves that list as it was.
        interactor.loadWorkspace(id) { workspaceProperties, errorType, errorMessage ->
            workspaceProperties?.dashboards?.let { dashboards ->
                repository.dashboards.value = dashboards.map { DashboardModal().apply { dashboardEntity = it.dashboardEntity } }
            }
            workspaceProperties?.reports?.let { reports ->
                repository.reports.value = reports.map { ReportModal().apply { reportEntity = it.prepareReportEntity() } }
            }
            result(workspaceProperties, errorType, errorMessage)
        }
    }

    /**
     * A loaded dashboard is merged into the repository's list through updateDashboardToList before
     * result runs; a null dashboard leaves the list untouched.
     */
    override fun loadDashboardMetaData(id: Long, result: (dashboard: DashboardProperties?, errorType: ErrorType) -> Unit) {
        interactor.loadDashboardMetaData(id) { dashboard, errorType ->
            dashboard?.let { repository.updateDashboardToList(it) }
            result(dashboard, errorType)
        }
    }
}
