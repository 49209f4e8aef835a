package com.zoho.dashboards.dashboardsList.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.database.DashboardDatabase
import com.zoho.dashboards.home.presenter.WorkspaceHolderOperations
import com.zoho.dashboards.home.views.WorkspaceListCardHolder
import com.zoho.dashboards.home.interactor.HomeViewInteractor
import com.zoho.dashboards.homeSearch.interactor.HomeViewSearchInteractor
import java.util.Timer
import java.util.TimerTask

/**
 * The presenter of DashboardListActivity (favourites, my dashboards and shared dashboards pages). The lists come
 * from the local database; while search is on (searchInfo's first) the pages show the search results of its text,
 * the first page searching all dashboards.
 */
class DashboardListPresenter(application: Application) : AndroidViewModel(application), WorkspaceHolderOperations {

    private val dashboardsDAO = DashboardDatabase.getInstance(application.applicationContext).getDashboardDatabaseDao()
    private val interactor = HomeViewSearchInteractor()
    @Volatile
    private var updateListGridModeTimer: Timer? = null
    private var isFirstTime = true

    var dashboardListErrorType = ErrorType.None
    var isNameSearch = false
    var isAscending = false
    var isRefreshed = false
    var multiSelectedDashboardModals: ArrayList<DashboardModal>? = null

    /** Whether search is on, and its text. */
    val searchInfo: MutableLiveData<Pair<Boolean, String>> = MutableLiveData(Pair(false, ""))
    val dashboardListRequestInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val selectionMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val isInScrollState: MutableLiveData<Boolean> = MutableLiveData()

    val searchEnabled: Boolean get() = searchInfo.value?.first == true

    /** Only one card's toolbar stays open: the previous card is closed when another one opens. */
    var moreToggleDashboard: WorkspaceListCardHolder? = null
        set(value) {
            field?.toggleCellOff()
            field?.listDataModal?.isToolBarEnabled = false
            value?.listDataModal?.isToolBarEnabled = true
            field = value
        }

    val favoritesDashboards: LiveData<List<DashboardModal>> = searchInfo.switchMap {
        if (it.first) dashboardsDAO.getAllSearchData("%" + it.second + "%") else dashboardsDAO.getFavoutitesData()
    }
    val myDashboards: LiveData<List<DashboardModal>> = searchInfo.switchMap {
        if (it.first) dashboardsDAO.getMySearchData("%" + it.second + "%") else dashboardsDAO.getMyDashboardData()
    }
    val sharedDashboards: LiveData<List<DashboardModal>> = searchInfo.switchMap {
        if (it.first) dashboardsDAO.getSharedSearchData("%" + it.second + "%") else dashboardsDAO.getSharedData()
    }

    fun viewOnCreate() {
        // Loads once per presenter instance, as WorkspacesListPresenter does.
        if (isFirstTime) {
            isFirstTime = false
            loadDashboardsList()
        }
    }

    fun viewOnStart() {
    }

    /** Fetches the dashboards into the database; the lists follow the database. */
    fun loadDashboardsList() {
        dashboardListRequestInProgress.value = true
        interactor.loadDashboardsList { _, error ->
            dashboardListErrorType = error
            isRefreshed = true
            dashboardListRequestInProgress.postValue(false)
            DashboardUtils.getErrorMessage(error)?.let { showMessage(it, false) }
        }
    }

    /** A dashboard's metadata (as WorkspacesListPresenter fetches it): a tabbed dashboard comes back, others go to the database. */
    fun getDashboardMetaData(dashboard: DashboardModal, result: (DashboardProperties?, ErrorType) -> Unit) {
        HomeViewInteractor().loadDashboardMetaData(dashboard.dashboardEntity.id, result)
    }

    /** Called as a dashboard of the list is opened: its open card closes. */
    fun presentDashboardsView(dashboardId: Long) {
        moreToggleDashboard = null
    }

    fun updateListGridMode() {
        // As WorkspacesListPresenter: flips the list flag now and saves it after 700 ms of no further toggles.
        AppProperties.listViewEnabled.value?.let {
            AppProperties.listViewEnabled.value = !it
        }
        updateListGridModeTimer?.cancel()
        val timer = Timer()
        updateListGridModeTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                val currentConfig = AppProperties.appConfig.copy().also {
                    it.preferences.offline = AppProperties.listViewEnabled.value ?: false
                }
                AppConfigUtils.update(
                    updatedConfig = currentConfig,
                    preferenceUpdates = arrayListOf("offline"),
                    privacyUpdates = arrayListOf()
                ) { status, error ->
                    DashboardUtils.getErrorMessage(error)?.let {
                        showMessage(it, status)
                    }
                    if (updateListGridModeTimer === timer) updateListGridModeTimer = null
                }
            }
        }, 700)
    }

    override fun performWorkspaceCellOperation(operationModal: DashboardUtils.OperationModal, operation: DashboardOperation, listDataType: ListDataType) {
        DashboardUtils.performOperation(operationModal, operation, listDataType, orgId = null) { _, _, _, _ ->
        }
    }

    override fun refreshWorkspaceList(errorCallBack: () -> Unit) {
        loadDashboardsList()
    }

    fun showMessage(message: String, status: Boolean) {
        SimpleCustomSnackbar.make(message, status)?.show()
    }
}
