/*
 * Holds the state of one workspace screen as an AndroidViewModel. In init it picks a repository,
 * database helper and interactor from isGallery and isFromDeepLink. viewOnCreate then loads the
 * workspace: on the deep-link path it goes straight to the interactor, and otherwise it reads the
 * local database first and goes to the network only when the cached row asks for it or the screen
 * came from a notification. Results reach the UI through LiveData fields, a MutableStateFlow of
 * WorkspaceViewMeta and Compose state for permissions. workspceID must be set before viewOnCreate,
 * because every load and the rebuilt meta read it.
 */
package com.zoho.dashboards.workspaceView.presenter

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.database.BaseDashboardDBOperations
import com.zoho.dashboards.home.views.ErrorState
import com.zoho.dashboards.workspaceView.GalleryWorkspaceRepository
import com.zoho.dashboards.workspaceView.WorkspaceRepository
import com.zoho.dashboards.workspaceView.WorkspaceRepositoryNoDB
import com.zoho.dashboards.workspaceView.WorkspaceViewRepositoryProtocol
import com.zoho.dashboards.workspaceView.interactor.WorkspaceViewInterActorProtocol
import com.zoho.dashboards.workspaceView.interactor.WorkspaceViewInteractor
import com.zoho.dashboards.workspaceView.views.WorkspaceViewSearchState
import com.zoho.dashboards.workspaceView.views.WorkspaceViewTabState
import com.zoho.zdcommon.logs.DashboardLogger
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals
import com.zoho.zdcore.workspaceview.api.WorkspaceAPI
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.WorkspaceInteractorNoDB
import java.util.Timer
import java.util.TimerTask

/**
 * Also serves as WorkspaceViewTabData, so tab views read the meta, repository, search state,
 * permissions and sort option through the overrides below.
 */
class WorkspaceViewPresenter(application: Application, val view: WorkspaceViewProtocol,val isGallery : Boolean,val isFromDeepLink : Boolean) : AndroidViewModel(application), WorkspaceViewTabData {

    /**
     * Stays 0 until a loaded or cached workspace supplies orgId, and a null row or orgId also
     * gives 0; it is passed to every performOperation call and into the meta.
     */
    var orgID = 0L
    /**
     * Written on the main thread and in AppConfigUtils callbacks started from the Timer thread, so
     * reads must see the latest write.
     */
    @Volatile
    var updateListGridModeTimer: Timer? = null
    var isNameSearch = false

    var isAscending = false
    var isFromNotification = false
    private var requestInProgress = false
    var isRefreshed = false
    /** The card whose toolbar is open (set and cleared by the list adapter and the scroll listener), as WorkspacesListSearchPresenter holds it. */
    var moreToggleDashboard: com.zoho.dashboards.home.views.WorkspaceListCardHolder? = null
    val moreViewState : ZDGlobalMoreViewState = ZDGlobalMoreViewState()

    /**
     * Assigned only in the viewOnCreate callbacks; consumers see it read-only through
     * workspaceViewMeta and getWorkspaceViewMeta.
     */
    private var _workspaceViewMeta = MutableStateFlow(WorkspaceViewMeta())

    /** Search State */
    override var searchState: MutableStateFlow<WorkspaceViewSearchState> = MutableStateFlow(WorkspaceViewSearchState(isGallery))
    /** Whether the workspace view is in search mode: the search state's isSearchViewEnabled (the list adapters read it). */
    val searchEnabled: Boolean get() = searchState.value.isSearchViewEnabled

    /** Error State */
    var errorState = ErrorState()


    override val workspaceViewMeta: Flow<WorkspaceViewMeta>
        get() = _workspaceViewMeta

    /** Current value of [workspaceViewMeta]. */
    override fun getWorkspaceViewMeta(): WorkspaceViewMeta = _workspaceViewMeta.value

    /**
     * Returns whichever repository init left in place, so on the deep-link path this is the
     * WorkspaceRepositoryNoDB instance.
     */
    override val zdWorkspaceViewRepository : WorkspaceViewRepositoryProtocol
        get() = workspaceRepository


