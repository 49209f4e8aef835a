/*
 * Shows one workspace's contents. A Compose filter tab bar sits above a Compose page container,
 * and the toolbar switches between normal, search and selection modes. onCreate binds the views,
 * copies intent extras into the presenter, builds the normal tab state, registers observers, lays
 * out the toolbar and only then calls presenter.viewOnCreate. Shared state lives in the presenter:
 * searchState, selectionMode, workspaceModal and moreViewState. After each mode change,
 * validateActionBar is re-run; it hides most toolbar controls and re-shows the ones for the
 * current mode. Card, pop-up, sort and folder callbacks lead to presenter operations or
 * ZDAppRouter screens.
 */
package com.zoho.dashboards.workspaceView.views

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.AppUpdateActivity
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.MyViewModelFactory
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Workspace_View
import com.zoho.dashboards.components.selectionFilter.ViewType
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.components.zdGlobalMore.SortOptionList
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.databinding.WorkspaceViewActivityBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import com.zoho.dashboards.home.views.HomeItemCardAction
import com.zoho.dashboards.launcher.view.LauncherActivity
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewPresenter
import com.zoho.dashboards.workspaceView.presenter.WorkspaceViewProtocol
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.zdcommon.hideKeyBoard
import com.zoho.zdcommon.logs.DashboardLogger
import com.zoho.zdcommon.R as ZDCommonR

import java.io.Serializable

import kotlinx.coroutines.launch

/**
 * Serves as the callback target for list cards (HomeItemCardAction) and for folder actions started
 * from the pop-up (FolderMoreOptionAction), besides the presenter's WorkspaceViewProtocol.
 */
