/*
 * Holds the state the home screen reads and routes the screen's actions to the interactor, the SSO
 * implementation and the session helpers. The state covers the section lists, list modes, popups,
 * search filter, bottom navigation and account dialogs, held as LiveData and Compose state.
 * Loading starts in loadWorkspacesList: the workspace list is fetched first, and the favourites
 * and dashboards loads start only when that load's recorded error is None. Their errors are
 * recorded in errorState and shown as snackbars. Account actions raise showLoadingDialog,
 * unregister push notifications, then clear the local database and reset the app. handleBackPress
 * closes the topmost open layer before handing the press to the caller.
 */
package com.zoho.dashboards.home.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpOffset
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.zoho.ask.zia.analytics.AskZiaSDK
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppConfigUtils
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.ZDAppTheme
import com.zoho.dashboards.common.ZDAppUtil
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.home.interactor.HomeViewInterActorProtocol
import com.zoho.dashboards.home.interactor.HomeViewInteractor
import com.zoho.dashboards.home.repository.HomeViewRepository
import com.zoho.dashboards.home.views.ErrorState
import com.zoho.dashboards.home.views.HomeAndSearchViewFilterState
import com.zoho.dashboards.home.views.HomePopupState
import com.zoho.dashboards.home.views.ListDataModal
import com.zoho.dashboards.home.views.TopAppBarActions
import com.zoho.dashboards.home.views.WorkspaceListCardHolder
import com.zoho.dashboards.home.views.ZDProfileAndSwitchAccountState
import com.zoho.dashboards.home.views.settingsView.ZDSettingViewState
import com.zoho.dashboards.notifications.utils.PushNotificationsAPI
import com.zoho.zdcommon.dataModal.ZDUserData
import unnamed.SsoCallback
import unnamed.SsoError
import com.zoho.zdcommon.logs.DashboardLogger
import java.util.Timer
import java.util.TimerTask

/**
 * Implements three interfaces so workspace cards, the top app bar and the profile and
 * switch-account views all call back into this one instance, which outlives activity recreation as
 * an AndroidViewModel.
 */
class WorkspacesListPresenter(application: Application) : AndroidViewModel(application), WorkspaceHolderOperations, TopAppBarActions, ZDProfileAndSwitchAccountState {
    val moreViewState: ZDGlobalMoreViewState = ZDGlobalMoreViewState()
    /**
     * Cleared by the first viewOnCreate, so the initial load runs once per view model and not on
     * every recreation of the view.
     */
    var isFirstTime = true

    /**
     * Built from the application context, so it does not hold an activity; its flows are exposed
     * below as LiveData.
     */
    private var workspaceListRepository = HomeViewRepository(application.applicationContext)
    /**
     * Every use goes through ?., so while this is null no load or metadata request is made and no
     * callback runs.
     */
    var interactor: HomeViewInterActorProtocol? = HomeViewInteractor()

    // The home lists as the repository keeps them (the activity copies each into the mutable list below it).
    val myWorkspacesLive = workspaceListRepository.myWorkspaceListData.asLiveData()
    val sharedWorkspacesLive = workspaceListRepository.sharedListData.asLiveData()
    val myDashboardsLive = workspaceListRepository.myDashboardListData.asLiveData()
    val sharedDashboardsLive = workspaceListRepository.sharedDashboardListData.asLiveData()
    val favoritesWorkspacesLive = workspaceListRepository.favouriteWorkspacesData.asLiveData()
    val favoritesDashboardsLive = workspaceListRepository.favouriteDashboardsData.asLiveData()
    // The lists the activity's sections are drawn from; it sets and observes them.
    val myWorkspaces = MutableLiveData<MutableList<WorkspaceModal>>()
    val sharedWorkspaces = MutableLiveData<MutableList<WorkspaceModal>>()
    val myDashboards = MutableLiveData<MutableList<DashboardModal>>()
    val sharedDashboards = MutableLiveData<MutableList<DashboardModal>>()
    val favoritesWorkspaces = MutableLiveData<MutableList<WorkspaceModal>>()
    val favoritesDashboards = MutableLiveData<MutableList<DashboardModal>>()
    // The card whose more-options cell is toggled open (the activity closes it and clears this).
    var moreToggleDashboard: WorkspaceListCardHolder? = null

    /**
     * Starts true and is set true again at each list load; only the favourites callback clears it.
     */
    var workspaceFavouritesListRequestInProgress = true
    var isDashboardListRequestInProgress = false

