/*
 * Runs the home screen: three swipeable list pages with tabs, a toolbar with profile, search and
 * notification buttons, a notifications fragment overlay, and a sliding sort sheet. It reads all
 * list data from WorkspacesListPresenter, a view model. LiveData observers copy its live lists
 * into mutable lists and ask the pager adapter to rebuild the matching section. onCreate must bind
 * the views, create the presenter and set the adapter before setUpObservers and validateActionBar
 * run, because both read presenter state and the adapter. Sort choices are stored per list in
 * presenter fields and copied into the shared isNameSearch/isAscending pair whenever the sort
 * sheet opens or changes.
 */
package com.zoho.dashboards.home.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.AppUpdateActivity
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.zdcommon.utils.Utils
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Home_View
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.databinding.WorkspacesListActivityBinding
import com.zoho.dashboards.home.presenter.ListType
import com.zoho.dashboards.home.presenter.WorkspacesListPresenter
import com.zoho.dashboards.notifications.view.NotificationsViewFragment
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.settingView.views.SettingViewActivity
import com.zoho.dashboards.workspaceSearch.views.WorkspacesListSearchActivity
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity
import com.zoho.zdcore.notification.NotificationApi

/**
 * A broadcast receiver registered in onStart and removed in onStop keeps the notification icon in
 * step with the stored unread state, and onStart may recreate the activity when theme flags in
 * AppProperties are set.
 */
class WorkspacesListActivity : AppUpdateActivity() {

    companion object {
        /**
         * Action matched by the IntentFilter in onStart; any broadcast with this action, received
         * while the activity is started, only redraws the notification icon.
         */
        val NOTIFY_ACTIVITY_ACTION = "notify_activity"
    }

    /**
     * Obtained through ViewModelProvider, so the same presenter survives recreate() and
     * configuration changes; it is lateinit and must not be read before onCreate assigns it.
     */
    lateinit var presenter: WorkspacesListPresenter
    private lateinit var workspacesListRootView: ConstraintLayout
    private lateinit var workspacesListTabBar: TabLayout
    lateinit var workspacesListPageContainer: ViewPager2
    private lateinit var toolBar: Toolbar
    lateinit var binding: WorkspacesListActivityBinding

