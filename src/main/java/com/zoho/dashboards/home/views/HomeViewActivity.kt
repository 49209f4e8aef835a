/*
 * Runs the app's home screen. Launch intents that carry a report, dashboard or workspace id are
 * routed to the matching activity. It then builds a Compose UI with a top bar, bottom navigation,
 * a nav host, a notification popup fragment and a profile panel. Most screen state lives in
 * WorkspacesListPresenter: the composables read it and the callbacks here write it, while the
 * activity keeps only the per-tab sort choices and the tab whose sort menu is open. A broadcast
 * receiver, registered in onStart and removed in onStop, keeps the notification icon current, and
 * onResume refreshes that icon too.
 */
package com.zoho.dashboards.home.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.window.core.layout.WindowWidthSizeClass
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.AppUpdateActivity
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Workspace_View
import com.zoho.dashboards.components.zdClickable
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.home.presenter.WorkspacesListPresenter
import com.zoho.dashboards.home.presenter.ZDHomeNavOption
import com.zoho.dashboards.notifications.view.NotificationsViewFragment
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity
import com.zoho.zdcommon.hideKeyBoard
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcommon.utils.Utils

class HomeViewActivity : AppUpdateActivity() , HomeItemCardAction, ZDGlobalMoreViewActions , HomeViewSortOption{
    /**
     * Set up in onStart and unregistered in onStop, so it is only registered while the activity is
     * started.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Obtained through ViewModelProvider in onCreate, so the same presenter instance survives
     * configuration changes and every later member depends on onCreate having run.
     */
    lateinit var presenter: WorkspacesListPresenter
    /**
     * Tab whose sort menu was last opened; stays null until onSortIconClick runs, and onSortClick
     * does nothing while it is null.
     */
    override var currentContentType: ZDHomeNavOption? = null
    /**
     * Each tab keeps its own sort state, all starting at TimeAscending; being MutableState, a
     * change made by setSortOption recomposes whatever reads it.
     */
    override var favouritesTabSortOption: MutableState<SortOptionList> = mutableStateOf(SortOptionList.TimeAscending)
    override var workspaceTabSortOption: MutableState<SortOptionList> = mutableStateOf(SortOptionList.TimeAscending)
    override var dashboardTabSortOption: MutableState<SortOptionList> = mutableStateOf(SortOptionList.TimeAscending)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppProperties.isAppClosed = false
        NotificationApi.zdkmpService = ZDAppSetup.getKMPService()
        presenter = ViewModelProvider(this).get(WorkspacesListPresenter::class.java)
        // Deep-link extras are checked in a fixed priority: reportId, then dashboardId, then
        // workspaceId, then OPEN_GALLERY. The first match wins. Ids missing from the intent fall
        // back to 0L. The home activity is not finished, so it stays under the opened screen.
        if (intent.hasExtra("reportId")) {
            val reportId = intent.getLongExtra("reportId", 0L)
            val workspaceId = intent.getLongExtra("workspaceId", 0L)
            val intent = Intent(this, ReportViewActivity::class.java)
            intent.putExtra("reportId", reportId)
            intent.putExtra("workspaceId", workspaceId)
            startActivity(intent)
        } else if (intent.hasExtra("dashboardId")) {
            val workspaceId = intent.getLongExtra("workspaceId", 0L)
            val dashboardId = intent.getLongExtra("dashboardId", 0L)
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("dashboardId", dashboardId)
            intent.putExtra("workspaceId", workspaceId)
            startActivity(intent)
        } else if (intent.hasExtra("workspaceId")) {
            val workspaceId = intent.getLongExtra("workspaceId", 0L)
            val intent = Intent(this, WorkspaceViewActivity::class.java)
            intent.putExtra("workspaceId", workspaceId)
            startActivity(intent)
        } else if (intent.hasExtra("OPEN_GALLERY")) {
            // The isGalleryViewDisplayed flag lives in the presenter and survives recreation, so
            // the gallery is opened by this extra only once even if onCreate runs again with the
            // same intent.
            if(!presenter.isGalleryViewDisplayed) {
                presenter.showGalleryView = true
                presenter.isGalleryViewDisplayed = true
            }
        }
        // Runs after the presenter's gallery flags are set, and before setContent builds any
        // composable that reads presenter state.
        presenter.viewOnCreate()
        presenter.setAskZiaResource(this)
        setContent {
            val navController = rememberNavController()
            // True only for the COMPACT width class. This flag picks list visibility, popup layout
            // and the profile panel's animation direction below.
            val isCompactDevice = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT
            // On compact widths, the list follows presenter.isHomeListVisible. On wider screens it
            // is always shown. In both cases the gallery hides it. Keyed on the width class, so a
            // window resized without recreation derives it again.
            val isHomeListFragmentVisible by remember(isCompactDevice) {
                derivedStateOf {
                    val tempBoolean = if(isCompactDevice) {
                        presenter.isHomeListVisible
                    } else {
                        true
                    }
                    tempBoolean && !presenter.showGalleryView
                }
            }
            // The extra is removed at once, so later recompositions of this block take the else
            // branch. Clearing showDefaultWorkspace here happens earlier in the same composition
            // than setUpObservers runs, so a launch from a notification does not open the default
            // workspace.
            if(intent.getBooleanExtra("isFromNotificationView", false)) {
                intent.removeExtra("isFromNotificationView")
                AppProperties.showDefaultWorkspace = false
                presenter.currentPopupViewState.offset =
                    DpOffset((LocalConfiguration.current.screenWidthDp - 408).dp, 32.dp)
                presenter.currentPopupViewState.shouldShowNotificationPopup = true
            } else {
                // Needed to get recent Notifications and update unread count
                val notification = remember(this) {
                    { _: List<*>, unreadNotificationCount: Int, _: ZDErrorType ->
                        AppPreferencesHelper.setUnreadCount(unreadNotificationCount)
                        presenter.updateNotificationIcon()
                    }
                }
                // The callback lambda is remembered, so each call hands over the same instance. It
                // stores the unread count and then asks the presenter to refresh the icon; the
                // list and the error argument are ignored.
                NotificationApi.retrieveNotificationsList(notification)
            }
            // Remembered, so the observers are set up and the default workspace opened once for
            // this activity, not again on each recomposition of this block.
            remember { setUpObservers() }
            // Written on every composition of this block, so the presenter always holds the
            // current width class.
            presenter.isCompactDevice = isCompactDevice
            DashboardsTheme {
                // The whole scaffold, with its bars and nav host, animates in and out with the
                // derived visibility above.
                AnimatedVisibility(visible = isHomeListFragmentVisible) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = {
                            ZDHomeTopAppBar(
                                selectedPane = presenter.homeBottomNavState.selectedPage,
                                filterState = presenter.filterState,
                                isCompactDevice = isCompactDevice,
                                sortOption = this@HomeViewActivity,
                                topAppBarActions = presenter
                            )
                        },
                        bottomBar = {
                            AnimatedVisibility(
                                visible = !presenter.shouldHideBottomNavBar
                            ) {
                                ZDHomeBottomNavContainer(
                                    navState = presenter.homeBottomNavState,
                                    isCompactDevice = isCompactDevice,
                                    onItemClick = remember(this@HomeViewActivity, navController) {
                                        { it: ZDHomeNavOption ->
                                            presenter.navigateToDestination(
                                                navHostController = navController,
                                                destination = it
                                            )
                                        }
                                    }
                                )
                            }
                        },
                        // For the scaffold background
                        containerColor = getViewBackgroundColor()
                    ) { innerPadding ->
                        Surface(
                            color = Color.Transparent
                        ) {
                            // Only start, top and end insets are applied, with start and end
                            // resolved as left-to-right. The scaffold's bottom inset is not passed
                            // to HomeNavHost.
                            val modifier = Modifier.padding(
                                start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                                top = innerPadding.calculateTopPadding(),
                                end = innerPadding.calculateEndPadding(LayoutDirection.Ltr)
                            )
                            // The activity is passed as both sortOption and action, so sort and
                            // card callbacks from the nav host land in this class's overrides.
                            HomeNavHost(
                                modifier = modifier,
                                navController = navController,
                                presenter = presenter,
                                sortOption = this@HomeViewActivity,
                                action = this@HomeViewActivity,
                                settingsViewSate = presenter.settingsViewState
                            )
                        }
                    }
                }
                // The popup hosts NotificationsViewFragment. Its arguments carry the
                // notificationData extra, or an empty string when the extra is absent.
                AnimatedVisibility(visible = presenter.currentPopupViewState.shouldShowNotificationPopup) {
                    // Held in state so that onUpdate can swap the modifier after the fragment
                    // exists, which recomposes AndroidFragment with the new one.
                    val modifierForFragment = remember{ mutableStateOf<Modifier>(Modifier) }
                    val data = intent.getStringExtra("notificationData")
                    val bundle = Bundle()
                    bundle.putString("notificationData", data ?: "")
                    AndroidFragment(
                        modifier = modifierForFragment.value,
                        clazz = NotificationsViewFragment::class.java,
                        onUpdate = { fragment: NotificationsViewFragment ->
                            intent.removeExtra("notificationData")
                            if(!isCompactDevice) {
                                // On wider screens the card is fixed at 360 dp wide, full height,
                                // with 24 dp corners, and the host gets 112 dp of bottom padding.
                                // Compact screens keep the fragment's own layout behind a
                                // transparent rounded background.
                                fragment.binding.notificationCard.layoutParams = ViewGroup.LayoutParams(
                                    Utils.convertDpToPixel(360f).toInt(),
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                fragment.binding.notificationCard.radius = Utils.convertDpToPixel(24f)
                                modifierForFragment.value = Modifier.padding(bottom = 112.dp)
                            }
                            else {
                                modifierForFragment.value = Modifier.background(Color.Transparent, RoundedCornerShape(24.dp))
                            }
                        },
                        arguments = bundle
                    )
                }
                // Composed last inside the theme, so when shown the profile panel draws above the
                // scaffold and the notification popup.
                ZDProfileView(isCompactDevice)
            }
        }
    }

    @Composable
    fun ZDProfileView(isCompactDevice: Boolean) {
        // On compact screens the panel slides in from and out to the left (negative full width).
        // On wider screens it uses the right side.
        AnimatedVisibility(
            visible = presenter.currentPopupViewState.shouldShowProfilePopup,
            enter = slideInHorizontally { if(isCompactDevice) -it else it },
            exit = slideOutHorizontally { if(isCompactDevice) -it else it },
        ) {
            // Compact screens fill the whole screen. Wider screens get a 360 dp, full-height,
            // rounded and shadowed card, placed at the popup state's offset and kept 102 dp off
            // the bottom.
            val mod = if(isCompactDevice) {
                Modifier.fillMaxSize()
            } else {
                Modifier
                    .padding(bottom = 102.dp)
                    .offset(
                        x = presenter.currentPopupViewState.offset.x,
                        y = presenter.currentPopupViewState.offset.y
                    )
                    .shadow(
                        elevation = 10.dp,
                        shape = RoundedCornerShape(20.dp)
                    )
                    .clip(RoundedCornerShape(20.dp))
                    .width(360.dp)
                    .fillMaxHeight()
            }
            val base = Modifier.fillMaxSize()
            // The full-size outer box closes the popup when tapped only on wider screens, where it
            // acts as the area around the card. On compact screens the panel covers everything and
            // the box is not clickable.
            val zdEventsContainer = base.zdClickable(enabled = !isCompactDevice) {
                    presenter.closePopUpScreen()
            }
            val containerBackgroundColor = if(isCompactDevice) {
                getViewBackgroundColor()
            } else {
                componentBackgroundColor
            }

            Box(
                modifier = zdEventsContainer,
                contentAlignment = Alignment.TopStart
            ) {
                // The cast assumes WorkspacesListPresenter implements
                // ZDProfileAndSwitchAccountState; if it did not, this would throw
                // ClassCastException at runtime.
                ZDProfileAndSwitchAccountView(
                    state = presenter as ZDProfileAndSwitchAccountState,
                    modifier = mod,
                    backgroundColor = containerBackgroundColor
                )
            }
        }
    }

    override fun onBackPressed() {
        ZDLogger.d("Back Callback", "Back Pressed")
        // The presenter decides whether back is consumed, for example by closing a popup. The
        // default behaviour, which finishes the activity, only runs if the presenter calls this
        // callback.
        presenter.handleBackPress {
            super.onBackPressed()
        }
    }

    private fun setUpObservers() {
        // Observed with the activity as lifecycle owner, so the observer is dropped when the
        // activity is destroyed. A theme change recreates the activity only when
        // isThemeCheckNeeded is set. The flag is then cleared so the recreated instance does not
        // loop.
        AppProperties.nightModeLiveData.observe(this) {
            if (AppProperties.isThemeCheckNeeded) {
                recreate()
                AppProperties.isThemeCheckNeeded = false
            }
        }
        if (AppProperties.showDefaultWorkspace) {
            // A null or -1 value means no default workspace is set. In that case the user session
            // setup call runs instead of opening a workspace.
            if (AppProperties.defaultWorkspace.value != null && AppProperties.defaultWorkspace.value != -1L) {
                val workspaceId = AppProperties.defaultWorkspace.value ?: -1L
                val intent = Intent(this, WorkspaceViewActivity::class.java)
                intent.putExtra("workspaceId", workspaceId)
                intent.putExtra("isDefaultWorkspace", true)
                startActivity(intent)
            }
            else {
                SessionHelperFunctions.initAppticsUser()
            }
        }
    }

    /**
     * Builds an operation holding the single item's id-to-name pair and workspace id, then asks
     * the presenter to toggle the item's favourite state. A favourite item gets NotFavorite, and
     * any other item gets Favorite.
     */
    override fun favIconAction(listDataModal: ListDataModal) {
        val operationModal = DashboardUtils.OperationModal()
        operationModal.workspaceId = listDataModal.workspaceId
        val idNamePair = mutableMapOf<Long, String>()
        idNamePair[listDataModal.id] = listDataModal.name
        operationModal.idNamePair = idNamePair
        when(listDataModal.type) {
            ListDataType.Dashboard -> ZDEvents.addEvent(ZD_Workspace_View.Delete_Dashboard)
            ListDataType.Workspaces-> ZDEvents.addEvent(ZD_Workspace_View.Delete_Workspace)
            else -> {}
        }
        presenter.performWorkspaceCellOperation(
            operationModal,
            if(listDataModal.isFavorite) DashboardOperation.NotFavorite else DashboardOperation.Favorite,
            listDataModal.type
        )
    }

    override fun onMoreTapped(listDataModal: ListDataModal, viewOffset: Offset) {
        // The keyboard is hidden first, so an open search field does not cover the more menu
        // anchored at viewOffset.
        hideKeyBoard()
        presenter.moreViewState.show(listDataModal, viewOffset)
    }

    override fun onCardTap(listDataModal: ListDataModal) {
        // Dashboards and reports have their own views. Every other type, including workspaces,
        // opens the workspace view.
        when(listDataModal.type) {
            ListDataType.Dashboard -> ZDAppRouter.openDashboardView(this, listDataModal)
            ListDataType.Report -> ZDAppRouter.openReportView(this, listDataModal)
            else -> ZDAppRouter.openWorkspaceView(this, listDataModal)
        }
    }

    override fun onClick(listDataModal: ListDataModal, option: ZDGlobalMoreViewOption, context: android.content.Context?): Boolean {
        // InfoSection switches the menu to its info panel and leaves it open. Every other option
        // runs its action and closes the menu.
        if(option == ZDGlobalMoreViewOption.InfoSection) {
            presenter.moreViewState.isInfoVisible = true
        } else {
            MoreOptionUtils.performActionFor(
                option,
                listDataModal,
                this
            ) {
                // Completion callback of the action. The list is refreshed only if the action set
                // isRefreshNeeded, and the flag is cleared only after the refresh completes.
                if (AppProperties.isRefreshNeeded) {
                    presenter.refreshWorkspaceList {
                        AppProperties.isRefreshNeeded = false
                    }
                }
            }
            // Runs right after starting the action, without waiting for its completion callback.
            presenter.moreViewState.hide()
        }
        // Every option is handled here (ZDGlobalMoreViewActions' form; the callers ignore the result).
        return true
    }

    override fun showGalleryView() {
        presenter.showGalleryView = true
    }

    override fun onSortClick(option: ZDGlobalMoreViewOption) {
        currentContentType?.let { this.setSortOption(it, option) }
    }

    override fun onSortIconClick(contentType: ZDHomeNavOption, offset: Offset) {
        currentContentType = contentType
        // Points the menu at the tab's own MutableState, so it shows and edits that tab's current
        // order. Other nav options leave the previously assigned sort state in place.
        when(currentContentType){
            ZDHomeNavOption.Favourites -> presenter.moreViewState.currentSortOption = favouritesTabSortOption
            ZDHomeNavOption.Workspaces -> presenter.moreViewState.currentSortOption = workspaceTabSortOption
            ZDHomeNavOption.Dashboards -> presenter.moreViewState.currentSortOption = dashboardTabSortOption
            else -> {}
        }
        presenter.moreViewState.showSortOption(offset)
    }

    /**
     * Each option toggles between its two directions, and switching field starts ascending. For
     * example, from TimeAscending, SortByTime gives TimeDescending and repeating it gives
     * TimeAscending again, while SortByName gives NameAscending and then NameDescending. Tabs
     * other than the three listed, and other options, change nothing, but the menu is still
     * hidden.
     */
    override fun setSortOption(contentType: ZDHomeNavOption, option: ZDGlobalMoreViewOption) {
        when(contentType){
            ZDHomeNavOption.Favourites -> {
                when (option) {
                    ZDGlobalMoreViewOption.SortByName -> {
                        favouritesTabSortOption.value =
                            if (favouritesTabSortOption.value == SortOptionList.NameAscending) {
                                SortOptionList.NameDescending
                            } else {
                                SortOptionList.NameAscending
                            }
                    }

                    ZDGlobalMoreViewOption.SortByTime -> {
                        favouritesTabSortOption.value =
                            if (favouritesTabSortOption.value == SortOptionList.TimeAscending) {
                                SortOptionList.TimeDescending
                            }
                            else {
                                SortOptionList.TimeAscending
                            }
                    }

                    else -> {}

                }
            }
            ZDHomeNavOption.Workspaces -> {
                when (option) {
                    ZDGlobalMoreViewOption.SortByName -> {
                        workspaceTabSortOption.value =
                            if (workspaceTabSortOption.value == SortOptionList.NameAscending) {
                                SortOptionList.NameDescending
                            } else {
                                SortOptionList.NameAscending
                            }
                    }

                    ZDGlobalMoreViewOption.SortByTime -> {
                        workspaceTabSortOption.value =
                            if (workspaceTabSortOption.value == SortOptionList.TimeAscending) {
                                SortOptionList.TimeDescending
                            }
                            else {
                                SortOptionList.TimeAscending
                            }
                    }

                    else -> {}

                }
            }
            ZDHomeNavOption.Dashboards -> {
                when (option) {
                    ZDGlobalMoreViewOption.SortByName -> {
                        dashboardTabSortOption.value =
                            if (dashboardTabSortOption.value == SortOptionList.NameAscending) {
                                SortOptionList.NameDescending
                            } else {
                                SortOptionList.NameAscending
                            }
                    }

                    ZDGlobalMoreViewOption.SortByTime -> {
                        dashboardTabSortOption.value =
                            if (dashboardTabSortOption.value == SortOptionList.TimeAscending) {
                                SortOptionList.TimeDescending
                            }
                            else {
                                SortOptionList.TimeAscending
                            }
                    }

                    else -> {}

                }
            }
            else -> {}
        }
        presenter.moreViewState.hide()
    }
    /**
     * Delegates to the presenter's list refresh. errorCallBack is passed through as the callback
     * that refreshWorkspaceList receives.
     */
    override fun onRefresh(errorCallBack: () -> Unit) {
        presenter.refreshWorkspaceList(errorCallBack)
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is created on each start. Any broadcast with NOTIFY_ACTIVITY_ACTION makes
        // the presenter refresh the notification icon.
        broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    presenter.updateNotificationIcon()
                }
            }
        val intentFilter =
            IntentFilter(NOTIFY_ACTIVITY_ACTION)
        // From Android 13 the flag form of registerReceiver is used; older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Flag value 4 corresponds to RECEIVER_NOT_EXPORTED
            registerReceiver(broadcastReceiver, intentFilter, 4)
        } else {
            registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the icon on every resume, covering changes made while another screen was in
        // front.
        presenter.updateNotificationIcon()
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart; each stop removes the receiver created by the
        // preceding start.
        unregisterReceiver(broadcastReceiver)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Open popups and the more menu are closed before the framework handles the change,
        // because their offsets were computed for the old screen size.
        presenter.closePopUpScreen()
        presenter.moreViewState.hide()
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Action string shared by the IntentFilter in onStart and by whatever sends the broadcast
         * to refresh the notification icon.
         */
        val NOTIFY_ACTIVITY_ACTION = "notify_activity"
    }

}