    /**
     * Guards loadWorkspacesList against overlapping requests. It is set with value on the calling
     * thread and cleared with postValue, so the clear reaches observers on a later main-thread
     * pass.
     */
    var workspaceListRequestInProgress = MutableLiveData<Boolean>()
    /**
     * Posted true after a successful Default operation on a workspace cell, so observers can react
     * to the new default workspace.
     */
    var notifyDefautWorkspaceUpdated = MutableLiveData<Boolean>()
    var errorState = ErrorState()
    val currentPopupViewState = HomePopupState()

    //Search Related
    var isRefreshed = false
    var isNameSearch = false
    var isAscending = false

    var workspaceIsNameSearch = false
    var workspaceIsAscending = false
    var favouritesIsNameSearch = false
    var favouritesIsAscending = false

    var dashboardIsNameSearch = false
    var dashboardIsAscending = false
    var moreViewShown = false

    var currentFavouritesListMode = MutableLiveData<ListType>()
    var currentWorkspaceListMode = MutableLiveData<ListType>()
    var currentDashboardListMode = MutableLiveData<ListType>()
    val isInScrollState = MutableLiveData<Boolean>()
    var sortOptionSelected = MutableLiveData<ListType>()
    // The favourites section's more-option pick, in the form of its sibling sortOptionSelected (the activity shows the menu and clears it).
    var favouritesMoreOptionSelected = MutableLiveData<ListType>()
    var isGalleryViewDisplayed = false
    val filterState = HomeAndSearchViewFilterState()
    val homeBottomNavState = ZDHomeViewNavState()

    //All Workspaces
    private var workspaceList = ArrayList<WorkSpaceProperties>()
    /**
     * Volatile because the config callback, running after the timer fires, clears this field while
     * updateListGridMode replaces it on the caller's thread.
     */
    @Volatile
    private var updateListGridModeTimer: Timer? = null
    /**
     * Replaced with a new state built from the loaded list each time a workspace load completes,
     * even when the list is empty.
     */
    var askZiaWorkspaceState: AskZiaWorkspaceState? by mutableStateOf(null)

    //Compose
    val shouldHideBottomNavBar: Boolean by derivedStateOf {
        filterState.isSearchEnabled || settingsViewState.isSearchEnabled || settingsViewState.hideBottomBar
    }

    /**
     * Cleared at the start of every list load; getDashboardMetaData keeps at most one entry per
     * dashboard id.
     */
    var tabbedDashboardModals = ArrayList<DashboardProperties>()

    override var notificationIcon by mutableStateOf(R.drawable.notifications_icon_black)

    /**
     * The home list is shown only while the profile popup is closed.
     */
    val isHomeListVisible: Boolean by derivedStateOf {
        !currentPopupViewState.shouldShowProfilePopup
    }

    var isCompactDevice = true

    override fun onCleared() {
        super.onCleared()
        DashboardLogger.i("WorkspaceList Presenter", "View Modal Destroyed")
    }

    fun viewOnStart() {

    }

    fun viewOnCreate() {
        // A second call, as after a configuration change, finds the flag cleared and starts no
        // load.
        if (isFirstTime) {
            isFirstTime = false
            loadWorkspacesList(false)
        }
    }

    /**
     * Applies the names and icons AskZiaSDK shows. White-label builds take both names from
     * wlZiaMeta, falling back to an empty string when it or its entry is null. Other builds use
     * string resources. Icons are chosen by night mode.
     */
    fun setAskZiaResource(context: Context) {
        val zInsightName = if (AppProperties.buildType.isWhiteLabel) {
            AppProperties.wlZiaMeta?.zInsights?.displayName ?: ""
        } else {
            context.getString(R.string.zd_insights_option)
        }
        val askZiaName = if (AppProperties.buildType.isWhiteLabel) {
            AppProperties.wlZiaMeta?.zAsk?.displayName ?: ""
        } else {
            context.getString(com.zoho.ask.zia.analytics.R.string.askzia)
        }

        AskZiaSDK.setZiaInsightsName(zInsightName)
        val insightIconResId = if (AppProperties.isNightMode) {
            R.drawable.ziainsights_icon_white
        } else {
            R.drawable.ziainsights_icon_black
        }
        AskZiaSDK.setZiaInsightIconResID(insightIconResId)

        AskZiaSDK.setAskZiaName(askZiaName)
        val askZiaIconResId = if (AppProperties.isNightMode) {
            R.drawable.ask_zia_icon_white
        } else {
            R.drawable.ask_zia_icon_black
        }
        AskZiaSDK.setAskZiaIconResID(askZiaIconResId)
    }

