/*
 * Backs the workspace and dashboard search screen as an AndroidViewModel. One searchInfo query
 * feeds six switchMap lists: all, owned and shared workspaces from one repository, and the same
 * three for dashboards from another. The three prepare methods merge their lists' current values
 * into ListDataModal rows, filtered by the two search-enabled flags. Creating the presenter starts
 * a dashboard list load through the interactor. Its callback clears the in-progress flag and
 * re-posts the query so every list queries again. moreToggleDashboard holds the single cell whose
 * toolbar is open, and both showMoreOptions and the scroll listener change it.
 */
package com.zoho.dashboards.workspaceSearch.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.home.presenter.WorkspaceHolderOperations
import com.zoho.dashboards.home.repository.WorkspacesListRepository
import com.zoho.dashboards.home.views.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.home.views.WorkspaceListCardHolder
import com.zoho.dashboards.logs.DashboardLogger
import com.zoho.dashboards.workspaceSearch.dataManager.DashboardListRepository
import com.zoho.dashboards.workspaceSearch.interactor.WorkspacesListSearchInterActorProtocol
import com.zoho.dashboards.workspaceSearch.interactor.WorkspacesListSearchInteractor

/**
 * The Presenter class for WorkspaceListSearchView
 */
class WorkspacesListSearchPresenter(application: Application): AndroidViewModel(application), WorkspaceHolderOperations {

    //Variables and Properties
    private var isDashboardListRequestInProgress = false
    var multiSelectedWorkspaceModals: ArrayList<WorkspaceModal>? = null
    var isFirstTime = true
    var isDashboardSearchEnabled = true
    var isWorkspaceSearchEnabled = true

    private val workspaceListRepository = WorkspacesListRepository(application)
    private val dashboardListRepository = DashboardListRepository(application)
    /**
     * If this is null, loadDashboardsList still sets the in-progress flag but no callback clears
     * it, so the prepare methods keep adding placeholder rows.
     */
    var interactor: WorkspacesListSearchInterActorProtocol? = WorkspacesListSearchInteractor()
    var workspaceListErrorType = ErrorType.None
    var previousDefaultWorkspace: Long = -1L
    /**
     * A null query reaches every repository below as an empty string through the elvis in each
     * switchMap.
     */
    var searchInfo: MutableLiveData<String?> = MutableLiveData()
    var workspaceListRequestInProgress: MutableLiveData<Boolean?> = MutableLiveData()
    val isInScrollState: MutableLiveData<Boolean> = MutableLiveData()
    var selectionMode: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The setter keeps at most one toolbar open. Switching from holder A to B turns A's cell off
     * and clears its flag, then sets B's flag. Assigning null only closes A.
     */
    var moreToggleDashboard: WorkspaceListCardHolder? = null
        set(value) {
            field?.toggleCellOff()
            field?.listDataModal?.isToolBarEnabled = false
            value?.listDataModal?.isToolBarEnabled = true
            field = value
        }

    var favouritesMoreOptionSelected = MutableLiveData<WorkspaceListCardHolder?>()
    /**
     * Each new searchInfo value swaps the source for a fresh repository query on that string, and
     * the old query's results are dropped.
     */
    var allWorkspaces: LiveData<List<WorkspaceModal>> = searchInfo.switchMap {
        workspaceListRepository.getSearchAllListData(it ?: "")
    }
    var myWorkspaces: LiveData<List<WorkspaceModal>> = searchInfo.switchMap {
        workspaceListRepository.getSearchMyWorkspaceListData(it ?: "")
    }
    var sharedWorkspaces: LiveData<List<WorkspaceModal>> = searchInfo.switchMap {
        workspaceListRepository.getSearchSharedListData(it ?: "")
    }

    var allDashboards: LiveData<List<DashboardModal>> = searchInfo.switchMap {
        dashboardListRepository.getSearchAllListData(it ?: "")
    }
    var myDashboards: LiveData<List<DashboardModal>> = searchInfo.switchMap {
        dashboardListRepository.getSearchMyDashboardListData(it ?: "")
    }
    var sharedDashboards: LiveData<List<DashboardModal>> = searchInfo.switchMap {
        dashboardListRepository.getSearchSharedListData(it ?: "")
    }

    //LifeCycle
    init {
        // Runs once per presenter instance, so the load starts before any view calls viewOnCreate.
        loadDashboardsList()
    }

    override fun onCleared() {
        super.onCleared()
        DashboardLogger.i("WorkspaceList Presenter", "View Modal Destroyed")
    }

    fun viewOnCreate() {
        // Only the first call resets both search flags to true; later calls keep whatever the view
        // has changed.
        if (isFirstTime) {
            isFirstTime = false
            isDashboardSearchEnabled = true
            isWorkspaceSearchEnabled = true
        }
    }

    fun viewOnStart() {
    }


    fun isDashboardListRequestInProgress(): Boolean {
        return isDashboardListRequestInProgress
    }