    private var userProfile: ImageButton? = null
    private var searchItem: ImageButton? = null
    private var notificationsButton: ImageButton? = null
    /**
     * Stays true until the image loader's callback reports true, so updateUserProfile keeps
     * retrying the profile image until one load succeeds.
     */
    private var setProfilePic = true
    /**
     * Fixed when the instance is built, so a night-mode change only takes effect after the
     * recreate() triggered in onStart or by the night-mode observer.
     */
    private val drawableId = if (AppProperties.isNightMode) R.drawable.no_profile_black else R.drawable.no_profile_white
    private var sortView: ConstraintLayout? = null
    private var moreCardView: CardView? = null
    private var moreContentView: ConstraintLayout? = null
    private var nameSortSection: ConstraintLayout? = null
    private var modifiedTimeSortSection: ConstraintLayout? = null
    private var nameSortIcon: ImageView? = null
    private var modifiedTimeSortIcon: ImageView? = null
    /**
     * A new receiver is created on every onStart, and the one from the last start is the one
     * unregistered in onStop.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppProperties.isAppClosed = false
        binding = WorkspacesListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before retrieveNotificationsList is called further down in onCreate.
        NotificationApi.zdkmpService = ZDAppSetup.getKMPService()

        // Deep-link routing checks reportId first, then dashboardId, then workspaceId. An intent
        // carrying both reportId and dashboardId therefore opens the report. A missing workspaceId
        // is sent as 0. The home screen still finishes its setup beneath the launched screen.
        if (intent.hasExtra("reportId")) {
            val reportId = intent.getLongExtra("reportId", 0)
            val workspaceId = intent.getLongExtra("workspaceId", 0)
            // Shadows the activity's intent inside this branch only; the outer intent is still
            // read later for the notification extras.
            val intent = Intent(this, ReportViewActivity::class.java)
            intent.putExtra("reportId", reportId)
            intent.putExtra("workspaceId", workspaceId)
            startActivity(intent)
        }else if(intent.hasExtra("dashboardId")){
            val workspaceId = intent.getLongExtra("workspaceId", 0)
            val dashboardId = intent.getLongExtra("dashboardId", 0)
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("dashboardId", dashboardId)
            intent.putExtra("workspaceId", workspaceId)
            startActivity(intent)
        }else if(intent.hasExtra("workspaceId")){
            val workspaceId = intent.getLongExtra("workspaceId", 0)
            val intent = Intent(this, WorkspaceViewActivity::class.java)
            intent.putExtra("workspaceId", workspaceId)
            startActivity(intent)
        }
        workspacesListRootView = findViewById(R.id.workspacesListRootView)
        workspacesListTabBar = findViewById(R.id.workspacesListTabBar)
        workspacesListPageContainer = findViewById(R.id.workspacesListPageContainer)
        toolBar = findViewById(R.id.workspacesListActionBar)
        setSupportActionBar(toolBar)
        userProfile = findViewById(R.id.userProfile)
        userProfile?.background = DrawableUtils.getDrawable(1.toDouble(), AppProperties.homeCardStrokeColor, null, 22.toDouble())
        searchItem = findViewById(R.id.workspaceListSearch)
        notificationsButton = findViewById(R.id.notificationsButton)
        // Binds the sort sheet views so that showMoreView and removeMoreView find them non-null.
        setUpMoreOptionMenu()
        // Default avatar matching the theme; updateUserProfile replaces it if the remote image
        // loads.
        userProfile?.setImageResource(drawableId)
        setProfilePic = true
        presenter = ViewModelProvider(this).get(WorkspacesListPresenter::class.java)
        // With three pages, a limit of 2 keeps every page within reach of the current one. All
        // three sections are therefore bound, and their viewholder fields on the adapter can be
        // filled.
        workspacesListPageContainer.offscreenPageLimit = 2
        supportActionBar?.setDisplayShowTitleEnabled(false)
        workspacesListTabBar.setSelectedTabIndicatorColor(AppProperties.textColor)
        workspacesListTabBar.elevation = 0f
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        workspacesListPageContainer.adapter = WorkspacesListScrollContainerAdapter(presenter)
        TabLayoutMediator(workspacesListTabBar, workspacesListPageContainer) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.workspaceListView_favouritesSection_title)
                }

                1 -> {
                    tab.text = getString(R.string.workspaceListView_favouritesWorkspace_title)
                }

                2 -> {
                    tab.text = getString(R.string.workspaceListView_favouritesDashboard_title)
                }

                else -> {
                    // Only reached if the adapter reports more than three pages.
                    tab.text = "Unknown"
                }
            }
        }.attach()
        workspacesListPageContainer.isNestedScrollingEnabled = false
        workspacesListPageContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val adapter = workspacesListPageContainer.adapter as? WorkspacesListScrollContainerAdapter
                when (position) {
                    // While a load is running, the newly selected page's spinner is switched off
                    // and then on, so it ends up refreshing whatever state it had. Its error
                    // container is hidden, so a page swiped to mid-load shows loading instead of a
                    // stale error. When not loading, the spinner is just turned off.
                    0 -> if (presenter.workspaceListRequestInProgress.value == false) {
                        adapter?.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            false
                    } else {
                        adapter?.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            false
                        adapter?.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            true
                        adapter?.favouritesSectionViewHolder?.errorContainer?.visibility =
                            View.INVISIBLE.toInt()
                    }

                    1 -> if (presenter.workspaceListRequestInProgress.value == false) {
                        adapter?.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            false
                    } else {
                        adapter?.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            false
                        adapter?.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            true
                        adapter?.workspaceSectionViewHolder?.errorContainer?.visibility =
                            View.INVISIBLE.toInt()
                    }

                    2 -> if (presenter.workspaceListRequestInProgress.value == false) {
                        adapter?.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            false
                    } else {
                        adapter?.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            false
                        adapter?.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing =
                            true
                        adapter?.dashboardsSectionViewHolder?.errorContainer?.visibility =
                            View.INVISIBLE.toInt()
                    }
                }
            }

            // Any drag, settle or idle change drops the presenter's reference to the toggled
            // dashboard cell.
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                presenter.moreToggleDashboard = null
            }
        })

        //Open Notifications if entry is from notification view
        if (intent.getBooleanExtra("isFromNotificationView", false) == true) {
            // Consumes the flag so later reads of this intent in this instance no longer see it.
            intent.removeExtra("isFromNotificationView")
            //Skip opening the default workspace
            AppProperties.showDefaultWorkspace = false

            openNotificationsView()
        } else {
            // When not opened from a notification, fetches the list only for its unread count,
            // stores it, and redraws the icon from the stored value.
            NotificationApi.retrieveNotificationsList { _, unreadCount, _ ->
                AppPreferencesHelper.setUnreadCount(unreadCount)
                updateNotificationIcon()
            }
        }


        // Observers are attached before viewOnCreate so that LiveData changes made while the
        // presenter starts its work reach the UI.
        setUpObservers()
        validateActionBar()
        presenter.viewOnCreate()
        updateUserProfile()
    }

    override fun onStart() {
        super.onStart()
        presenter.viewOnStart()
        // Both flags are cleared before recreate() so that the new instance's onStart does not
        // recreate again.
        if (AppProperties.isNightModeChanged || AppProperties.isThemeUpdateNeeded) {
            AppProperties.isNightModeChanged = false
            AppProperties.isThemeUpdateNeeded = false
            recreate()
        }
        if (AppProperties.isRefreshNeeded) {
            AppProperties.isRefreshNeeded = false
            // A pending refresh request is consumed here, and loadWorkspacesList is called with
            // true.
            presenter.loadWorkspacesList(true)
        }
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                updateNotificationIcon()
            }
        }

        val filter = IntentFilter(NOTIFY_ACTIVITY_ACTION)
        // Paired with unregisterReceiver in onStop; each start registers exactly one receiver.
        registerReceiver(broadcastReceiver, filter)
    }

    private fun updateUserProfile() {
        if (setProfilePic) {
            // The callback's Boolean decides retries: true clears setProfilePic so later calls
            // skip loading, false leaves it set.
            DashboardUtils.loadImage(null, userProfile, null) {
                setProfilePic = !it
            }
        }
    }

    private fun updateNotificationIcon() {
        // Picks one of four icons from two inputs: whether unread notifications exist, and night
        // mode. For example, unread items in night mode give notifications_new_white, and none in
        // day mode give notifications_icon_black.
        val resId = if (AppPreferencesHelper.hasUnreadNotifications()) {
            if (AppProperties.isNightMode) R.drawable.notifications_new_white else R.drawable.notifications_new_black
        } else {
            if (AppProperties.isNightMode) R.drawable.notifications_icon_white else R.drawable.notifications_icon_black
        }
        notificationsButton?.setImageResource(resId)
    }

    private fun validateActionBar() {
        val searchId = if (AppProperties.isNightMode) R.drawable.home_search else R.drawable.home_search_black
        updateNotificationIcon()
        searchItem?.setImageResource(searchId)
        // A null in-progress value counts as loading, so search stays disabled until the presenter
        // reports false; the request observer then keeps this flag current.
        searchItem?.isEnabled = !(presenter.workspaceListRequestInProgress.value ?: true)
        searchItem?.setOnClickListener {
            ZDEvents.addEvent(ZD_Home_View.Search)
            presenter.moreToggleDashboard?.toggleCellOff()
            // Search opens only when no load is running and the list has no error. The open
            // dashboard cell is toggled off before that check, so it closes even when search is
            // blocked.
            if (presenter.workspaceListRequestInProgress.value != true && presenter.errorState.workspaceListErrorType == ErrorType.None) {
                val intent = Intent(
                    this,
                    WorkspacesListSearchActivity::class.java
                )
                startActivity(intent)
            }
        }
        userProfile?.setOnClickListener {
            ZDEvents.addEvent(ZD_Home_View.SettingsButtonTap)
            // Settings cannot be opened while the workspace list is loading; the tap is still
            // logged as an event first.
            if (presenter.workspaceListRequestInProgress.value == true) return@setOnClickListener
            val intent = Intent(
                this,
                SettingViewActivity::class.java
            )
            startActivity(intent)
        }

        notificationsButton?.setOnClickListener {
            ZDEvents.addEvent(ZD_Home_View.Notifications)
            openNotificationsView()
        }
    }

    private fun openNotificationsView() {
        // The container is made visible before the fragment is committed into it.
        binding.fragmentContainer.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        // Passes any notification payload carried by the launch intent, then removes it. A later
        // tap on the notifications button then opens the fragment without re-sending the same
        // payload.
        val fragment = NotificationsViewFragment.newInstance(
            intent.getStringExtra("notificationData") ?: ""
        )
        intent.removeExtra("notificationData")
        // The tag is what onBackPressed looks up to close or step back inside this fragment.
        transaction.replace(R.id.fragmentContainer, fragment, "notifications_view")
        transaction.commit()
    }

    private fun setUpObservers() {
        presenter.workspaceListRequestInProgress.observe(this) {
            // Search is enabled only on an explicit false, matching the null-as-loading rule in
            // validateActionBar.
            searchItem?.isEnabled = (it == false)
            val adapter = workspacesListPageContainer.adapter as? WorkspacesListScrollContainerAdapter
            if (it) {
                adapter?.apply {
                    // On load start, favDashboards is cleared. Each section is given two
                    // default-constructed items, its error view is re-evaluated, and its spinner
                    // is turned on.
                    favDashboards = null
                    favouritesSectionAdapter.submitList(listOf(ListDataModal(), ListDataModal()))
                    validateFavouritesErrorView()
                    favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = true
                    workspacesSectionAdapter.submitList(listOf(ListDataModal(), ListDataModal()))
                    validateMyDashboardsErrorView()
                    workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing = true
                    dashboardsSectionAdapter.submitList(listOf(DashboardModal(), DashboardModal()))
                    validateSharedErrorView()
                    dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing = true
                }
            } else {
                adapter?.apply {
                    // On load end, spinners stop first and then each error view is re-evaluated
                    // against the presenter's final state.
                    favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = false
                    workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing = false
                    dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing = false
                    validateFavouritesErrorView()
                    validateMyDashboardsErrorView()
                    validateSharedErrorView()

                }
            }
        }
        (workspacesListPageContainer.adapter as? WorkspacesListScrollContainerAdapter)?.also { adapter ->
            presenter.isInScrollState.observe(this) {
                // Only the page visible now gets the shadow. Position 0 maps to favourites, 1 to
                // workspaces, and any other value to dashboards. Elevation is 6 while scrolled and
                // 0 otherwise.
                val currentPosition = workspacesListPageContainer.currentItem
                val viewHolder = when (currentPosition) {
                    0 -> adapter.favouritesSectionViewHolder
                    1 -> adapter.workspaceSectionViewHolder
                    else -> adapter.dashboardsSectionViewHolder
                }
                viewHolder?.shadowView?.elevation = if (it) 6f else 0f
            }
            AppProperties.defaultWorkspace.observe(this) {
                adapter.updateWorkspaceSection()
            }
            presenter.notifyDefautWorkspaceUpdated.observe(this) {
                adapter.updateWorkspaceSection()
                adapter.updateFavouriteSection()
            }
            // Each live list is copied into a separate mutable LiveData. The observers below react
            // to those copies and redraw only when the matching list mode is selected.
            presenter.myWorkspacesLive.observe(this, {
                presenter.myWorkspaces.value = it.toMutableList()
            })
            presenter.sharedWorkspacesLive.observe(this, {
                presenter.sharedWorkspaces.value = it.toMutableList()
            })
            presenter.myDashboardsLive.observe(this, {
                presenter.myDashboards.value = it.toMutableList()
            })
            presenter.sharedDashboardsLive.observe(this, {
                presenter.sharedDashboards.value = it.toMutableList()
            })
            presenter.favoritesWorkspacesLive.observe(this, {
                presenter.favoritesWorkspaces.value = it.toMutableList()
            })
            presenter.favoritesDashboardsLive.observe(this, {
                presenter.favoritesDashboards.value = it.toMutableList()
            })
            presenter.myWorkspaces.observe(this) {
                // Owned workspaces redraw the workspace section only in Owned mode, so a change to
                // the list not on screen causes no redraw.
                if (presenter.currentWorkspaceListMode.value == ListType.Owned) {
                    adapter.updateWorkspaceSection()
                }
            }
            presenter.sharedWorkspaces.observe(this) {
                if (presenter.currentWorkspaceListMode.value == ListType.Shared) {
                    adapter.updateWorkspaceSection()
                }
            }
            presenter.myDashboards.observe(this) {
                if (presenter.currentDashboardListMode.value == ListType.Owned) {
                    adapter.updateDashboardSection()
                }
            }
            presenter.sharedDashboards.observe(this) {
                if (presenter.currentDashboardListMode.value == ListType.Shared) {
                    adapter.updateDashboardSection()
                }
            }
            presenter.currentFavouritesListMode.observe(this) {
                adapter.updateFavouriteSection()
            }
            // Switching mode always redraws the section, because the mode decides which of the two
            // stored lists the adapter shows.
            presenter.currentWorkspaceListMode.observe(this) {
                adapter.updateWorkspaceSection()
            }
            presenter.currentDashboardListMode.observe(this) {
                adapter.updateDashboardSection()
            }
            presenter.favoritesWorkspaces.observe(this) {
                // Ignored while a favourites request is running, so the section is not redrawn
                // from a partial result.
                if (presenter.workspaceFavouritesListRequestInProgress) return@observe
                // Favourite workspaces redraw the favourites section only outside Owned mode,
                // while favourite dashboards redraw it only in Owned mode.
                if (presenter.currentFavouritesListMode.value != ListType.Owned) {
                    adapter.updateFavouriteSection()
                }
                adapter.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = false
            }
            presenter.favoritesDashboards.observe(this) { dashboards ->
                if (presenter.workspaceFavouritesListRequestInProgress) return@observe
                // Wraps each DashboardModal as a Dashboard-typed ListDataModal. For example, three
                // favourite dashboards give three items.
                val favoriteModels = mutableListOf<ListDataModal>()
                dashboards.forEach {
                    favoriteModels.add(ListDataModal(dashboardModal = it, type = ListDataType.Dashboard))
                }
                // Stored on the adapter even when not redrawn, so a later switch to Owned mode
                // shows the current dashboards.
                adapter.favDashboards = favoriteModels
                if (presenter.currentFavouritesListMode.value == ListType.Owned) {
                    adapter.updateFavouriteSection()
                }
                adapter.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = false
            }
            // Switching between list and grid presentation rebuilds all three sections.
            AppProperties.listViewEnabled.observe(this) {
                adapter.updateFavouriteSection()
                adapter.updateWorkspaceSection()
                adapter.updateDashboardSection()
            }
        }
        // The observer is attached only when a theme check is pending, and the flag is cleared
        // before recreate() is called.
        if (AppProperties.isThemeCheckNeeded) AppProperties.nightModeLiveData.observe(this) {
            AppProperties.isThemeCheckNeeded = false
            recreate()
        }
        if (AppProperties.showDefaultWorkspace) {
            // Both -1 and null mean no default workspace is set.
            if (AppProperties.defaultWorkspace.value == -1L || AppProperties.defaultWorkspace.value == null) {
                SessionHelperFunctions.initAppticsUser()
            } else {
                val workspaceId = AppProperties.defaultWorkspace.value ?: -1
                val intent = Intent(this, WorkspaceViewActivity::class.java)
                intent.putExtra("workspaceId", workspaceId)
                // Marks the launch as the automatic default-workspace entry rather than a user
                // tap.
                intent.putExtra("isDefaultWorkspace", true)
                startActivity(intent)
            }
        }
        presenter.favouritesMoreOptionSelected.observe(this) {
            // Resetting the value to null re-fires this observer with null, and the early return
            // above ignores it. Each selection therefore opens the sheet once.
            it ?: return@observe
            presenter.favouritesMoreOptionSelected.value = null
            showMoreView()
        }
        // Not reset here: removeMoreView posts null after the sheet closes, and the null return
        // guard ignores that update.
        presenter.sortOptionSelected.observe(this){
            it ?: return@observe
            showMoreView()
        }
    }

    private fun setUpMoreOptionMenu() {
        moreContentView = findViewById(R.id.moreContentViewRoot)
        moreCardView = findViewById(R.id.moreOptionsView)
        sortView = findViewById(R.id.sortView)
        nameSortSection = findViewById(R.id.nameSection)
        modifiedTimeSortSection = findViewById(R.id.modifiedTimeSection)
        nameSortIcon = findViewById(R.id.nameSortButton)
        modifiedTimeSortIcon = findViewById(R.id.modifiedTimeButton)
    }

    /**
     * Loads the stored sort state for the selected list, then installs four tap handlers. Each
     * handler acts only when it changes something, writes the new pair back to that list's fields,
     * redraws, and closes the sheet.
     */
    private fun updateMoreOptionView() {
        updateSortOption(false)
        nameSortSection?.setOnClickListener {
            // The name row acts only while sorting by time, and it switches to name ascending.
            // Tapping it while already sorting by name does nothing.
            if (!presenter.isNameSearch) {
                presenter.isAscending = true
                presenter.isNameSearch = true
                // Owned maps to the workspace fields, Shared to the dashboard fields, and every
                // other value, null included, to the favourites fields. updateSortOption uses the
                // same mapping.
                when (presenter.sortOptionSelected.value) {
                    ListType.Owned -> {
                        presenter.workspaceIsNameSearch = presenter.isNameSearch
                        presenter.workspaceIsAscending = presenter.isAscending
                    }
                    ListType.Shared -> {
                        presenter.dashboardIsNameSearch = presenter.isNameSearch
                        presenter.dashboardIsAscending = presenter.isAscending
                    }
                    else -> {
                        presenter.favouritesIsNameSearch = presenter.isNameSearch
                        presenter.favouritesIsAscending = presenter.isAscending
                    }
                }
                // Must follow the write-back above: updateSortOption reloads isNameSearch and
                // isAscending from the per-list fields, and without the write-back the change
                // would be lost.
                updateSortOption(true)
                removeMoreView()
            }
        }
        nameSortIcon?.setOnClickListener {
            // The name icon only flips direction, and only while sorting by name. For example,
            // name ascending becomes name descending.
            if (presenter.isNameSearch) {
                presenter.isAscending = !presenter.isAscending
                when (presenter.sortOptionSelected.value) {
                    ListType.Owned -> {
                        presenter.workspaceIsNameSearch = presenter.isNameSearch
                        presenter.workspaceIsAscending = presenter.isAscending
                    }
                    ListType.Shared -> {
                        presenter.dashboardIsNameSearch = presenter.isNameSearch
                        presenter.dashboardIsAscending = presenter.isAscending
                    }
                    else -> {
                        presenter.favouritesIsNameSearch = presenter.isNameSearch
                        presenter.favouritesIsAscending = presenter.isAscending
                    }
                }
                updateSortOption(true)
                removeMoreView()
            }
        }
        modifiedTimeSortSection?.setOnClickListener {
            // The time row acts only while sorting by name, and it switches to time ascending.
            if (presenter.isNameSearch) {
                presenter.isNameSearch = false
                presenter.isAscending = true
                when (presenter.sortOptionSelected.value) {
                    ListType.Owned -> {
                        presenter.workspaceIsNameSearch = presenter.isNameSearch
                        presenter.workspaceIsAscending = presenter.isAscending
                    }
                    ListType.Shared -> {
                        presenter.dashboardIsNameSearch = presenter.isNameSearch
                        presenter.dashboardIsAscending = presenter.isAscending
                    }
                    else -> {
                        presenter.favouritesIsNameSearch = presenter.isNameSearch
                        presenter.favouritesIsAscending = presenter.isAscending
                    }
                }
                updateSortOption(true)
                removeMoreView()
            }
        }
        modifiedTimeSortIcon?.setOnClickListener {
            // The time icon flips direction only while sorting by time.
            if (!presenter.isNameSearch) {
                presenter.isAscending = !presenter.isAscending
                when (presenter.sortOptionSelected.value) {
                    ListType.Owned -> {
                        presenter.workspaceIsNameSearch = presenter.isNameSearch
                        presenter.workspaceIsAscending = presenter.isAscending
                    }
                    ListType.Shared -> {
                        presenter.dashboardIsNameSearch = presenter.isNameSearch
                        presenter.dashboardIsAscending = presenter.isAscending
                    }
                    else -> {
                        presenter.favouritesIsNameSearch = presenter.isNameSearch
                        presenter.favouritesIsAscending = presenter.isAscending
                    }
                }
                updateSortOption(true)
                removeMoreView()
            }
        }
    }