class WorkspaceViewActivity : AppUpdateActivity(), WorkspaceViewProtocol, HomeItemCardAction,
    FolderMoreOptionAction {
    /**
     * The presenter is a ViewModel obtained through viewModels, so it outlives recreate() and
     * configuration changes while the views below are rebound each time.
     */
    val presenter: WorkspaceViewPresenter by viewModels {
        MyViewModelFactory(application, this)
    }
    /**
     * The toolbar views are nullable and always used through ?., so an id missing from the layout
     * leaves that control unconfigured instead of throwing.
     */
    private var workspacesListRootView: ConstraintLayout? = null
    private var backButton: ImageButton? = null
    private var moreButton: ImageButton? = null
    private var searchItem: ImageButton? = null
    private var sortIcon: ImageButton? = null
    private var searchView: SearchView? = null
    private var workspaceViewTitle: TextView? = null
    private var cancelSelection: TextView? = null
    private var deleteSelection: ImageButton? = null
    /**
     * These lateinit views are assigned in onCreate; touching them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workspacesListTabBar: ComposeView
    /**
     * Tab states bind their page content into this container, and it is also the handler used for
     * the delayed finish in setUpObservers.
     */
    lateinit var workspacesListPageContainer: ComposeView
    private lateinit var toolBar: Toolbar
    private lateinit var shadowView: CardView


    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // The binding supplies only the root and moreOptionsContainer; the other views are looked
        // up by id after setContentView.
        val inflater = WorkspaceViewActivityBinding.inflate(layoutInflater)
        ZDEvents.addEvent(ZD_Workspace_View.Access)
        setContentView(inflater.root)
        workspacesListRootView = findViewById(R.id.workspacesListRootView)
        workspacesListTabBar = findViewById(R.id.workspacesListTabBar)
        workspacesListPageContainer = findViewById(R.id.workspacesListPageContainer)
        toolBar = findViewById(R.id.workspacesListActionBar)
        shadowView = findViewById(R.id.workspacesListShadowView)
        setSupportActionBar(toolBar)
        backButton = findViewById(R.id.backButton)
        moreButton = findViewById(R.id.moreButton)
        sortIcon = findViewById(R.id.sortIcon)
        searchItem = findViewById(R.id.homeSearch)
        searchView = findViewById(R.id.homeSearchView)
        deleteSelection = findViewById(R.id.deleteAll)
        cancelSelection = findViewById(R.id.cancel_selection)
        workspaceViewTitle = findViewById(R.id.workspaceViewTitle)
        intent.extras?.let {
            // Bundle.getLong returns 0 when the key is absent, so extras without "workspaceId" set
            // the id to 0.
            val workspaceId = it.getLong("workspaceId")
            presenter.workspceID = workspaceId
        }
        // This is false both when there are no extras and when the key is missing.
        presenter.isFromNotification =
            intent.extras?.getBoolean("isFromNotificationView", false) ?: false
        intent.extras?.let {
            // When this flag is set, the analytics user is initialised before the view loads.
            if (it.getBoolean("isDefaultWorkspace")) {
                SessionHelperFunctions.initAppticsUser()
            }
        }
        // This global flag is cleared once the workspace screen is reached.
        AppProperties.showDefaultWorkspace = false
        supportActionBar?.setDisplayShowTitleEnabled(false) //remove title
        // The tab bar colour is chosen once here; a later theme change is handled by recreate() in
        // onStart or the night-mode observer.
        workspacesListTabBar.setBackgroundColor(if (AppProperties.isNightMode) ContextCompat.getColor(
            workspacesListTabBar.context,
            ZDCommonR.color.BlackThemeBackgroundColor
        ) else ContextCompat.getColor(workspacesListTabBar.context, ZDCommonR.color.colorPrimary))
        workspacesListTabBar.elevation = 0f
        shadowView.elevation = 0f
        val tabText = if (AppProperties.isNightMode) ContextCompat.getColor(
            workspacesListTabBar.context,
            ZDCommonR.color.white
        ) else ContextCompat.getColor(workspacesListTabBar.context, ZDCommonR.color.black)
        // This is the normal-mode tab state. The search-mode state is kept separately in
        // workspaceSearchTabViewState and is built only when search is entered.
        presenter.workspaceTabViewState = WorkspaceViewTabState(
            presenter,
            this,
            presenter.errorState,
            ViewType.WorkspaceView
        )
        presenter.workspaceTabViewState?.let {
            updateSelectionFilterView(it)
        }
        // Observers are registered before validateActionBar and viewOnCreate, so values that
        // viewOnCreate triggers reach them.
        setUpObservers()
        validateActionBar() //validation for each case
        setupMoreView(inflater.moreOptionsContainer)
        presenter.viewOnCreate()
    }

    /**
     * The page is bound to the state's current filter type, and the filter bar is shown for the
     * same state. Picking a filter updates the state's list and rebinds the page. Passing the
     * search state instead of the normal one swaps both the tab bar and the page together.
     */
    private fun updateSelectionFilterView(state: WorkspaceViewTabState) {
        state.bind(workspacesListPageContainer, state.selectionFilterType, this)
        workspacesListTabBar.setContent {
            ZDSelectionFilterView(
                items = state.contentTypeList,
                selectedType = state.selectionFilterType,
                onSelect = {
                    state.updateContentTypeList(it)
                    state.bind(workspacesListPageContainer, it, this)
                }
            )
        }
    }

    private fun setupMoreView(container: ComposeView) {
        // The more-options pop-up renders from presenter.moreViewState. The activity is passed in
        // as the handler, which is where onClick and onSortClick below are reached.
        container.setContent {
            ZDGlobalPopUpContainer(presenter.moreViewState, this)
        }
    }

    private fun updateSortOption(needDataRefresh: Boolean) {

    }

    override fun onStart() {
        // presenter.viewOnStart runs on every start, before the theme and refresh checks.
        super.onStart()
        presenter.viewOnStart()
        // The flag is cleared before recreate() so the recreated activity does not loop.
        // recreate() does not return early, so the refresh check below still runs in this pass.
        if (AppProperties.isNightModeChanged) {
            AppProperties.isNightModeChanged = false
            if (presenter.isGallery) {
                // The theme-update flag is raised only for gallery workspaces.
                AppProperties.isThemeUpdateNeeded = true
            }
            recreate()
        }
        if (AppProperties.isRefreshNeeded) {
            presenter.loadWorkspace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The pop-up was placed at window coordinates captured when it was opened, and those no
        // longer match after the configuration change, so it is closed.
        presenter.moreViewState.hide()
    }

    /**
     * This resets the action bar for the current mode. It first hides the back, more, search,
     * delete, cancel and title controls, then re-shows the ones needed. The sort icon is not reset
     * here; callers set it themselves.
     */
    private fun validateActionBar() {
        this.backButton?.visibility = View.GONE
        this.moreButton?.visibility = View.GONE
        this.searchItem?.visibility = View.GONE
        this.searchView?.visibility = View.GONE
        this.deleteSelection?.visibility = View.GONE
        this.cancelSelection?.visibility = View.GONE
        this.workspaceViewTitle?.visibility = View.GONE
        // The title comes from the presenter, given the "viewName" extra or an empty string when
        // the extra is missing.
        workspaceViewTitle?.text = presenter.getWorkspaceName(intent.getStringExtra("viewName") ?: "")
        this.moreButton?.setImageResource(if (AppProperties.isNightMode) R.drawable.more_icon_white else R.drawable.more_icon_black)
        this.backButton?.setImageResource(if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)
        this.deleteSelection?.setImageResource(if (AppProperties.isNightMode) R.drawable.delete_white else R.drawable.delete_black)
        this.searchItem?.setImageResource(if (AppProperties.isNightMode) R.drawable.home_search else R.drawable.home_search_black)

        searchItem?.let { item ->
            item.isEnabled =
                !(presenter.workspaceRequestInProgress.value ?: true)
            item.setOnClickListener {
                val prevState = presenter.searchState.value
                // A fresh search tab state is built only when search is not already on, so repeat
                // taps keep the existing search filter.
                if (!prevState.isSearchViewEnabled) {
                    presenter.workspaceSearchTabViewState = WorkspaceViewTabState(
                        presenter,
                        this,
                        presenter.errorState,
                        ViewType.WorkspaceSearchView
                    )
                }
                // lifecycleScope dispatches on Main.immediate. From this click handler the block
                // runs right away up to its first suspension, so the apply that sets
                // isSearchViewEnabled happens before validateActionBar below reads it. The state
                // object is changed in place and then emitted.
                lifecycleScope.launch {
                    presenter.searchState.emit(prevState.apply {
                        isSearchViewEnabled = true
                        searchText = ""
                    })
                }
                presenter.workspaceSearchTabViewState?.let {
                    updateSelectionFilterView(it)
                }
                searchView?.setQuery("", false)
                // Re-running validateActionBar now takes the search branch, showing the search
                // view and back button.
                validateActionBar()
                sortIcon?.visibility = View.GONE
            }
        }
        // Both callbacks write the query straight into the current searchState value instead of
        // emitting a new one.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                DashboardLogger.i(
                    "Search",
                    "set to " + presenter.searchState.value.isSearchViewEnabled + "  MainActivity 248"
                )
                presenter.searchState.value.searchText = query ?: ""
                (AppDelegate.currentActivity as? BaseActivity)?.getView()?.let { v ->
                    val imm: InputMethodManager? = ContextCompat.getSystemService(
                        v.context,
                        InputMethodManager::class.java
                    )
                    // Submitting also hides the soft keyboard, using the view of whichever
                    // BaseActivity is current.
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                DashboardLogger.i(
                    "Search",
                    "set to " + presenter.searchState.value.isSearchViewEnabled + " MainActivity 240"
                )
                // Input is capped at 100 characters: a 150-character query stores only its first
                // 100. Null text stores "".
                presenter.searchState.value.searchText =
                    (if ((newText?.length ?: 0) > 100) newText?.substring(0, 100) else newText) ?: ""
                return true
            }
        })

        sortIcon?.setImageResource(
            if (AppProperties.isNightMode) R.drawable.zd_sort_icon_light else R.drawable.zd_sort_icon_dark
        )

        sortIcon?.setOnClickListener {
            // The sort menu is anchored at the icon's top-left position in window coordinates.
            val locArray = IntArray(2)
            sortIcon?.getLocationInWindow(locArray)
            presenter.moreViewState.showSortOption(Offset(locArray[0].toFloat(), locArray[1].toFloat()))
        }

        this.backButton?.setOnClickListener {
            // In search mode, back leaves search instead of the screen. It restores the sort icon
            // and tab bar and emits a fresh search state built from isGallery. It then rebinds the
            // normal tab state and re-runs validateActionBar.
            if (presenter.searchState.value.isSearchViewEnabled) {
                this.sortIcon?.visibility = View.VISIBLE
                workspacesListTabBar.visibility = View.VISIBLE
                DashboardLogger.i("Search", "set to false mainActivity 232")
                lifecycleScope.launch {
                    presenter.searchState.emit(WorkspaceViewSearchState(presenter.isGallery))
                }
                presenter.workspaceTabViewState?.let {
                    updateSelectionFilterView(it)
                }
                validateActionBar()
            } else onBackPressed()
        }
        moreButton?.setOnClickListener {
            // The menu opens only when no workspace request is running and a workspace has loaded.
            // It shows a new WorkspaceModal wrapping an entity prepared from the loaded one.
            if (presenter.workspaceRequestInProgress.value != true && presenter.workspaceModal.value != null) {
                presenter.workspaceModal.value?.let {
                    val meta = WorkspaceModal()
                    meta.workspaceEntity = it.prepareWorkspaceEntity(it)
                    val locArray = IntArray(2)
                    moreButton?.getLocationInWindow(locArray)
                    presenter.moreViewState.show(
                        meta.toListDataModal(),
                        Offset(locArray[0].toFloat(), locArray[1].toFloat()),
                        true,
                        zdWorkspacePermissionDataModals = presenter.zdWorkspacePermissionDataModals
                    )
                }
            }

        }
        cancelSelection?.setOnClickListener {
            // postValue delivers on the main loop later, so the selection-mode controls change
            // after this handler returns.
            presenter.selectionMode.postValue(false)
        }
        // In selection mode only cancel and delete are shown on top of the reset. The title,
        // search and more controls stay hidden.
        val isSelectMode = presenter.selectionMode.value == true
        if (isSelectMode) {
            cancelSelection?.visibility = View.VISIBLE
            deleteSelection?.visibility = View.VISIBLE
        } else {
            if (presenter.isGallery) {
                AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.AskZia)
            }
            DashboardLogger.i("Search", presenter.searchState.value.isSearchViewEnabled.toString())
            // Normal mode shows title, more, search and back. Search mode shows only the expanded
            // search field and back.
            if (!presenter.searchState.value.isSearchViewEnabled) {
                workspaceViewTitle?.visibility = View.VISIBLE
                moreButton?.visibility = View.VISIBLE
                searchItem?.visibility = View.VISIBLE
                backButton?.visibility = View.VISIBLE
            } else {
                this.searchView?.visibility = View.VISIBLE
                this.backButton?.visibility = View.VISIBLE
                // The search field is expanded, given a rounded 20dp background, and focused so
                // the user can type at once.
                this.searchView?.isFocusable = true
                this.searchView?.isIconified = false
                this.setSearchHintIcon()
                this.searchView?.background =
                    DrawableUtils.getDrawable(
                        cornerRadiusInDp = 20.0,
                        fillColor = AppProperties.searchBackgroundColor, strokeWidthInPx = null, strokeColor = null
                    )
                this.searchView?.requestFocusFromTouch()
            }
        }
        // This runs last, so gallery workspaces hide more, sort and the tab bar whatever mode
        // branch ran above.
        if (presenter.isGallery) {
            moreButton?.visibility = View.GONE
            sortIcon?.visibility = View.GONE
            workspacesListTabBar.visibility = View.GONE
        }
    }

    private fun setSearchHintIcon() {
        // The platform id of SearchView's magnifier icon is looked up by name. If it is not found,
        // getIdentifier returns 0, findViewById yields null, and the icon is left unchanged.
        this.searchView?.findViewById<ImageView>(
            Resources.getSystem().getIdentifier("android:id/search_mag_icon", null, null)
        )?.let { v ->
            v.setImageResource(R.drawable.search_bar_icon)
            v.setColorFilter(
                ContextCompat.getColor(this,
                    if (AppProperties.isNightMode) ZDCommonR.color.zd_search_icon_color_dark
                    else ZDCommonR.color.zd_search_icon_color_light), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setUpObservers() {
        // The shadow rises to 6 while the list is scrolled and drops to 0 otherwise.
        presenter.isInScrollState.observe(this) {
            if (it) {
                shadowView.elevation = 6f
            } else {
                shadowView.elevation = 0f
            }
        }
        presenter.workspaceRequestInProgress.observe(this) {
            // This keeps the search button in line with the rule used in validateActionBar:
            // enabled only when the value is false.
            searchItem?.isEnabled = (it == false)
        }
        // This observer is registered only when a theme check is pending. On its first emission it
        // clears the flag before recreating, so the new activity does not register it again.
        if (AppProperties.isThemeCheckNeeded) {
            AppProperties.nightModeLiveData.observe(this) {
                AppProperties.isThemeCheckNeeded = false
                recreate()
            }
        }

        presenter.workspaceModal.observe(this) {
            // The title is refreshed on every workspace change.
            workspaceViewTitle?.text = presenter.getWorkspaceName(intent.getStringExtra("viewName") ?: "")
            // A null workspace with a DashboardDeleted error closes the screen after 800 ms.
            if (it == null && presenter.errorState.workspaceErrorType == ErrorType.DashboardDeleted) {
                workspacesListPageContainer.postDelayed({
                    runOnUiThread {
                        finish()
                        onBackPressed()
                    }
                }, 800)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open pop-up absorbs the back press and closes first.
        if (presenter.moreViewShown) {
            presenter.moreViewState.hide()
            return
        }
        // When this activity is the task's only screen, the launcher is started before finishing,
        // so back does not leave the app with nothing open.
        if (isTaskRoot) {
            val launcherIntent = Intent(this, LauncherActivity::class.java)
            startActivity(launcherIntent)
        }
        super.onBackPressed()
    }

    override fun favIconAction(listDataModal: ListDataModal) {
        // The operation carries the card's workspace and a single id-to-name pair.
        val performAction = DashboardUtils.OperationModal()
        performAction.workspaceId = listDataModal.workspaceId
        performAction.idNamePair = mutableMapOf(Pair(listDataModal.id, listDataModal.name))
        // Events are recorded only for dashboard and workspace cards; other types skip logging but
        // still toggle.
        when (listDataModal.type) {
            ListDataType.Dashboard -> {
                ZDEvents.addEvent(ZD_Workspace_View.Delete_Dashboard)
            }
            ListDataType.Workspaces -> {
                ZDEvents.addEvent(ZD_Workspace_View.Delete_Workspace)
            }
            else -> {}
        }
        // The favourite state is toggled: a card already marked favourite is sent NotFavorite,
        // otherwise Favorite.
        presenter.performWorkspaceCellOperation(
            performAction,
            if (listDataModal.isFavorite) DashboardOperation.NotFavorite else DashboardOperation.Favorite,
            listDataModal.type
        )
    }

    override fun onMoreTapped(listDataModal: ListDataModal, viewOffset: Offset) {
        // The keyboard is hidden first so it does not cover the pop-up.
        hideKeyBoard()
        val modal = WorkspaceModal()
        // The card gets a WorkspaceModal whose entity is a default WorkspaceEntity copied with
        // presenter.workspceID as its first property.
        modal.workspaceEntity = WorkspaceEntity().copy(presenter.workspceID)
        presenter.moreViewState.show(
            listDataModal.copy(workspaceModal = modal),
            viewOffset,
            zdWorkspacePermissionDataModals = presenter.zdWorkspacePermissionDataModals
        )
    }


    override fun onRefresh(errorCallBack: () -> Unit) {
        // The caller's error callback is handed to loadWorkspace unchanged.
        presenter.loadWorkspace(errorCallBack)
    }

    override fun onCardTap(listDataModal: ListDataModal) {
        // Dashboards and reports open with gallery, org, deep-link and folder extras. Folders open
        // the folder view with a Long folderId, the create-folder permission, and the user role id
        // only when a role exists. Other types do nothing.
        when (listDataModal.type) {
            ListDataType.Dashboard -> {
                ZDAppRouter.openDashboardView(
                    this,
                    listDataModal
                ) { intent ->
                    intent.putExtra("isGallery", presenter.isGallery)
                    intent.putExtra("orgId", presenter.orgID)
                    intent.putExtra("isFromDeeplink", presenter.isFromDeepLink)
                    intent.putExtra("folderId", listDataModal.dashboardModal?.dashboardEntity?.folderId)
                }
            }
            ListDataType.Report -> {
                ZDAppRouter.openReportView(this, listDataModal) { intent ->
                    intent.putExtra("isGallery", presenter.isGallery)
                    intent.putExtra("orgId", presenter.orgID)
                    intent.putExtra("isFromDeeplink", presenter.isFromDeepLink)
                    intent.putExtra("folderId", listDataModal.reportModal?.reportEntity?.folderId)
                }
            }
            ListDataType.Folder -> {
                ZDAppRouter.openFolderView(this, presenter.getWorkspaceViewMeta()) { intent ->
                    listDataModal.folderModal?.id?.let { folderId ->
                        intent.putExtra("folderId", folderId.toLong())
                    }
                    intent.putExtra("folderPermission", presenter.zdWorkspacePermissionDataModals.createFolder)
                    if (presenter.zdWorkspacePermissionDataModals.userRole != null) {
                        intent.putExtra(
                            "userRoleId",
                            presenter.zdWorkspacePermissionDataModals.userRole?.userRoleId as Serializable?
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onClick(
        listDataModal: ListDataModal,
        option: ZDGlobalMoreViewOption,
        context: android.content.Context?,
    ): Boolean {
        // The info option only switches the pop-up to its info section and leaves the pop-up open.
        if (option == ZDGlobalMoreViewOption.InfoSection) {
            presenter.moreViewState.isInfoVisible = true
        } else {
            // Folder cards and move/create-folder options go through the folder helper. It
            // receives this activity as FolderMoreOptionAction, which leads back to
            // openCreateFolderView, openRenameView or moveToFolderView below.
            if (listDataModal.type == ListDataType.Folder || option == ZDGlobalMoreViewOption.MoveToFolderSection || option == ZDGlobalMoreViewOption.CreateFolderSection) {
                MoreOptionUtils.folderItemMoreAction(
                    listDataModal,
                    option,
                    this,
                    presenter.getWorkspaceViewMeta(),
                    folderAction = presenter.zdWorkspaceViewRepository.getFolderAction(),
                    folderMoreOptionAction = this
                )
            } else {
                MoreOptionUtils.performActionFor(
                    option,
                    listDataModal,
                    this
                ) {
                    // In the completion, deleting this workspace leaves the screen, and
                    // favouriting it re-runs viewOnCreate. Either way a pending global refresh
                    // reloads the workspace.
                    if (listDataModal.type == ListDataType.Workspaces && option == ZDGlobalMoreViewOption.DeleteSection) {
                        onBackPressedDispatcher.onBackPressed()
                    } else if (listDataModal.type == ListDataType.Workspaces && option == ZDGlobalMoreViewOption.FavouriteSection) {
                        presenter.viewOnCreate()
                    }
                    if (AppProperties.isRefreshNeeded) {
                        presenter.loadWorkspace()
                    }
                }
            }
            // The pop-up is closed right after dispatch, before any asynchronous completion runs.
            presenter.moreViewState.hide()
        }
        // Every option is handled here (ZDGlobalMoreViewActions' form; the callers ignore the result).
        return true
    }

    override fun onSortClick(option: ZDGlobalMoreViewOption) {
        // Each sort option toggles within its own pair. For example, SortByName goes from
        // NameAscending to NameDescending, and from any other option, time sorts included, to
        // NameAscending. SortByTime works the same way with the time pair.
        when (option) {
            ZDGlobalMoreViewOption.SortByName -> {
                presenter.moreViewState.currentSortOption.value =
                    if (presenter.moreViewState.currentSortOption.value == SortOptionList.NameAscending) SortOptionList.NameDescending else SortOptionList.NameAscending
            }

            ZDGlobalMoreViewOption.SortByTime -> {
                presenter.moreViewState.currentSortOption.value =
                    if (presenter.moreViewState.currentSortOption.value == SortOptionList.TimeAscending) SortOptionList.TimeDescending else SortOptionList.TimeAscending
            }
            else -> {}
        }
        // The pop-up closes after any sort choice, including options that change nothing.
        presenter.moreViewState.hide()
    }

    override fun openCreateFolderView(listViewDataModal: ListDataModal) {
        // A folder data manager is built from the current workspace meta, and the same meta is
        // passed to the create screen.
        ZDAppRouter.openCreateFolderView(this,
            ZDAppSetup.getKMPService().getFolderDataManager(
                meta = presenter.getWorkspaceViewMeta()
            ),
            listViewDataModal,
            presenter.getWorkspaceViewMeta())
    }

    override fun openRenameView(listViewDataModal: ListDataModal) {
        // This mirrors openCreateFolderView but opens the rename screen for the given item.
        ZDAppRouter.openFolderRenameView(this,
            ZDAppSetup.getKMPService().getFolderDataManager(
                meta = presenter.getWorkspaceViewMeta()
            ),
            listViewDataModal,
            presenter.getWorkspaceViewMeta())
    }

    override fun moveToFolderView(listViewDataModal: ListDataModal) {
        // The move screen gets the workspace meta and the item to move.
        ZDAppRouter.openMoveToFolderView(
            activity = this,
            workspaceViewMeta = presenter.getWorkspaceViewMeta(),
            listDataModal = listViewDataModal
        )
    }
}
