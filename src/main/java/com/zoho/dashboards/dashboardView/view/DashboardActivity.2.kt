package com.zoho.dashboards.dashboardView.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dashboardView.new_.ZDWebViewLayout
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.databinding.ActivityDashboardBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction

open class DashboardActivity : BaseActivity(),
    DashboardViewProtocol,
    DashboardViewResizeProtocol,
    ZDGlobalMoreViewActions, FolderMoreOptionAction {
    /**
     * The presenter is built lazily around the activity's ViewModel, on first use rather than at
     * construction.
     */
    val presenter by lazy {
        val viewModel : DashboardScreenViewModel by viewModels()
        Injection.provideDashboardViewPresenter(viewModel)
    }
    private lateinit var layoutEditView: ConstraintLayout

    private lateinit var resizeTopLeft: View
    private lateinit var resizeTop: View
    private lateinit var resizeTopRight: View
    private lateinit var resizeRight: View
    private lateinit var resizeBottomRight: View
    private lateinit var resizeBottom: View
    private lateinit var resizeBottomLeft: View
    private lateinit var resizeLeft: View
    private lateinit var dashboardViewAdapter: DashboardViewAdapter
    private lateinit var webView: WebView
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var quickFilterView: ComposeView
    private lateinit var tabListView: RecyclerView
    private lateinit var captureOptions: ComposeView
    private lateinit var captureImage: ComposeView
    private lateinit var recyclerViewRefresh: Button
    private lateinit var zdTabbedDashboardTabView : ComposeView
    private var dashboardPreviewMode : Boolean = false
    private lateinit var dashboardContentView: ConstraintLayout
    private lateinit var newDashboardViewAdapter: NewDashboardViewAdapter
    /**
     * The comment flags are set before viewOnCreate so the reload it starts already sees them. A
     * missing "toolBarTitle" is passed on as an empty title.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.getBooleanExtra("openCommentView", false)) {
            presenter.setNeedOpenComment(true)
            presenter.setHighlightCommentId(intent.getStringExtra("commentId") ?: "")
        }
        presenter.viewOnCreate()
        if (presenter.isViewFromSearch(
            (if (intent?.hasExtra("toolBarTitle") == true) {
                intent.getStringExtra("toolBarTitle")
            } else {
                ""
            })
        )) {
            presenter.hideIcon()
        }
    }

    /**
     * The refresh spinner is stopped because edit mode takes over the content area. Only handles
     * that are ImageViews get the circle drawable; others are skipped by the safe cast.
     */
    private fun setUpEditView() {
        swipeContainer.isRefreshing = false
        swipeContainer.setBackgroundResource(R.color.layoutresizebackground)
        layoutEditView.visibility = View.VISIBLE
        (resizeTopLeft as? ImageView)?.setImageResource(R.drawable.zd_ic_resize_circle)
        (resizeBottom as? ImageView)?.setImageResource(R.drawable.zd_ic_resize_circle)
        (resizeRight as? ImageView)?.setImageResource(R.drawable.zd_ic_resize_circle)
        val resizeProtocolPresenter = DashboardResizeProtocolPresenter(this)

        MoveAnyViewAtTouch(
            layoutEditView,
            resizeProtocolPresenter,
            resizeTopLeft,
            resizeTop,
            resizeTopRight,
            resizeRight,
            resizeBottomRight,
            resizeBottom,
            resizeBottomLeft,
            resizeLeft
        ).touchListener()


        (resizeBottomLeft as? ImageView)?.setImageResource(R.drawable.zd_ic_resize_circle)
        (resizeLeft as? ImageView)?.setImageResource(R.drawable.zd_ic_resize_circle)
        (resizeTopRight as? ImageView)?.setImageResource(R.drawable.zd_ic_resize_circle)
        (resizeBottomRight as? ImageView)?.setImageResource(R.drawable.zd_ic_resize_circle)

    }


    lateinit var tabbedDashboardIcon: ImageView
    lateinit var navigationBack: Button
    lateinit var filter: Button
    private lateinit var more: Button
    lateinit var comment:  Button
    private var composeView: ComposeView? = null
    lateinit var cancel:TextView
    lateinit var done:TextView
    lateinit var title : TextView
    lateinit var toolbar : Toolbar
    private lateinit var binding : ActivityDashboardBinding

    /**
     * Content must be inflated and the presenter given this view before any lookup or presenter
     * callback below.
     */
    private fun initializeDashboardActivity(savedInstanceState: Bundle?){
        ZDEvents.addEvent(ZD_Dashboards_View.Access)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Only a fresh launch drops the cached HTML and the background image. A recreation keeps
        // them for the restored state.
        if (savedInstanceState ==null){
            clearHtmlFileCache()
            ZDDashboardBgImageUtils.deInitializeDashboardBgImage()
        }
        presenter.setView(this)
        presenter.setFilterViewUtil(FilterViewUtil(supportFragmentManager,presenter))

        dashboardContentView = findViewById(R.id.dashboardContentView)
        recyclerView = findViewById(R.id.dashboardRecyclerView)
        webView = findViewById(R.id.webViewContainer)
        swipeContainer = findViewById(R.id.dashboardSwipeRefresh)
        quickFilterView = findViewById(R.id.dashboardFilterView)
        layoutEditView = findViewById(R.id.layoutReSizerView)
        resizeTopLeft = findViewById(R.id.resizeTopLeft)
        resizeTop = findViewById(R.id.resizeTop)
        resizeTopRight = findViewById(R.id.resizeTopRight)
        resizeRight = findViewById(R.id.resizeRight)
        resizeBottomRight = findViewById(R.id.resizeBottomRight)
        resizeBottom = findViewById(R.id.resizeBottom)
        resizeBottomLeft = findViewById(R.id.resizeBottomLeft)
        resizeLeft = findViewById(R.id.resizeLeft)
        composeView = findViewById(R.id.composeView)
        captureImage = findViewById(R.id.captureButton)
        captureOptions = findViewById(R.id.captureOptions)
        recyclerViewRefresh = findViewById(R.id.recyclerViewRefresh)
        zdTabbedDashboardTabView = findViewById(R.id.tabbedDashboardTabview)
        // Preview mode always disables interaction. Otherwise a missing "userInteraction" extra,
        // or missing extras, counts as allowed.
        val isUserInteracted = if (dashboardPreviewMode) false else intent.extras?.getBoolean("userInteraction", true) ?: true
        presenter.setUserInteraction(isUserInteracted)
        presenter.setScreenshotFeature(intent?.extras?.getBoolean("screenshotFeature",false) ?: false)
        presenter.setShouldDisableCommentIcon(intent?.extras?.getBoolean("disableCommentIcon",false) == true)
        // The id is stored as a string. With no extras at all, the nullable Long prints as "null";
        // with extras but no "folderId" key, it prints as "0".
        presenter.setViewFolderId((intent?.extras?.getLong("folderId",0L)).toString())
        // This must run after the resize handles are looked up and after setUserInteraction,
        // because it uses both.
        if(presenter.getUserInteraction()){
            setUpEditView()
        }
        toolbar = findViewById(R.id.dashboardViewToolBar)
        title = findViewById(R.id.dashboardViewTitle)
        tabbedDashboardIcon = findViewById(R.id.tabbedDashboardIcon)
        tabListView = findViewById(R.id.tabSelectorView)
        navigationBack = findViewById(R.id.dashboard_backIcon)
        filter = findViewById(R.id.dashboardFilterIcon)
        more = findViewById(R.id.dashboardMoreIcon)
        cancel = findViewById(R.id.dashboard_cancel_button)
        done = findViewById(R.id.dashboard_done_button)
        comment= findViewById(R.id.dashboard_commentIcon)
        val toolbar: Toolbar = toolbar
        setSupportActionBar(toolbar)
        if (AppProperties.isNightMode()) {
            supportActionBar?.m(DrawableUtils.getDrawable(null, null, Color.parseColor("#151515"), null)) // Dark background

        } else {
            supportActionBar?.m(DrawableUtils.getDrawable(null, null, Color.parseColor("#FFFFFF"), null)) // White background
        }
        supportActionBar?.s(false)
        toolbar.elevation = 0f
        supportActionBar?.t(0f)
        actionBar?.elevation = 0f;
        // The ids are read from the intent only while the presenter has none, so a presenter that
        // already holds them keeps them. tabId stays null when the extra is absent.
        if(presenter.getDashboardID() == null) {
            presenter.setDashboardID(intent.extras?.getLong("dashboardId"))
            presenter.setTabId(if(intent.hasExtra("tabId") && intent.extras != null) intent.extras?.getLong("tabId") else null)
        }
        // Filters are cleared only on a fresh launch with a known dashboard, so filters applied
        // before a rotation survive it.
        if (savedInstanceState == null && presenter.getDashboardID() != null) {
            presenter.clearAllFilters()
        }
        presenter.setFromNotification(intent.extras?.getBoolean("isFromNotificationView",false) ?: false)
        // The org id comes from the intent when the presenter has none or holds 0. Bundle.getLong
        // returns 0 for a missing key and null when there are no extras.
        if (presenter.getOrgID()  != null){
            presenter.getOrgID()?.let {
                if (it == 0L){
                    presenter.setOrgID(intent.extras?.getLong("orgId"))
                }
            }
        }else{
            presenter.setOrgID(intent.extras?.getLong("orgId"))
        }
        if(presenter.getWorkspaceID() == null)
        presenter.setWorkspaceID(intent.extras?.getLong("workspaceId"))

        if (intent.extras?.getBoolean("openCommentView", false) == true){
            presenter.setNeedOpenComment(true)
            presenter.setHighlightCommentId(intent.extras?.getString("commentId","") ?: "")
            // Dropping the flag stops a recreated activity, which keeps this intent, from opening
            // the comment view a second time.
            intent.removeExtra("openCommentView")
        }
        // The web view is loaded before observers are attached and before viewOnCreate starts
        // loading.
        if (presenter.getShowAsWebView()) {
            loadWebView()
        }
        setObservers()
        presenter.getPermissiondetails()
        presenter.viewOnCreate()
        setUpTheme()
        // The handler uses both adapters, which are assigned further down. It can only fire after
        // creation has finished, so they are set by then.
        swipeContainer.setOnRefreshListener {
            ZDEvents.addEvent(ZD_Dashboards_View.Refresh)
            clearHtmlFileCache()

            // A web dashboard is simply reloaded. The native path shows the loading view and
            // refetches metadata, and it disables swipe while the presenter's refresh runs.
            if(presenter.getShowAsWebView()){
                loadWebView()
            }else{
                presenter.resetInterActiveMode(false)
                presenter.setFilterViewShown(true)
                binding.errorLayout.commonCompose.setContent {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){LoadingView(isInternetAvailable = true)
                    }
                }
                recyclerView.visibility = View.VISIBLE
                filterTapped(null)
                presenter.getDashboardMetaData()
                dashboardViewAdapter.setAnimate(true)
                newDashboardViewAdapter.setAnimate(true)
                swipeContainer.isRefreshing = presenter.getRefreshInProgress()
                swipeContainer.isEnabled = false
            }

        }
        swipeContainer.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        );


        dashboardViewAdapter = DashboardViewAdapter(presenter, recyclerView, this, dashboardContentView)
        // RecyclerView rejects setHasStableIds once the adapter has observers, so both adapters
        // get it here, before either is attached below.
        dashboardViewAdapter.setHasStableIds(true)
        newDashboardViewAdapter = NewDashboardViewAdapter(OpenFullViewListener(this, supportFragmentManager, windowManager, window))
        newDashboardViewAdapter.setHasStableIds(true)
        updateQuickFilterView()
        tabListView.layoutManager = LinearLayoutManager(this)
        tabListView.adapter = TabListAdapter(presenter)
        // The spinner stays on until the dashboard has reports.
        swipeContainer.isRefreshing = presenter.getDashboard()?.getReports() == null
        recyclerView.addOnScrollListener(CustomScrollListener(presenter,this))
        validateActionBar()
        // After a configuration change, restore the adapter, layout state and open dialogs
        if (savedInstanceState!=null){
            // The web-layout path pairs ZDWebViewLayout with the new adapter. The other path pairs
            // MyLayoutManager with the old adapter, which serves as its config lookup.
            if(presenter.isDashboardWebLayoutEnabled()){
                newDashboardViewAdapter.setAnimate(savedInstanceState.getBoolean("adapterAnimate", true))
                // Only a MyLayoutManager.State is restored. Anything else, or no saved value,
                // gives a fresh manager.
                val layoutState = savedInstanceState.getParcelable<Parcelable>("layout") as? MyLayoutManager.State
                if (layoutState != null) {
                    val manager = ZDWebViewLayout(newDashboardViewAdapter)
                    manager.onRestoreInstanceState(layoutState)
                    recyclerView.layoutManager = manager
                    recyclerView.adapter = newDashboardViewAdapter
                }else {
                    val manager = ZDWebViewLayout(newDashboardViewAdapter)
                    recyclerView.adapter = newDashboardViewAdapter
                    recyclerView.layoutManager = manager
                }

            }
            else {
                dashboardViewAdapter.setAnimate(savedInstanceState.getBoolean("adapterAnimate", true))
                val layoutState = savedInstanceState.getParcelable<Parcelable>("layout") as? MyLayoutManager.State
                if (layoutState != null) {
                    val manager = MyLayoutManager()
                    manager.setConfigLookup(dashboardViewAdapter)
                    manager.onRestoreInstanceState(layoutState)
                    recyclerView.layoutManager = manager
                    recyclerView.adapter = dashboardViewAdapter
                }else {
                    val manager = MyLayoutManager()
                    manager.setConfigLookup(dashboardViewAdapter)
                    recyclerView.adapter = dashboardViewAdapter
                    recyclerView.layoutManager = manager
                }
            }

            // If the capture options were open, they replace the capture button again.
            if (savedInstanceState.getBoolean("captureOptions")){
                captureImage.visibility = View.GONE
                captureOptions.visibility = View.VISIBLE
            }

        // A missing "orientation" reads as 0, which never equals portrait (1) or landscape (2), so
        // it is logged as a rotation too.
        if (savedInstanceState.getInt("orientation") != resources.configuration.orientation) {
            ZDEvents.addEvent(ZD_Dashboards_View.Portrait_or_landscape)
        }
        val showadvancedFilter = savedInstanceState.getBoolean("showmoredialog")
        presenter.setMoreViewShown(showadvancedFilter)
            presenter.setTabbedViewShown(false)
        val showTabbedListView = savedInstanceState.getBoolean("showTabbedListView")
        presenter.setTabbedViewShown(showTabbedListView)


        // If the more view was open, it is shown again unless the tabbed list was open. The tabbed
        // list wins only for a tabbed dashboard; otherwise both flags are cleared.
        if (presenter.getMoreViewShown()) {
            if (!presenter.getTabbedViewShown()) {
                removeTabSelectorView()
                val mDashboard = presenter.getDashboard()
                // With no dashboard loaded yet, nothing is shown, although the more-view flag
                // stays set.
                if (mDashboard != null) {
                    // The modal carries only the entity, which is all toListDataModal needs here.
                    val mModal = DashboardModal()
                    mModal.dashboardEntity = mDashboard.dashboardEntity
                    presenter.getMoreViewState().show(mModal.toListDataModal(),0L,true,presenter.getPermissionDetails(),presenter.getZdWorkspacePermissionDataModals(),false,false,null,false,false,false,presenter.getDashboardSettingsModal(),false,null,false)
                }
            } else {
                if (presenter.getDashboard()?.isTabbedDashboard() == true){
                    presenter.setMoreViewShown(false)
                    showTabbedDashboardList()
                }
                else{
                    presenter.setTabbedViewShown(false)
                    presenter.setMoreViewShown(false)
                }

            }
        }
        // -1 means no card was being resized. A missing key reads as 0, so index 0 would enter
        // edit mode.
        val  layoutEditPosition =savedInstanceState.getInt("layoutEditModeFor")
        if (layoutEditPosition != -1){
            presenter.setLayoutEditModeForIndex(layoutEditPosition)
            presenter.getLayoutEditMode().l(true)
        }
        }
        else{
            // On a fresh launch the web-layout adapter keeps its default animation setting; only
            // the native adapter is told to animate.
            if(presenter.isDashboardWebLayoutEnabled()){
                val manager = ZDWebViewLayout(newDashboardViewAdapter)
                recyclerView.layoutManager = manager
                recyclerView.adapter = newDashboardViewAdapter
            }
            else{
            dashboardViewAdapter.setAnimate(true)
            val manager = MyLayoutManager()
            manager.setConfigLookup(dashboardViewAdapter)
            recyclerView.adapter = dashboardViewAdapter
            recyclerView.layoutManager = manager
            }
        }
        // This runs after the earlier visibility setup, so screenshot mode always ends with
        // comment and more hidden.
        if(presenter.getScreenshotFeature()){
            comment.visibility = View.GONE
            more.visibility = View.GONE
        }
        setupComposeView()

    }

}