    /**
     * Workspace View Data
     */
    var workspceID = 101L

    var workspaceTabViewState: WorkspaceViewTabState? = null

    /**
     * Uses postValue, so interactor and database callbacks may update it from any thread; true
     * only while loadWorkspace waits for a response.
     */
    var workspaceRequestInProgress = MutableLiveData<Boolean>()

    var workspaceModal = MutableLiveData<WorkSpaceProperties?>()

    var isFavoriteUpdate = MutableLiveData<Boolean>()

    val isInScrollState = MutableLiveData<Boolean>()

    var workspaceSearchTabViewState: WorkspaceViewTabState? = null

    var multiSelectedWorkspaceModals: ArrayList<WorkspaceModal>? = null

    var selectionMode = MutableLiveData<Boolean>()

    var moreViewShown = false

    private var workspaceRepository: WorkspaceViewRepositoryProtocol
    private var baseDBOperations : BaseDashboardDBOperations
    var interactor :  WorkspaceViewInterActorProtocol

    /**
     * Metadata of tabbed dashboards, kept to one entry per id by getDashboardMetaData and emptied
     * at the start of every loadWorkspace.
     */
    var tabbedDashboardModals : ArrayList<DashboardProperties> = ArrayList()

    /**
     * The repository and database helper are chosen by isGallery first; a deep link then swaps in
     * WorkspaceRepositoryNoDB but keeps the chosen baseDBOperations, and the cast on the
     * interactor line holds because that repository was assigned on the line before.
     */
    init {
        if (isGallery){
           workspaceRepository = GalleryWorkspaceRepository(application)
           baseDBOperations = DashboardDataManager.galleryDBHelper


        }else{
            workspaceRepository = WorkspaceRepository(application)
            baseDBOperations = DashboardDataManager.dashboardDBHelper
        }

        if (isFromDeepLink) {
            workspaceRepository = WorkspaceRepositoryNoDB()
            interactor = WorkspaceInteractorNoDB(workspaceRepository as WorkspaceRepositoryNoDB)
        }else{
            interactor = WorkspaceViewInteractor(isGallery,isFromDeepLink,baseDBOperations)
        }
    }
    /**
     * Only logs; nothing else is released here.
     */
    override fun onCleared() {
        super.onCleared()
        DashboardLogger.i("WorkspaceList Presenter", "View Modal Destroyed")
    }
    fun viewOnCreate() {
        if (isFromDeepLink) {
            // The meta and the permission request are built inside the callback, so they use the
            // orgID from this response rather than the initial 0.
            interactor.loadWorkspace(workspceID) { workspaceModal, error, errorMsg ->
                errorState.workspaceErrorType = error
                this.workspaceModal.postValue(workspaceModal)
                workspaceRequestInProgress.postValue(false)
                orgID = workspaceModal?.orgId ?: 0

                _workspaceViewMeta.value = WorkspaceViewMeta(workspaceID = workspceID, orgID = orgID, isGallery = isGallery)
                /** API calls */
                getWorkspacePermission()
            }
        } else {
            // Records an Access operation for this workspace before the database read, with an
            // empty name in idNamePair.
            val operationModal = DashboardUtils.OperationModal()
            operationModal.idNamePair = mutableMapOf(workspceID to "")
            performWorkspaceCellOperation(
                operationModal,
                DashboardOperation.Access,
                ListDataType.Workspaces
            )


            baseDBOperations.retrieveWorkspaceFromDB(
                workspceID
            ) { workspaceModal ->
                this.workspaceModal.postValue(workspaceModal)

                orgID = workspaceModal?.orgId ?: 0

                // Set before getWorkspacePermission, which reads this meta at call time.
                _workspaceViewMeta.value = WorkspaceViewMeta(workspaceID = workspceID, orgID = orgID, isGallery = isGallery)
                /** API calls */
                getWorkspacePermission()

                // A null row makes shouldFetchData == false false, so a missing cache entry falls
                // through to loadWorkspace; for example, a row with shouldFetchData false opened
                // normally skips the network, but the same row opened from a notification reloads.
                if (workspaceModal?.shouldFetchData == false && !isFromNotification) {
                    errorState.workspaceErrorType = ErrorType.None
                    workspaceRequestInProgress.postValue(false)
                } else {
                    loadWorkspace()
                }

            }
        }
    }