    fun setDashboardListRequestInProgress(dashboardListRequestInProgress: Boolean) {
        isDashboardListRequestInProgress = dashboardListRequestInProgress
    }

    fun loadDashboardsList() {
        setDashboardListRequestInProgress(true)
        interactor?.loadDashboardsList { response, error ->
            DashboardLogger.i("Search","set to false    Presenter 137")
            setDashboardListRequestInProgress(false)
            // Posting the unchanged query makes every switchMap query again, so the lists pick up
            // the newly loaded dashboards.
            searchInfo.postValue(searchInfo.value)
            val message = DashboardUtils.getErrorMessage(error)
            // The snackbar shows only when getErrorMessage gives a non-null message for the error.
            message?.let { showMessage(it, false) }
        }
    }

    /**
     * Workspaces come first, then dashboards, then two empty ListDataModal placeholders while the
     * dashboard load runs. For example, 3 workspaces, 2 dashboards and a running load give 7 rows.
     * A list with no value yet adds nothing.
     */
    fun prepareAllSectionData(): ArrayList<ListDataModal> {
        val listDataModals = ArrayList<ListDataModal>()
        if(isWorkspaceSearchEnabled) {
            allWorkspaces.value?.forEach {
                listDataModals.add(ListDataModal(workspaceModal = it))
            }
        }
        if(isDashboardSearchEnabled) {
            allDashboards.value?.forEach {
                listDataModals.add(ListDataModal(dashboardModal = it, type = ListDataType.Dashboard))
            }

            // The placeholders depend on dashboard search being enabled, so a workspace-only
            // search never shows them.
            if (isDashboardListRequestInProgress) {
                listDataModals.addAll(listOf(ListDataModal(), ListDataModal()))
            }
        }

        return listDataModals
    }

    /**
     * Same order and placeholder rule as prepareAllSectionData, but reads the owned lists.
     */
    fun prepareOwnedSectionData(): ArrayList<ListDataModal> {
        val listDataModals = ArrayList<ListDataModal>()
        if(isWorkspaceSearchEnabled) {
            myWorkspaces.value?.forEach {
                listDataModals.add(ListDataModal(workspaceModal = it))
            }
        }
        if(isDashboardSearchEnabled) {
            myDashboards.value?.forEach {
                listDataModals.add(ListDataModal(dashboardModal = it, type = ListDataType.Dashboard))
            }

            if (isDashboardListRequestInProgress) {
                listDataModals.addAll(listOf(ListDataModal(), ListDataModal()))
            }
        }

        return listDataModals
    }

    /**
     * Same order and placeholder rule as prepareAllSectionData, but reads the shared lists.
     */
    fun prepareSharedSectionData(): ArrayList<ListDataModal> {
        val listDataModals = ArrayList<ListDataModal>()
        if(isWorkspaceSearchEnabled) {
            sharedWorkspaces.value?.forEach {
                listDataModals.add(ListDataModal(workspaceModal = it))
            }
        }
        if(isDashboardSearchEnabled) {
            sharedDashboards.value?.forEach {
                listDataModals.add(ListDataModal(dashboardModal = it, type = ListDataType.Dashboard))
            }

            if (isDashboardListRequestInProgress) {
                listDataModals.addAll(listOf(ListDataModal(), ListDataModal()))
            }
        }

        return listDataModals
    }


    fun showMessage(message: String, status: Boolean) {
        // make may return null, in which case nothing is shown.
        val toast = SimpleCustomSnackbar.make(message, status)
        toast?.show()
    }

    // Empty, as the sibling search presenter HomeViewSearchPresenter states it.
    override fun refreshWorkspaceList(errorCallBack: () -> Unit) {
    }

    override fun performWorkspaceCellOperation(operationModal: DashboardUtils.OperationModal, operation: DashboardOperation, listDataType: ListDataType) {
        // Runs with no org id, and the completion callback ignores all four of its results.
        DashboardUtils.performOperation(operationModal, operation, listDataType, orgId = null) { _, _, _, _ ->

        }
    }

    /**
     * Method to open the Dashboard from the [context]
     */
    fun openDashboardView(context: Context, dashboard: ListDataModal?) {
        val intent = Intent(context, DashboardActivity::class.java)
        // With a null dashboard, both extras are put as null.
        intent.putExtra("dashboardId", dashboard?.id)
        intent.putExtra("workspaceId", dashboard?.workspaceId)
        context.startActivity(intent)
    }

    fun deleteMultipleWorkspace() {
    }

    // The more button opens the holder's toolbar, or closes it when it is already open (as the
    // workspace view's dashboard list does).
    fun showMoreOptions(holder: WorkspaceListCardHolder) {
        // Tapping a holder whose toolbar is closed makes it the open one. Tapping the open holder
        // again assigns null, which closes it through the setter.
        moreToggleDashboard = if (holder.listDataModal.isToolBarEnabled.not()) holder else null
    }
}