    /**
     * errorCallBack runs once the workspace request completes, whether it fails or succeeds. It
     * does not run when the call returns early because a request is already in progress.
     */
    fun loadWorkspacesList(forceRefresh: Boolean, errorCallBack : () -> Unit = {}) {
        if (workspaceListRequestInProgress.value == true) {
            DashboardLogger.i("WorkspaceList", "Request already in progress")
            return
        }

        isRefreshed = true
        tabbedDashboardModals.clear()
        workspaceFavouritesListRequestInProgress = true
        workspaceListRequestInProgress.value = true
        interactor?.loadWorkspacesList(forceRefresh) { workspaceListProperties, errorType ->
            DashboardLogger.i("Search", "set to false    Presenter 137")
            // ErrorHandledGlobally is recorded as None so the list does not show its own error
            // state. For that case the dashboards load still runs, but favourites are skipped.
            errorState.workspaceListErrorType =
                if (errorType == ErrorType.ErrorHandledGlobally) ErrorType.None
                else errorType

            // A null result becomes an empty list, so AskZiaWorkspaceState is always built from a
            // non-null list.
            workspaceList = workspaceListProperties?.workspaces ?: ArrayList()
            askZiaWorkspaceState = AskZiaWorkspaceState(workspaceList)

            if (errorState.workspaceListErrorType == ErrorType.None) {

                if (errorType != ErrorType.ErrorHandledGlobally) {
                    loadFavouritesList()
                }
                // The dashboard data argument is not used here. Its error is shown only while the
                // workspace error is still None, to avoid stacking messages.
                interactor?.loadDashboardsList { _, dashboardListErrorType ->
                    DashboardLogger.i("Search", "set to false    Presenter 137")
                    isDashboardListRequestInProgress = false

                    if (errorState.workspaceListErrorType == ErrorType.None) {
                        DashboardUtils.getErrorMessage(dashboardListErrorType)?.let {
                            showMessage(it, false)
                        }
                    }
                }
            }
            // Cleared before the error message and errorCallBack, so a refresh started from
            // errorCallBack can still be refused until the posted value lands.
            workspaceListRequestInProgress.postValue(false)

            // getErrorMessage receives the original errorType, not the remapped one; a null result
            // shows no snackbar.
            DashboardUtils.getErrorMessage(errorType)?.let { errorMessage ->
                showMessage(errorMessage, false)
            }
            errorCallBack()
        }
    }

    fun navigateToDestination(navHostController: NavHostController, destination: ZDHomeNavOption) {
        // Routes are the enum names. The current page is popped inclusively before navigating, and
        // launchSingleTop avoids a duplicate entry when the destination is already on top.
        homeBottomNavState.previousPage = homeBottomNavState.selectedPage
        navHostController.popBackStack(homeBottomNavState.selectedPage.name, true)
        homeBottomNavState.selectedPage = destination
        navHostController.navigate(destination.name, navOptions {
            launchSingleTop = true
        })
    }

    private fun loadFavouritesList() {
        workspaceFavouritesListRequestInProgress = true
        // The favourite error is recorded and shown only when the workspace list had no error, so
        // one failed load does not produce two snackbars.
        interactor?.loadFavouritesList { _, errorType ->
            DashboardLogger.i("Search", "set to false    Presenter 137")
            workspaceFavouritesListRequestInProgress = false

            if (errorState.workspaceListErrorType == ErrorType.None) {
                errorState.favouriteErrorType = errorType

                DashboardUtils.getErrorMessage(errorType)?.let { errorMessage ->
                    showMessage(errorMessage, false)
                }
            }

        }
    }

    /**
     * Opens the dashboard from the [context] (as the search presenter does).
     */
    fun openDashboardView(context: Context, dashboard: ListDataModal?) {
        val intent = Intent(context, DashboardActivity::class.java)
        // With a null dashboard both extras are put as null.
        intent.putExtra("dashboardId", dashboard?.id)
        intent.putExtra("workspaceId", dashboard?.workspaceId)
        context.startActivity(intent)
    }

    fun getDashboardMetaData(dashboard: DashboardModal, result: (DashboardProperties, ErrorType) -> Unit) {
        // result is called only for a successful load of a tabbed dashboard. For errors, null
        // properties or non-tabbed dashboards it is never called.
        interactor?.loadDashboardMetaData(dashboard.dashboardEntity.id){ dashboardProperties, errorType ->
            if (errorType == ErrorType.None && dashboardProperties != null) {
                if (dashboardProperties.tabbedDashboard){
                    // Removing by id before adding keeps one entry per dashboard and moves a
                    // reloaded one to the end.
                    tabbedDashboardModals.removeAll { it.id == dashboardProperties.id }
                    tabbedDashboardModals.add(dashboardProperties)
                    result(dashboardProperties, errorType)
                }
            }
        }
    }

