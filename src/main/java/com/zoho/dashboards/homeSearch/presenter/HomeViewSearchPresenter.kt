/*
 * Holds search-screen state as an Android ViewModel and drives the dashboards list load through
 * the interactor, turning any error into a snackbar message. Compose reads searchState directly,
 * while scroll, selection and workspace-load flags are LiveData for observers. The loaded list is
 * not kept here; the presenter only tracks whether a request is in progress.
 */
package com.zoho.dashboards.homeSearch.presenter

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.home.presenter.WorkspaceHolderOperations
import com.zoho.dashboards.home.views.ErrorState
import com.zoho.dashboards.home.views.HomeAndSearchViewFilterState
import com.zoho.dashboards.home.views.HomeViewSearchTextState
import com.zoho.dashboards.homeSearch.interactor.HomeViewSearchInterActorProtocol
import com.zoho.dashboards.homeSearch.interactor.HomeViewSearchInteractor
import com.zoho.zdcommon.logs.DashboardLogger

class HomeViewSearchPresenter(application: Application) : AndroidViewModel(application) , WorkspaceHolderOperations {


    /**
     * Set before the interactor call and cleared in its callback, whether the load succeeded or
     * failed.
     */
    var isDashboardListRequestInProgress = false

    val moreViewState = ZDGlobalMoreViewState()
    /**
     * Lets viewOnCreate reset the search flags only on its first call for this ViewModel instance.
     */
    var isFirstTime = true

    var isDashboardSearchEnabled = true

    var isWorkspaceSearchEnabled = true

    /**
     * When null, loadDashboardsList makes no request.
     */
    var interactor: HomeViewSearchInterActorProtocol? = HomeViewSearchInteractor()

    /**
     * Backed by Compose state, so assigning a new object triggers recomposition of the composables
     * that read it.
     */
    var searchState: HomeViewSearchTextState by mutableStateOf(
        HomeViewSearchTextState()
    )

    var errorState = ErrorState()

    var workspaceListErrorType = ErrorType.None

    val filterState = HomeAndSearchViewFilterState()

    var previousDefaultWorkspace = -1L

    var workspaceListRequestInProgress = MutableLiveData<Boolean>()

    val isInScrollState = MutableLiveData<Boolean>()

    var selectionMode = MutableLiveData<Boolean>()

    var multiSelectedWorkspaceModals: ArrayList<WorkspaceModal>? = null

    override fun onCleared() {
        super.onCleared()
        DashboardLogger.i("WorkspaceList Presenter", "View Modal Destroyed")
    }

    fun viewOnStart() {
    }

    fun viewOnCreate() {
        if (isFirstTime) {
            isFirstTime = false
            isDashboardSearchEnabled = true
            isWorkspaceSearchEnabled = true
        }
    }

    fun loadDashboardsList() {

        isDashboardListRequestInProgress = true

        interactor?.loadDashboardsList { dashboardsListProperties: DashboardsListProperties?, error: ErrorType ->
            DashboardLogger.i("Search","set to false    Presenter 137")
            isDashboardListRequestInProgress = false
            // A snackbar appears only when getErrorMessage returns a message for the error; the
            // returned list itself is ignored here.
            DashboardUtils.getErrorMessage(error)?.let {
                showMessage(it, false)
            }
        }
    }


    fun showMessage(message: String, status: Boolean) {
        // make may return null, in which case nothing is shown.
        SimpleCustomSnackbar.make(message,status)?.show()
    }

    override fun performWorkspaceCellOperation(
        operationModal: DashboardUtils.OperationModal,
        operation: DashboardOperation,
        listDataType: ListDataType,
    ) {
        // Runs the operation without an org id; the completion result is discarded.
        DashboardUtils.performOperation(operationModal, operation, listDataType, orgId = null) { status, _, _, message ->
        }
    }

    override fun refreshWorkspaceList(errorCallBack: () -> Unit) {
    }


}