    fun viewOnStart() {
    }

    /**
     * errorCallBack runs after every response whatever the error. The permission fetch at the end
     * starts at once with the current meta and does not wait for this load.
     */
    fun loadWorkspace(errorCallBack: () -> Unit = {}) {
        isRefreshed = true
        workspaceRequestInProgress.postValue(true)
        tabbedDashboardModals.clear()
        interactor.loadWorkspace(
            workspceID
        ) { workspaceModal, error, errorMsg ->
            errorState.workspaceErrorType = error

            // Only when the loaded workspace is gone and is also the app's default workspace does
            // this run a Default operation, naming it with the cached workspace name or an empty
            // string.
            if (error == ErrorType.DashboardDeleted && AppProperties.defaultWorkspace.value == workspceID) {
                val operationModal = DashboardUtils.OperationModal()
                operationModal.workspaceId = workspceID
                operationModal.idNamePair = mutableMapOf(workspceID to (this.workspaceModal.value?.name ?: ""))
                performWorkspaceCellOperation(
                    operationModal,
                    DashboardOperation.Default,
                    ListDataType.Workspaces
                )
            }
            // No snackbar for PermissionDenied or WorkSpaceError; otherwise a server message wins,
            // and failing that the mapped message is shown only when getErrorMessage returns one.
            if (errorState.workspaceErrorType != ErrorType.PermissionDenied && errorState.workspaceErrorType != ErrorType.WorkSpaceError) {
                if (errorMsg != null) {
                    showMessage(errorMsg, false)
                } else {
                    DashboardUtils.getErrorMessage(error)
                        ?.let { showMessage(it, false) }
                }
            }
            workspaceRequestInProgress.postValue(false)
            errorCallBack()
            // Cleared after every response, successful or not.
            AppProperties.isRefreshNeeded = false

        }

        /** API call */
        getWorkspacePermission()
    }


    /**
     * result is called only when the metadata loads without error and the dashboard is tabbed; in
     * every other case the callback is never invoked.
     */
    fun getDashboardMetaData(
        dashboard: DashboardModal, result: (DashboardProperties?, ErrorType) -> Unit
    ) {
        interactor.loadDashboardMetaData(
            dashboard.dashboardEntity.id
        ) { dashboardProperties, error ->
            if (error == ErrorType.None && dashboardProperties != null) {
                if (dashboardProperties.tabbedDashboard) {
                    // Removing by id first keeps one entry per dashboard when the same one is
                    // loaded twice.
                    tabbedDashboardModals.removeAll { it.id == dashboardProperties.id }
                    tabbedDashboardModals.add(dashboardProperties)
                    result(dashboardProperties, error)
                }
            }
        }
    }


    fun prepareAllSectionData(): ArrayList<ListDataModal> {
        val items = ArrayList<ListDataModal>()
        return items
    }

    /**
     * If make returns null, nothing is shown.
     */
    fun showMessage(message: String, status: Boolean) {
        SimpleCustomSnackbar.make(message = message, status)?.show()
    }