    /**
     * The toggle shows at once, while saving it is debounced by 700 ms, since each call cancels
     * the pending timer. Example: three taps within 700 ms flip the value three times but send one
     * config update, carrying the final value. If listViewEnabled is null, nothing flips and false
     * is saved.
     */
    fun updateListGridMode() {
        AppProperties.listViewEnabled.value?.let {
            AppProperties.listViewEnabled.value = !it
        }
        updateListGridModeTimer?.cancel()

        val timer = Timer()
        updateListGridModeTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                val currentConfig = AppProperties.appConfig.copy().also {
                    // The current list-view flag is written into the copy's preferences.offline,
                    // and only "offline" is named as changed.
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
                    // Cleared only if no newer timer has replaced this one, so a pending later
                    // save is not lost from the field.
                    if (updateListGridModeTimer === timer) updateListGridModeTimer = null
                }
            }
        }, 700)
    }

    fun showMessage(message: String, status: Boolean) {
        // When make returns null, nothing is shown.
        SimpleCustomSnackbar.make(message, status)?.show()
    }

    //Workspace Delegate Methods
    override fun performWorkspaceCellOperation(operationModal: DashboardUtils.OperationModal, operation: DashboardOperation, listDataType: ListDataType) {
        // Only a successful Default operation notifies observers; other completed operations and
        // failures are ignored here. orgId is passed as null.
        DashboardUtils.performOperation(operationModal, operation, listDataType, orgId = null) { isSuccess, completedOperation, _, _ ->
            if (isSuccess) {
                when (completedOperation) {
                    DashboardOperation.Default -> {
                        notifyDefautWorkspaceUpdated.postValue(true)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    override fun refreshWorkspaceList(errorCallBack: () -> Unit) {
        // The user refresh always forces a reload and passes its callback through, so the caller
        // learns when the request ends.
        loadWorkspacesList(true, errorCallBack)
    }

    //Workspace Delegate Methods Ends
    var showGalleryView : Boolean by mutableStateOf(false)
    var loadingDialogTitleText : Int by mutableStateOf(R.string.settingsView_signOut_inProgress_text)
    val settingsViewState = ZDSettingViewState()

    override val showSwitchAccountView = mutableStateOf(false)
    override val showSwitchAccountBackIcon = mutableStateOf(true)
    override val showProfileViewBackIcon = mutableStateOf(true)
    override val showLoadingDialog = mutableStateOf(false)
    /**
     * Null users are dropped, and a null list becomes an empty one. Each kit user is taken as a ZDUserData
     * with the same four fields (as SSOAccountImpl maps its kit's users).
     */
    override val userLists: MutableState<List<ZDUserData>> = mutableStateOf(AppDelegate.zdFeatureImpl.getSSOImplementation(false).getUsersList()?.filterNotNull()?.map { ZDUserData(it.zuid, it.email, it.displayName, it.location) } ?: emptyList())

    //Compose top Bar operations
    override fun onProfileClicked(offset: DpOffset) {
        // The offset positions the profile popup near the tapped icon.
        currentPopupViewState.offset = offset
        showUserProfileView()
    }

    override fun onNotificationClicked(offset: DpOffset) {
        currentPopupViewState.offset = offset
        currentPopupViewState.shouldShowNotificationPopup = true
    }

    override fun onSearchClicked() {
        filterState.isSearchEnabled = true
    }

    override fun closeSearchView() {
        // Text and filter are reset to All before search is disabled, so reopening search starts
        // empty.
        filterState.searchState.searchText = ""
        filterState.searchViewFilter = SelectionFilterType.All
        filterState.isSearchEnabled = false
    }

    //Compose top Bar operations Ends
    //Profile and Switch Account View Operations
    fun closePopUpScreen() {
        // Both popups are closed, and the icon is refreshed because the notification popup may
        // have changed the unread state.
        currentPopupViewState.shouldShowProfilePopup = false
        currentPopupViewState.shouldShowNotificationPopup = false
        updateNotificationIcon()
    }

    fun updateNotificationIcon () {
        // Four outcomes: the new-notification or plain icon, each in a white variant for night
        // mode and a black one otherwise.
        notificationIcon = if (AppPreferencesHelper.hasUnreadNotifications()) {
            if (AppProperties.isNightMode)
                R.drawable.notifications_new_white
            else R.drawable.notifications_new_black
        } else {
            if (AppProperties.isNightMode)
                R.drawable.notifications_icon_white
            else R.drawable.notifications_icon_black
        }
    }

    fun showUserProfileView() {
        // Turning off the switch-account view first makes the popup open on the profile page.
        showSwitchAccountView.value = false
        currentPopupViewState.shouldShowProfilePopup = true
    }

    //Profile and Switch Account View Operations Ends
    //ZDProfileAndSwitchAccountState View Operations
    override fun openSwitchAccountView() {
        showSwitchAccountView.value = true
    }

    override fun onProfileViewBackButtonPressed() {
        closePopUpScreen()
    }

    override fun onSwitchAccountBackButtonPress() {
        showSwitchAccountView.value = false
    }

    override fun closeAccount(context: Context) {
        openCloseAccount(context = context)
    }

    override fun signOut() {
        loadingDialogTitleText = R.string.settingsView_signOut_inProgress_text
        showLoadingDialog.value = true
        // The dialog is hidden when handleSignOutUser calls back, whatever its result.
        SessionHelperFunctions.handleSignOutUser { _ ->
            showLoadingDialog.value = false
        }
    }

    override fun onThemeSelected(selectedTheme: ZDAppTheme) {
        AppProperties.setAppThemeMode(selectedTheme)
    }

    //ZDProfileAndSwitchAccountState View Operations Ends
    override fun switchCurrentAccount(userDate: ZDUserData) {
        // Selecting the current user does nothing. Otherwise push notifications are unregistered,
        // then preferences are logged out, the current SSO user is set, the database is cleared
        // and the app is reset. The unregister result is ignored, so the switch goes ahead even if
        // it fails.
        if (SessionHelperFunctions.zuid != userDate.zuid) {
            loadingDialogTitleText = R.string.zd_in_progress_text
            showLoadingDialog.value = true
            handlePushNotification { _ ->
                AppPreferencesHelper.onLogout()
                AppDelegate.zdFeatureImpl.getSSOImplementation(false).setCurrentUser(
                    userDate.zuid)
                DashboardDataManager.dashboardDBHelper.clearDB {
                    ZDAppUtil.resetAppWithDelay()
                }
            }
        }
    }

    override fun openAccountLoginView() {
        loadingDialogTitleText = R.string.zd_in_progress_text
        showLoadingDialog.value = true
        // Notifications are unregistered before sign-in opens. On success local data is cleared
        // and the app reset. On failure notifications are registered again and the dialog is
        // hidden, returning to the prior session.
        handlePushNotification { _ ->
            SessionHelperFunctions.openCloudSignInView(true) { status, _ ->
                if (status) {
                    AppPreferencesHelper.onLogout()
                    DashboardDataManager.dashboardDBHelper.clearDB {
                        ZDAppUtil.resetAppWithDelay()
                    }
                } else {
                    handlePushNotification(registerNotification = true) { }
                    showLoadingDialog.value = false
                }
            }
        }
    }

    //Session Helper Functions
    private fun openCloseAccount(context: Context) {
        val sdkImplementation =
            AppDelegate.zdFeatureImpl.getSSOImplementation(false)

        // Signing out follows a successful close, which also raises the loading dialog.
        sdkImplementation.closeAccount(context, object : SsoCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                signOut()
            }

            override fun onError(error: SsoError) {

            }
        })
    }

    private fun handlePushNotification(registerNotification: Boolean = false, onCompleteCallBack: (Boolean) -> Unit) {
        // The default false unregisters. Either path passes the API's result to
        // onCompleteCallBack, using the CN-user flag for the request.
        if (registerNotification) {
            PushNotificationsAPI.getSharedInstance().registerForNotifications(
                SessionHelperFunctions.isCNUser()
            ) {
                onCompleteCallBack(it)
            }
        } else PushNotificationsAPI.getSharedInstance().unRegisterForNotifications(
            SessionHelperFunctions.isCNUser()
        ) { onCompleteCallBack(it) }
    }

    //Session Helper Functions Ends
    fun handleBackPress(superBackPressCallBack: () -> Unit) {
        // Closes one layer per press, from the top. Example: with switch-account open inside the
        // profile popup, the first press returns to the profile, the second closes the popup, and
        // the next closes gallery, search or other popups in that order. Only then is
        // superBackPressCallBack called.
        when {
            showSwitchAccountView.value && currentPopupViewState.shouldShowProfilePopup -> {
                showSwitchAccountView.value = false
            }
            currentPopupViewState.shouldShowProfilePopup -> {
                closePopUpScreen()
                showSwitchAccountView.value = false
            }

            showGalleryView -> {
                showGalleryView = false
            }

            filterState.isSearchEnabled -> {
                closeSearchView()
            }

            currentPopupViewState.shouldShowPopup -> {
                currentPopupViewState.closeAllViews()
            }

            else -> {
                superBackPressCallBack()
            }
        }
    }
}