    fun showMoreView() {
        // Refreshes icons and handlers first, so the sheet opens showing the selected list's
        // current sort state.
        updateMoreOptionView()
        val rootView = moreContentView ?: return
        rootView.visibility = View.VISIBLE
        rootView.setOnClickListener(null)
        // Tapping the dimmed area outside the card closes the sheet.
        rootView.setOnClickListener {
            removeMoreView()
        }
        rootView.animate().alpha(1f)
        val cardView = moreCardView ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootView)
        val transition = AutoTransition()
        transition.apply {
            setDuration(300)
            setInterpolator(AccelerateDecelerateInterpolator())
        }
        // Detaching the top and anchoring the bottom to the root's bottom slides the card up into
        // view at a fixed height of 118 dp. The animation runs over 300 ms with an
        // accelerate-decelerate curve.
        constraintSet.clear(cardView.id, ConstraintSet.TOP)
        constraintSet.constrainHeight(cardView.id, Utils.convertDPtoPX(118.0).toInt())
        constraintSet.connect(
            cardView.id,
            ConstraintSet.BOTTOM,
            rootView.id,
            ConstraintSet.BOTTOM
        )
        // beginDelayedTransition must come before applyTo so that the constraint change animates
        // rather than jumps.
        TransitionManager.beginDelayedTransition(cardView as ViewGroup, transition)
        constraintSet.applyTo(rootView)
    }

    /**
     * Reverses showMoreView. The card's top is pinned to the root's bottom so it slides below the
     * screen, and the overlay is set to GONE only when the transition ends.
     */
    fun removeMoreView() {
        // Removed first so that taps during the closing animation cannot start a second close.
        moreContentView?.setOnClickListener(null)
        val rootView = moreContentView
        val cardView = moreCardView
        if (rootView != null && cardView != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)
            val transition = AutoTransition()
            // Hide the overlay once the card has slid out
            transition.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    rootView.visibility = View.GONE
                }
            })
            transition.apply {
                setDuration(300)
                setInterpolator(AccelerateDecelerateInterpolator())
            }
            constraintSet.clear(cardView.id, ConstraintSet.BOTTOM)
            constraintSet.connect(
                cardView.id,
                ConstraintSet.TOP,
                rootView.id,
                ConstraintSet.BOTTOM
            )
            TransitionManager.beginDelayedTransition(cardView as ViewGroup, transition)
            constraintSet.applyTo(rootView)
        }
        // Posted on every call, even when the sheet views are missing. The value is set
        // asynchronously, and the sortOptionSelected observer ignores null.
        presenter.sortOptionSelected.postValue(null)
    }

    private fun updateSortOption(needDataRefresh: Boolean) {
        // Restore the sort state saved for the selected list
        when (presenter.sortOptionSelected.value) {
            ListType.Owned -> {
                presenter.isNameSearch = presenter.workspaceIsNameSearch
                presenter.isAscending = presenter.workspaceIsAscending
            }
            ListType.Shared -> {
                presenter.isNameSearch = presenter.dashboardIsNameSearch
                presenter.isAscending = presenter.dashboardIsAscending
            }
            else -> {
                presenter.isNameSearch = presenter.favouritesIsNameSearch
                presenter.isAscending = presenter.favouritesIsAscending
            }
        }
        val ascId = if (AppProperties.isNightMode) R.drawable.sort_ascending_black else R.drawable.sort_ascending_white
        val desId = if (AppProperties.isNightMode) R.drawable.sort_decending_black else R.drawable.sort_decending_white
        // Only the active sort key shows an arrow, and the other icon is cleared below. For
        // example, name descending gives nameSortIcon the descending image and clears
        // modifiedTimeSortIcon.
        nameSortIcon?.setImageResource(
            if (presenter.isNameSearch && presenter.isAscending)
                ascId
            else desId
        )
        modifiedTimeSortIcon?.setImageResource(
            if (!presenter.isNameSearch && presenter.isAscending)
                ascId
            else desId
        )
        if (presenter.isNameSearch) {
            modifiedTimeSortIcon?.setImageDrawable(null)
        } else {
            nameSortIcon?.setImageDrawable(null)
        }
        // Called with false when the sheet opens, only to draw the icons. Called with true after a
        // choice, it logs the event, rebuilds the matching section, and scrolls that list to the
        // top after 300 ms.
        if (needDataRefresh) {
            ZDEvents.addEvent(ZD_Home_View.Sort_By)
            // Without the expected adapter the icons are updated but no list is re-sorted.
            val adapter = (workspacesListPageContainer.adapter as? WorkspacesListScrollContainerAdapter) ?: return
            when (presenter.sortOptionSelected.value) {
                // Owned redraws the workspace section, Shared the dashboards section, and any
                // other value the favourites section.
                ListType.Owned -> {
                    adapter.updateWorkspaceSection()
                    adapter.workspacesSectionAdapter.notifyDataSetChanged()
                    adapter.workspaceSectionViewHolder?.listRecyclerView?.postDelayed({
                        adapter.workspaceSectionViewHolder?.listRecyclerView?.scrollToPosition(0)
                    }, 300)
                }
                ListType.Shared -> {
                    adapter.updateDashboardSection()
                    adapter.dashboardsSectionAdapter.notifyDataSetChanged()
                    adapter.dashboardsSectionViewHolder?.listRecyclerView?.postDelayed({
                        adapter.dashboardsSectionViewHolder?.listRecyclerView?.scrollToPosition(0)
                    }, 300)
                }
                else -> {
                    adapter.updateFavouriteSection()
                    adapter.favouritesSectionAdapter.notifyDataSetChanged()
                    adapter.favouritesSectionViewHolder?.listRecyclerView?.postDelayed({
                        adapter.favouritesSectionViewHolder?.listRecyclerView?.scrollToPosition(0)
                    }, 300)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open sort sheet and stops there.
        if (presenter.moreViewShown) {
            removeMoreView()
            return
        }
        supportFragmentManager.fragments.let {
            if (it.isNotEmpty()) {
                val replyFragment = supportFragmentManager.findFragmentByTag("ReplyFragment")
                val commentsFragment = supportFragmentManager.findFragmentByTag("CommentsFragment")

                // Reply or comments fragments are left to the default back handling.
                if (replyFragment != null || commentsFragment != null) {
                    super.onBackPressed()
                } else {
                    val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                    val childNotificationsViewFragment = supportFragmentManager.findFragmentByTag("notifications_view") ?: return
                    val fragment: NotificationsViewFragment = childNotificationsViewFragment as? NotificationsViewFragment ?: return
                    // The notifications fragment is removed only when it allows that; otherwise
                    // back is passed to it to step back inside its own views.
                    if (fragment.canDestroyFragment)  {
                        fragmentTransaction.remove(fragment)
                        fragmentTransaction.commit()
                    } else {
                        fragment.backPressed()
                    }
                    // The icon is redrawn after closing or stepping back in notifications, since
                    // unread state may have changed there.
                    updateNotificationIcon()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        // Redraws the icon from the stored unread state on every resume.
        updateNotificationIcon()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the receiver registered in the matching onStart.
        unregisterReceiver(broadcastReceiver)
    }
}