    fun performWorkspaceCellOperation(
        operationModal: DashboardUtils.OperationModal,
        operation: DashboardOperation,
        listDataType: ListDataType
    ) {

        // On the deep-link path there is no local row to re-read, so the response decides what
        // changes: a deleted workspace clears workspaceModal and a deleted dashboard reloads the
        // workspace.
        if (isFromDeepLink) {
            DashboardUtils.performOperation(
                operationModal, operation, listDataType, orgId = orgID
            ) {
                    status, _, error, msg ->
                if (operation == DashboardOperation.Delete) {
                    when (listDataType) {
                        ListDataType.Workspaces -> {
                            errorState.workspaceErrorType = error
                            this.workspaceModal.postValue(null)
                        }
                        ListDataType.Dashboard -> {
                            loadWorkspace()
                        }
                        else -> {}
                    }
                }
                // Only a successful Favorite or NotFavorite with ErrorType.None passes the
                // affected ids on.
                if ((operation == DashboardOperation.Favorite || operation == DashboardOperation.NotFavorite) && status && error == ErrorType.None) {
                    updateDashBoardData(operationModal.idNamePair.keys.toList(), operation, listDataType)
                }
            }
        } else {
            // Here only a workspace Delete touches errorState; after every operation, whatever its
            // status, the workspace row is re-read from the database and orgID is refreshed from
            // it.
            DashboardUtils.performOperation(
                operationModal, operation, listDataType, orgId = orgID
            ) { status, _, error, msg ->
                if (listDataType == ListDataType.Workspaces && operation == DashboardOperation.Delete) {
                    errorState.workspaceErrorType = error
                }

                baseDBOperations.retrieveWorkspaceFromDB(
                    workspceID) {
                    this.workspaceModal.postValue(it)
                    this.orgID = it?.orgId ?: 0
                }
            }
        }
    }

    /**
     * Toggles list/grid mode and, after a short delay, saves the choice to the app preferences.
     */
    fun updateListGridMode() {
        // Nothing is toggled while listViewEnabled holds null.
        AppProperties.listViewEnabled.value?.let{AppProperties.listViewEnabled.value = !it}
        // Cancelling the pending timer before scheduling a new one debounces saves: three taps
        // within 700 ms flip the mode three times but send one update carrying the final value.
        updateListGridModeTimer?.cancel()
        val timer = Timer()
        updateListGridModeTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Works on a copy of the config, and only the "offline" key named in the next call
                // is sent, with the list/grid flag as its value and false when the flag is null.
                val appConfigUpdate = AppProperties.appConfig.copy()
                appConfigUpdate.preferences.offline = AppProperties.listViewEnabled.value ?: false
                AppConfigUtils.update(
                        appConfigUpdate,
                        arrayListOf("offline"),
                        arrayListOf()
                ) { status, error ->
                    DashboardUtils.getErrorMessage(error)?.let { msg ->
                        showMessage(msg, status)
                    }
                    // Runs in the update callback, so the field stays set until the server
                    // answers. A toggle during that time cancels an already-fired timer. The field
                    // is cleared only if no newer timer has replaced this one.
                    if (updateListGridModeTimer === timer) updateListGridModeTimer = null
                }
            }
        }, 700)
    }

    /**
     * Gallery workspaces show connectorName and others show name; the caller's default is used
     * when there is no row or that field is null.
     */
    fun getWorkspaceName(defaultName: String) : String{
        return if (isGallery){
             this.workspaceModal.value?.connectorName ?: defaultName
        }else {
             this.workspaceModal.value?.name ?: defaultName
        }
    }

    private fun updateDashBoardData(ids : List<Long>,
                                    operation: DashboardOperation,
                                    listDataType: ListDataType
    ){

    }

    /**
     * Compose state, so composables reading the permissions recompose when a permission response
     * replaces it.
     */
    override var zdWorkspacePermissionDataModals by mutableStateOf(ZDWorkspacePermissionDataModals())


    /**
     * The response replaces the permissions without looking at error, and the request uses
     * whatever meta is current when it is called.
     */
    private fun getWorkspacePermission() {
        WorkspaceAPI(ZDAppSetup.getKMPService()).getPermission(workspaceViewMeta = getWorkspaceViewMeta()) { workspacePermission, error ->
            zdWorkspacePermissionDataModals = workspacePermission
        }
    }

    /**
     * This is the same MutableState object that moreViewState holds, so a sort change made through
     * either one is seen by both.
     */
    override var currentSortOption : MutableState<SortOptionList> =  moreViewState.currentSortOption

    /**
     * Fixed at construction from isGallery.
     */
    override val isGalleryView: Boolean = isGallery

}
