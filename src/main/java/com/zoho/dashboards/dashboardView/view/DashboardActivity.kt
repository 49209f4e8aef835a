/*
 * Shows one dashboard of report cards in a RecyclerView, with a Compose quick-filter bar, tab
 * switchers, a more-options popup, a screenshot mode and an edit mode that resizes cards through
 * eight drag handles. onCreate shows a spinner and, in a lifecycle coroutine, waits for
 * runDashboardAfterStartup; its second callback runs initializeDashboardActivity and sets
 * dashboardReady, which the lifecycle overrides check before touching any lateinit view. Data
 * flows from DashboardPresenter LiveData through setObservers into adapter notifications, toolbar
 * state and the error view. Handle drags go to widthResize and heightResize, then
 * updateDashboardLayoutProperties writes unit sizes back to the report.
 */
package com.zoho.dashboards.dashboardView.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dashboardView.new_.NewDashboardViewAdapter
import com.zoho.dashboards.dashboardView.new_.ZDInteractiveViewHandler
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.databinding.ActivityDashboardBinding
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import java.io.File
import java.io.FileOutputStream
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import unnamed.ViewThemeModel
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.dashboards.R
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.dashboardView.new_.ZDWebViewLayout
import com.zoho.dashboards.dataModals.DashboardModal
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.zoho.dashboards.comments.CommentsViewFragment
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.MyViewModelFactory
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.shareview.views.ShareViewFragment
import java.util.Objects
import com.zoho.dashboards.dataModals.DeviceType
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.components.ZDDashboardBgView
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.dashboardView.new_.ZDMobileTabbedDashboardSwitcher
import com.zoho.dashboards.dashboardView.new_.ZDTabbedDashboardTabView
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterType
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.compose.ui.graphics.ImageBitmap
import unnamed.ImageBackgroundData
import androidx.compose.foundation.rememberScrollState as rememberTabListState
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import com.zoho.dashboards.utils.InterActiveModeUtils
import unnamed.ChartTooltipClickListener
import android.app.Activity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ErrorData
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.LocalFilterViewColorProvider
import com.zoho.dashboards.components.CommonErrorView
import java.util.ArrayList
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.LegacyStartupReady
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.frameworkRestoreState
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.ReportProperties
import kotlinx.coroutines.launch
import unnamed.WorkspaceInfo
import unnamed.getViewThemeModal
import com.zoho.dashboards.databinding.DashboardInteractionViewBinding
import unnamed.CardPosition
import unnamed.DashWebLayoutItemInfo
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel
import androidx.core.view.children
import android.view.ViewGroup.MarginLayoutParams as EditViewParams
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import kotlin.math.abs
import androidx.transition.TransitionListenerAdapter

/**
 * Implements the presenter-facing view protocol, the resize protocol called by the handle touch
 * listeners and CustomScrollListener, and the more-popup and folder actions served by onClick and
 * actionCompleteCallback. The class is open, and configureBeforeDashboardSetup is its hook for
 * subclasses.
 */
open class DashboardActivity : BaseActivity(),
    DashboardViewProtocol, DashboardViewResizeProtocol, ZDGlobalMoreViewActions,
    FolderMoreOptionAction {

    /**
     * Obtained through viewModels, so the same presenter outlives configuration changes. That is
     * why initializeDashboardActivity reads the dashboard, tab and workspace IDs from the intent
     * only while they are still null, and why onDestroy must replace presenter.view.
     */
    val presenter: DashboardPresenter by viewModels {
        MyViewModelFactory(Objects.requireNonNull(application), this)
    }

    /**
     * The lateinit views below are bound in initializeDashboardActivity, which runs only after
     * startup completes. Before dashboardReady is true, reading any of them throws, so every
     * lifecycle override that uses them checks dashboardReady first.
     */
    lateinit var dashboardContentView: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var quickFilterView: ComposeView
    private lateinit var tabListView: RecyclerView
    private lateinit var zdTabbedDashboardTabView: ComposeView
    private lateinit var composeView: ComposeView
    private lateinit var captureImage: ComposeView
    private lateinit var captureOptions: ComposeView
    /**
     * Eight resize handles framing layoutEditView. setUpEditView gives each one a touch listener
     * keyed by its ReSizerPosition, and updateEditViewProperties decides which of them are visible
     * for the card being edited.
     */
    private lateinit var resizeTopLeft: View
    private lateinit var resizeTop: View
    private lateinit var resizeTopRight: View
    private lateinit var resizeLeft: View
    private lateinit var resizeRight: View
    private lateinit var resizeBottomLeft: View
    private lateinit var resizeBottom: View
    private lateinit var resizeBottomRight: View
    lateinit var toolbar: Toolbar
    /**
     * Grid adapter, paired with MyLayoutManager when the dashboard has no web layout config.
     * Refresh and edit-mode code toggle its animate and layoutEditMode flags.
     */
    private lateinit var dashboardViewAdapter: DashboardViewAdapter
    /**
     * Web-layout adapter, paired with ZDWebViewLayout. Other methods also read the dashboard
     * theme, layout list and interactive position from its provider.
     */
    lateinit var newDashboardViewAdapter: NewDashboardViewAdapter
    private lateinit var more: Button
    /**
     * Highlighted box laid over the card being edited. Its ConstraintLayout margins and size hold
     * the live geometry that the resize methods change and that updateDashboardLayoutProperties
     * converts to units.
     */
    private lateinit var layoutEditView: ConstraintLayout

    private lateinit var webView: WebView
    private lateinit var swipeContainer : SwipeRefreshLayout
    lateinit var navigationBack: Button
    lateinit var tabbedDashboardIcon: ImageView
    lateinit var title : TextView
    lateinit var filter: Button
    lateinit var comment:  Button
    lateinit var cancel:TextView
    private lateinit var recyclerViewRefresh: Button
    lateinit var done:TextView
    /**
     * When true, initializeDashboardActivity forces presenter.userInteraction to false whatever
     * the intent says. That in turn skips setUpEditView and blocks filter taps.
     */
    var dashboardPreviewMode: Boolean = false
    private lateinit var binding : ActivityDashboardBinding

    /**
     * Set by the first startup callback. Until then onThemeChange only records
     * deferredThemeChange.
     */
    private var startupReady: Boolean = false
    /**
     * Set once initializeDashboardActivity has run. It gates finish, onBackPressed, onStart,
     * onResume, onRestart, onDestroy and onSaveInstanceState.
     */
    private var dashboardReady: Boolean = false
    /**
     * Records a theme change that arrived before startup, so that the first startup callback can
     * replay onThemeChange.
     */
    private var deferredThemeChange: Boolean = false
    /**
     * Bundle restored in onCreate and held until initialization, so onSaveInstanceState can
     * forward it unchanged if the activity is recreated again before the dashboard is ready.
     */
    private var pendingSavedState: Bundle? = null

    /**
     * Theme used by the filter bar and the background. setObserversLambda77 replaces it with the
     * themes from the dashboard's web config.
     */
    var viewThemeModal : ViewThemeModel = ViewThemeModel(AppProperties.isNightMode())

    private val tooltipUtils = TooltipUtils()
    /**
     * Created the first time edit mode attaches it. attachToRecyclerView(null) in
     * updateDashboardViewProperties detaches it when edit mode ends.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        val simpleItemTouchCallback = SimpleItemTouchCallback(this)
        ItemTouchHelper(simpleItemTouchCallback)
    }


    /**
     * Handler for the popup built by showDashboardInteractivePopup; a new one replaces it each
     * time a popup is shown.
     */
    var zdInteractiveViewHandler: ZDInteractiveViewHandler? = null

    /**
     * Builds the screenshot returned by finishWithCapturedImage. The toolbar and the list are
     * drawn into separate bitmaps and then stacked. When the dashboard has no name, it writes
     * nothing and returns null.
     */
    private fun captureVisibleRecyclerView(): Uri? {

        val toolbarBitmap = Bitmap.createBitmap(toolbar.width, toolbar.height, Bitmap.Config.ARGB_8888)
        val toolbarCanvas = Canvas(toolbarBitmap)
        toolbar.draw(toolbarCanvas)

        val recyclerViewBitmap = Bitmap.createBitmap(recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888)
        val recyclerViewCanvas = Canvas(recyclerViewBitmap)
        recyclerView.draw(recyclerViewCanvas)

        // The combined bitmap takes the list's width and the sum of both heights. A 1080x150
        // toolbar over a 1080x1800 list gives 1080x1950, with the list drawn from y=150. A toolbar
        // wider than the list is clipped on the right.
        val combinedBitmap = Bitmap.createBitmap(recyclerView.width, toolbarBitmap.height + recyclerViewBitmap.height, Bitmap.Config.ARGB_8888)
        val combinedCanvas = Canvas(combinedBitmap)
        combinedCanvas.drawBitmap(toolbarBitmap, 0f, 0f, null)
        combinedCanvas.drawBitmap(recyclerViewBitmap, 0f, toolbarBitmap.height.toFloat(), null)

        return if (presenter.dashboard?.name != null) {
            // The millisecond timestamp makes each capture a new PNG in cacheDir.
            // clearHtmlFileCache deletes only .html files, so it never removes these PNGs.
            val displayName = "Screenshot_" + System.currentTimeMillis() + ".png"
            val destFile = File(cacheDir, displayName)
            FileOutputStream(destFile).use { out ->
                combinedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            Uri.fromFile(destFile)
        }else {
            null
        }

    }
    /**
     * Deletes plain .html files directly inside cacheDir and leaves subfolders and other files
     * alone. It is called on a fresh launch, on each refresh or retry, on theme changes, on
     * restart when a reload is flagged, and on destroy when finishing.
     */
    private fun clearHtmlFileCache() {
        val directory: File? = cacheDir
        //confirm the path exists and is a directory
        if (directory != null && directory.isDirectory()) {
            val children: Array<File> = directory.listFiles()
            for(file in children){
                if (file.isFile() && file.name.endsWith(".html"))
                    file.delete()
            }
        }
    }


    // Toggles the quick filter panel with an animated constraint change
    private fun filterTapped(onEnd: Transition.TransitionListener?) {
        // Ignored while a refresh runs or while the dashboard is shown as a web page, so the bar's
        // position and filterViewShown stay in step.
        if (presenter.refreshInProgress || presenter.showAsWebView == true) return
        // Starting from a clone of the live constraints means only quickFilterView's vertical
        // anchor changes; every other view keeps its constraints.
        val constraintSet = ConstraintSetBuilder()
        constraintSet.clone(dashboardContentView)
        // A shown bar has its bottom pinned to the parent's top, which slides it up out of sight.
        // A hidden bar has its top pinned to the parent's top, which brings it into view. The
        // opposite anchor is cleared first so the two never conflict.
        if (presenter.filterViewShown == true) {
            constraintSet.clear(quickFilterView.id, ConstraintSet.TOP)
            constraintSet.connect(quickFilterView.id, ConstraintSet.BOTTOM, dashboardContentView.id, ConstraintSet.TOP)
        } else {
            constraintSet.clear(quickFilterView.id, ConstraintSet.BOTTOM)
            constraintSet.connect(quickFilterView.id, ConstraintSet.TOP , dashboardContentView.id, ConstraintSet.TOP)

        }
        // The 300 ms ChangeBounds animation targets only the RecyclerView and excludes its
        // children. The list frame moves with the bar, but the cards are not animated one by one.
        // onEnd, when given, is notified when the animation finishes.
        val transition = ChangeBounds().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            onEnd?.let(::addListener)
            excludeChildren(recyclerView, true)
            addTarget(recyclerView)
        }

        // The delayed transition is registered before the constraints are applied, so the layout
        // change that follows is animated.
        TransitionManager.beginDelayedTransition(dashboardContentView, transition)
        constraintSet.applyTo(dashboardContentView)
        dashboardContentView.isEnabled = false
        // The flag flips after the constraints are applied, so the next call reverses the move.
        // Callers force a direction by setting the flag first: refresh sets it to true, which
        // hides the bar, and updateQuickFilterView sets it to false, which shows it.
        presenter.filterViewShown = presenter.filterViewShown == false


    }

    /**
     * Clears stored card heights only when the web-layout adapter is attached; with the grid
     * adapter it does nothing. The tab switchers call it before changing tabs.
     */
    private fun clearLayoutHeight() {
        if (recyclerView.adapter is NewDashboardViewAdapter) {
            (recyclerView.adapter as? NewDashboardViewAdapter)?.clearHeight()
        }

    }

    /**
     * Handles a new launch into the running activity. A comment deep link marks a comment to open
     * and highlight once dashboard properties arrive, and then the presenter's create step runs
     * again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null && intent.getBooleanExtra("openCommentView", false)) {
            presenter.needOpenComment = true
            presenter.highlightCommentId = intent.getStringExtra("commentId") ?: ""
        }
        presenter.viewOnCreate()
        // The presenter decides from the toolbar title extra, or from an empty string when the
        // extra is absent, whether the view came from search; if so, an icon is hidden.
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
     * Paints the edit box and the handles in the app highlight colour and wires each handle.
     * Corners get a listener that resizes both axes, top and bottom resize only height, and left
     * and right resize only width. The position tells widthResize and heightResize which edge
     * moves.
     */
    private fun setUpEditView() {
        layoutEditView.background = DrawableUtils.getDrawable(1.0, AppProperties.appHighLightColor, null , 5.0)
        resizeTopLeft.background = DrawableUtils.getDrawable(null, null,AppProperties.appHighLightColor, 15.0)
        resizeTop.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeTopRight.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeRight.background = DrawableUtils.getDrawable(null, null,AppProperties.appHighLightColor, 15.0)
        resizeBottomRight.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeBottom.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeBottomLeft.background = DrawableUtils.getDrawable(null, null, AppProperties.appHighLightColor, 15.0)
        resizeLeft.background = DrawableUtils.getDrawable(null, null,AppProperties.appHighLightColor, 15.0)

        resizeTopLeft.setOnTouchListener(LayoutWidthHeightChangeListener(ReSizerPosition.TopLeft, this))
        resizeTop.setOnTouchListener( LayoutHeightChangeListener(ReSizerPosition.Top, this))
        resizeTopRight.setOnTouchListener( LayoutWidthHeightChangeListener(ReSizerPosition.TopRight, this))
        resizeRight.setOnTouchListener( LayoutWidthChangeListener(ReSizerPosition.Right, this))
        resizeBottomRight.setOnTouchListener( LayoutWidthHeightChangeListener(ReSizerPosition.BottomRight, this))
        resizeBottom.setOnTouchListener( LayoutHeightChangeListener(ReSizerPosition.Bottom, this))
        resizeBottomLeft.setOnTouchListener( LayoutWidthHeightChangeListener(ReSizerPosition.BottomLeft, this))
        resizeLeft.setOnTouchListener(LayoutWidthChangeListener(ReSizerPosition.Left, this))
    }

    /**
     * Builds the real screen once startup is done. It inflates the binding, binds views, copies
     * intent extras into the presenter, wires refresh and creates both adapters. It then chooses
     * the adapter and layout manager, from saved state when there is any, and registers observers
     * last.
     */
    private fun initializeDashboardActivity(savedInstanceState: Bundle?){
        ZDEvents.addEvent(ZD_Dashboards_View.Access)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Only a fresh launch clears cached HTML and the shared background image; a recreation
        // keeps them for the restored dashboard.
        if (savedInstanceState ==null){
            clearHtmlFileCache()
            ZDDashboardBgImageUtils.deInitializeDashboardBgImage()
        }
        // Set before any presenter call below, so the presenter already holds this view when
        // viewOnCreate, getPermissiondetails and the rest run.
        presenter.view = this
        presenter.filterViewUtil = FilterViewUtil(supportFragmentManager,presenter)

        dashboardContentView = findViewById(R.id.dashboardContentView)!!
        recyclerView = findViewById(R.id.dashboardRecyclerView)!!
        webView = findViewById(R.id.webViewContainer)!!
        swipeContainer = findViewById(R.id.dashboardSwipeRefresh)!!
        quickFilterView = findViewById(R.id.dashboardFilterView)!!
        layoutEditView = findViewById(R.id.layoutReSizerView)!!
        resizeTopLeft = findViewById(R.id.resizeTopLeft)!!
        resizeTop = findViewById(R.id.resizeTop)!!
        resizeTopRight = findViewById(R.id.resizeTopRight)!!
        resizeRight = findViewById(R.id.resizeRight)!!
        resizeBottomRight = findViewById(R.id.resizeBottomRight)!!
        resizeBottom = findViewById(R.id.resizeBottom)!!
        resizeBottomLeft = findViewById(R.id.resizeBottomLeft)!!
        resizeLeft = findViewById(R.id.resizeLeft)!!
        composeView = findViewById(R.id.composeView)!!
        captureImage = findViewById(R.id.captureButton)!!
        captureOptions = findViewById(R.id.captureOptions)!!
        recyclerViewRefresh = findViewById(R.id.recyclerViewRefresh)!!
        zdTabbedDashboardTabView = findViewById(R.id.tabbedDashboardTabview)!!
        // Preview mode always disables interaction. Otherwise the userInteraction extra decides,
        // and it defaults to true when the extra is missing or there are no extras.
        val isUserInteracted = if (dashboardPreviewMode) false else intent.extras?.getBoolean("userInteraction", true) ?: true
        presenter.userInteraction = isUserInteracted
        presenter.screenshotFeature = intent?.extras?.getBoolean("screenshotFeature",false) ?: false
        presenter.shouldDisableCommentIcon = intent?.extras?.getBoolean("disableCommentIcon",false) == true
        presenter.viewFolderId = (intent?.extras?.getLong("folderId",0L)).toString()
        // Handles get listeners only when the user may interact; otherwise they stay unwired.
        if(presenter.userInteraction){
            setUpEditView()
        }
        toolbar = findViewById(R.id.dashboardViewToolBar)!!
        title = findViewById(R.id.dashboardViewTitle)!!
        tabbedDashboardIcon = findViewById(R.id.tabbedDashboardIcon)!!
        tabListView = findViewById(R.id.tabSelectorView)!!
        navigationBack = findViewById(R.id.dashboard_backIcon)!!
        filter = findViewById(R.id.dashboardFilterIcon)!!
        more = findViewById(R.id.dashboardMoreIcon)!!
        cancel = findViewById(R.id.dashboard_cancel_button)!!
        done = findViewById(R.id.dashboard_done_button)!!
        comment= findViewById(R.id.dashboard_commentIcon)!!
        val toolbar: Toolbar = toolbar
        setSupportActionBar(toolbar)
        // The action bar background follows night mode. Elevation is zeroed on the toolbar and on
        // both action bar references so that the bar casts no shadow.
        if (AppProperties.isNightMode()) {
            supportActionBar?.setBackgroundDrawable(DrawableUtils.getDrawable(null, null, Color.parseColor("#151515"), null)) // Dark background

        } else {
            supportActionBar?.setBackgroundDrawable(DrawableUtils.getDrawable(null, null, Color.parseColor("#FFFFFF"), null)) // White background
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.elevation = 0f
        supportActionBar?.elevation = 0f
        actionBar?.elevation = 0f;
        // Because the presenter survives recreation, the dashboard and tab IDs come from the
        // intent only the first time. A missing dashboardId key reads as 0 when extras exist.
        // tabId stays null unless its extra is present.
        if(presenter.dashboardID == null) {
            presenter.dashboardID = intent.extras?.getLong("dashboardId")
            presenter.tabId = if(intent.hasExtra("tabId") && intent.extras != null) intent.extras?.getLong("tabId") else null
        }
        // Filters left from an earlier visit are cleared only on a fresh launch, and only when a
        // dashboard ID is known.
        if (savedInstanceState == null && presenter.dashboardID != null) {
            presenter.clearAllFilters()
        }
        presenter.isFromNotification = intent.extras?.getBoolean("isFromNotificationView",false) ?: false
        // orgID is taken from the intent when it is null or 0; any other value already held by the
        // presenter is kept.
        if (presenter.orgID  != null){
            presenter.orgID?.let {
                if (it == 0L){
                    presenter.orgID = intent.extras?.getLong("orgId")
                }
            }
        }else{
            presenter.orgID = intent.extras?.getLong("orgId")
        }
        if(presenter.workspaceID == null)
        presenter.workspaceID = intent.extras?.getLong("workspaceId")

        // The extra is removed after use. A recreation reruns this method with the same intent,
        // and this keeps it from reopening the comments.
        if (intent.extras?.getBoolean("openCommentView", false) == true){
            presenter.needOpenComment = true
            presenter.highlightCommentId = intent.extras?.getString("commentId","") ?: ""
            intent.removeExtra("openCommentView")
        }
        if (presenter.showAsWebView) {
            loadWebView()
        }
        presenter.getPermissiondetails()
        presenter.viewOnCreate()
        setUpTheme()
        // Pull-to-refresh reloads the page in web mode. Otherwise it resets interactive mode,
        // forces filterViewShown to true so that filterTapped hides the bar, shows a loading view,
        // requests metadata and re-enables card animation. Swipe stays disabled until
        // setObserversLambda77 turns it back on when new properties arrive.
        swipeContainer.setOnRefreshListener {
            ZDEvents.addEvent(ZD_Dashboards_View.Refresh)
            clearHtmlFileCache()

            if(presenter.showAsWebView){
                loadWebView()
            }else{
                presenter.resetInterActiveMode(false)
                presenter.filterViewShown = true
                binding.errorLayout.commonCompose.setContent {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){LoadingView(isInternetAvailable = true)
                    }
                }
                recyclerView.visibility = View.VISIBLE
                filterTapped(null)
                presenter.getDashboardMetaData()
                dashboardViewAdapter.animate = true
                newDashboardViewAdapter.animate = true
                swipeContainer.isRefreshing = presenter.refreshInProgress
                swipeContainer.isEnabled = false
            }

        }
        swipeContainer.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        );


        // Both adapters are always created, whichever one the RecyclerView ends up using, because
        // the observers and the refresh code notify both.
        dashboardViewAdapter = DashboardViewAdapter(presenter, recyclerView, this, dashboardContentView)
        // Stable IDs on both adapters let RecyclerView keep item views bound to the same items
        // across notifyDataSetChanged calls.
        dashboardViewAdapter.setHasStableIds(true)
        newDashboardViewAdapter = NewDashboardViewAdapter(DashboardWebProvider(this, supportFragmentManager, windowManager, window))
        newDashboardViewAdapter.setHasStableIds(true)
        updateQuickFilterView()
        tabListView.layoutManager = LinearLayoutManager(this)
        tabListView.adapter = TabListAdapter(presenter)
        // The spinner shows until the dashboard's reports exist. The properties observer later
        // sets it from refreshInProgress.
        swipeContainer.isRefreshing = presenter.dashboard?.reports == null
        // The scroll listener reports drag state to the presenter and moves the edit box with the
        // content, with this activity as its resize delegate.
        recyclerView.addOnScrollListener(CustomScrollListener(presenter,this))
        validateActionBar()
        // After a configuration change, restore the adapter, layout state and open dialogs
        if (savedInstanceState!=null){
            // Whichever adapter is chosen, a saved MyLayoutManager.State under the layout key
            // restores the new manager; a missing parcel or one of another type gives a fresh
            // manager.
            if(presenter.isDashboardWebLayoutEnabled){
                newDashboardViewAdapter.animate = savedInstanceState.getBoolean("adapterAnimate", true)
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
                dashboardViewAdapter.animate = savedInstanceState.getBoolean("adapterAnimate", true)
                val layoutState = savedInstanceState.getParcelable<Parcelable>("layout") as? MyLayoutManager.State
                if (layoutState != null) {
                    val manager = MyLayoutManager()
                    manager.configLookup = dashboardViewAdapter
                    manager.onRestoreInstanceState(layoutState)
                    recyclerView.layoutManager = manager
                    recyclerView.adapter = dashboardViewAdapter
                }else {
                    val manager = MyLayoutManager()
                    manager.configLookup = dashboardViewAdapter
                    recyclerView.adapter = dashboardViewAdapter
                    recyclerView.layoutManager = manager
                }
            }

            // If screenshot mode had the capture options open, they are restored in place of the
            // capture button.
            if (savedInstanceState.getBoolean("captureOptions")){
                captureImage.visibility = View.GONE
                captureOptions.visibility = View.VISIBLE
            }

        // A change of orientation across the recreation is logged as an event.
        if (savedInstanceState.getInt("orientation") != resources.configuration.orientation) {
            ZDEvents.addEvent(ZD_Dashboards_View.Portrait_or_landscape)
        }
        // The more-popup and tab-list flags come back from the bundle; tabbedViewShown is first
        // cleared and then set to the saved value.
        val showadvancedFilter = savedInstanceState.getBoolean("showmoredialog")
        presenter.moreViewShown = showadvancedFilter
            presenter.tabbedViewShown = false
        val showTabbedListView = savedInstanceState.getBoolean("showTabbedListView")
        presenter.tabbedViewShown = showTabbedListView


        // Only one of the two overlays is restored. With the tab list closed, the more popup is
        // shown again at Offset.Zero, because the toolbar button has not been measured yet. With
        // the tab list open, a tabbed dashboard gets the tab list back, and a non-tabbed dashboard
        // gets neither.
        if (presenter.moreViewShown) {
            if (!presenter.tabbedViewShown) {
                removeTabSelectorView()
                val mDashboard = presenter.dashboard
                if (mDashboard != null) {
                    val mModal = DashboardModal()
                    mModal.dashboardEntity = mDashboard.dashboardEntity
                    presenter.moreViewState.show(mModal.toListDataModal(),Offset.Zero,true,presenter.permissionDetails,presenter.zdWorkspacePermissionDataModals,false,false,null,false,false,false,presenter.dashboardSettingsModal,false,null,false)
                }
            } else {
                if (presenter.dashboard?.tabbedDashboard == true){
                    presenter.moreViewShown = false
                    showTabbedDashboardList()
                }
                else{
                    presenter.tabbedViewShown = false
                    presenter.moreViewShown = false
                }

            }
        }
        // onSaveInstanceState writes -1 when edit mode is off. Any other value reopens edit mode
        // on that report index, and the layoutEditMode observer then acts on it.
        val  layoutEditPosition =savedInstanceState.getInt("layoutEditModeFor")
        if (layoutEditPosition != -1){
            presenter.layoutEditModeForIndex = layoutEditPosition
            presenter.layoutEditMode.value = true
        }
        }
        else{
            // A fresh launch picks the adapter from the presenter's web-layout flag; the grid path
            // also turns on card animation.
            if(presenter.isDashboardWebLayoutEnabled){
                val manager = ZDWebViewLayout(newDashboardViewAdapter)
                recyclerView.layoutManager = manager
                recyclerView.adapter = newDashboardViewAdapter
            }
            else{
            dashboardViewAdapter.animate = true
            val manager = MyLayoutManager()
            manager.configLookup = dashboardViewAdapter
            recyclerView.adapter = dashboardViewAdapter
            recyclerView.layoutManager = manager
            }
        }
        // Screenshot mode removes the comment and more buttons from the toolbar that will be
        // captured.
        if(presenter.screenshotFeature){
            comment.visibility = View.GONE
            more.visibility = View.GONE
        }
        // Observers come after this call, so the filter chips and tab views already have their
        // Compose content when the first emissions arrive.
        setupComposeView()
        // Observers come last: when startup finishes after the activity has started, they fire at
        // once, and they use the adapters and views set up above.
        setObservers()

    }

    /**
     * Every observer uses this activity as its lifecycle owner. LiveData removes them when the
     * activity is destroyed and delivers the current value to each one when the activity becomes
     * active.
     */
    private fun setObservers() {
        // While a theme check is pending, the first night-mode emission clears the flag, stamps
        // the time and recreates the activity. The recreated activity then finds the flag cleared
        // and does not register this observer.
        if (AppProperties.isThemeCheckNeeded) {
            AppProperties.nightModeLiveData.observe(this, { nightMode ->
                AppProperties.isThemeCheckNeeded = false
                AppProperties.themeUpdateTime = System.currentTimeMillis()
                recreate()
            })

        }

        presenter.hasUnreadComments.observe(this, Observer<Boolean> { updateCommentButton(this, it) })
        // handleDashboardPropertiesChanged runs first. When it finds a DashboardDeleted error, it
        // resets errorType to None, so the deleted check in setObserversLambda77 sees None and
        // carries on. The alert's OK action is then what closes the screen.
        presenter.dashboardPropertiesLiveData.observe(this, Observer<DashboardProperties?> {
            handleDashboardPropertiesChanged(this, it)
            setObserversLambda77(this, it)
        })
        // A new dashboard object rebinds both adapters in full.
        presenter.dashboardLiveData.observe(this, Observer { handleObserverCallback(this) })
        // A single report update refreshes only that position, in both adapters.
        presenter.reportUpdateIndex.observe(this, androidx.lifecycle.Observer<Int?> { handleObserverUpdate(this) })
        // Drag state can only turn the refresh spinner off; see handleBooleanObserved.
        presenter.isInScrollState.observe(this, { handleBooleanObserved(this, it) })
        // Scroll requests are sent to the web-layout adapter.
        presenter.scrollToIndex.observe(this) { newDashboardViewAdapter.scrollToIndex(it) }
        presenter.updateInterActiveMode.observe(this, androidx.lifecycle.Observer<Boolean> { updateDashBoardInterActiveMode() })
        // Each edit-mode change first updates the drag helper and the edit container, then
        // setObserversLambda84 refreshes the toolbar, the edit box and chart touch state.
        presenter.layoutEditMode.observe(this, {
            applyDashboardLayoutProperties2(this)
            setObserversLambda84(this, it)
        })
        presenter.removeFilterView.observe(this, { updateQuickFilterViewOnResume(this) })
        // A request to remove the tab list reruns the resume steps, which refresh the filters and
        // the click state.
        presenter.removeTabbedListView.observe(this, Observer<Boolean> { resumeDashboardHandlers() })
        presenter.workspaceName.observe(this, Observer<String?> { })
    }

    private fun updateDashBoardInterActiveMode() {
        dashboardViewAdapter.refreshChartsForInteractiveMode()
    }

    /**
     * For non-null properties, one-shot intent requests are honoured. A share link opens the share
     * view once, and its extra is then removed. A pending comment opens when comments are
     * supported; otherwise a snackbar shows and needOpenComment stays set. For null properties, a
     * DashboardDeleted error shows a single-button alert that closes the screen.
     */
    private fun handleDashboardPropertiesChanged(activity: DashboardActivity, dashboard: DashboardProperties?) {
        activity.swipeContainer.isRefreshing = activity.presenter.refreshInProgress
        activity.comment.visibility = if (activity.presenter.isCommentSupported) View.VISIBLE else View.GONE
        dashboard?.let {
            if (activity.intent.hasExtra("shareMailId")) {
                activity.openShareView(it)
                activity.intent.removeExtra("shareMailId")
            }
            if (activity.presenter.needOpenComment) {
                if (activity.presenter.isCommentSupported) {
                    activity.openCommentFragment(activity.presenter.highlightCommentId)
                    activity.presenter.needOpenComment = false
                }
                else {
                    SimpleCustomSnackbar.make(activity.getString(R.string.zd_comment_operation_error),
                        false)?.show()
                }
            }
        }?:also {
            if (activity.presenter.errorType == ErrorType.DashboardDeleted) {
                activity.presenter.errorType = ErrorType.None
                val alertMessage = activity.getString(R.string.dashboardListView_dashboardDelete_successMessage, activity.presenter.dashboard?.name ?: "")
                val okAction = AlertDiaolgActions()
                okAction.title = activity.getString(R.string.dashboardView_dashboardDelete_okButton_title)
                okAction.action = { finishAndGoBack(activity) }
                DialogUtils.showAlertView(activity, null, alertMessage, false, arrayListOf(okAction))
            }
        }
    }

    private fun finishAndGoBack(activity: BaseActivity) {
        activity.finish()
        activity.onBackPressed()
    }

    /**
     * Shows the comment button only where comments are supported. It uses the dotted icon when
     * there are unread comments, in the night or day variant.
     */
    private fun updateCommentButton(activity: DashboardActivity, it: Boolean) {
        comment.visibility = if (activity.presenter.isCommentSupported) View.VISIBLE else View.GONE
        if (it) {
            comment.setBackgroundResource(if (AppProperties.isNightMode) R.drawable.comment_old_white_notify else R.drawable.comment_old_black_notify)
        }
        else {
            comment.setBackgroundResource(if (AppProperties.isNightMode) R.drawable.comment_old_white else R.drawable.comment_old_black)
        }
    }

    /**
     * Opens the comments panel once; if a fragment with the tag already exists, nothing happens.
     * The org ID comes from the presenter, or from the dashboard when the presenter's value is
     * null or 0.
     */
    private fun openCommentFragment(highlightCommentId: String?) {

        val orgID: String? = if (presenter.orgID == null || presenter.orgID == 0L) {
            presenter.dashboard?.orgId?.toString()
        } else {
            presenter.orgID.toString()
        }

        val manager: FragmentManager = supportFragmentManager
        val CommentsFragmentTag = "CommentsFragment"
        val fragment = manager.findFragmentByTag(CommentsFragmentTag)
        if (fragment == null) {
            val info = Bundle()
            info.putString("viewId", presenter.dashboardID?.toString())
            info.putString("workspaceId", presenter.workspaceID?.toString())
            info.putString("orgId", orgID)
            info.putString("name", presenter.dashboard?.name)
            // A parent comment ID is read from the activity's intent only when a comment is to be
            // highlighted.
            if (highlightCommentId != null) {
                info.putString("parentCommentId", intent.getStringExtra("parentCommentId"))
                info.putString("commentId", highlightCommentId)
            }
            info.putBoolean("sharePermission", presenter.permissionDetails?.share ?: false)
            info.putBoolean("isFromDeeplink", presenter.isFromDeepLink)
            val commentsFragment: Fragment = CommentsViewFragment()
            // removing unread dot after opening the Comments view
            presenter.hasUnreadComments.value = false
            commentsFragment.setArguments(info)
            val fragmentManager = manager.beginTransaction()
            // Added to the back stack, so Back closes the panel before it leaves the dashboard.
            fragmentManager.addToBackStack(CommentsFragmentTag)
            fragmentManager.add(R.id.commentLayout, commentsFragment, CommentsFragmentTag)
            fragmentManager.commit()
        }
    }

    /**
     * Follows the same single-instance pattern as the comments panel and passes along the share
     * mail ID from the intent. The back stack entry is named differently from the fragment tag, so
     * lookups must use the tag.
     */
    private fun openShareView(dashboard: DashboardProperties) {
        val manager: FragmentManager = supportFragmentManager
        val ShareFragmentTag = "ShareFragment"
        val fragment = manager.findFragmentByTag(ShareFragmentTag)
        if (fragment == null) {
            val info = Bundle()
            info.putString("dashboardId", dashboard.id)
            info.putString("workspaceId", dashboard.wid)
            info.putString("orgId", dashboard.orgId.toString())
            info.putString("name", dashboard.name)
            info.putString("shareMailId", intent.getStringExtra("shareMailId"))
            val shareFragment: Fragment = ShareViewFragment()
            shareFragment.setArguments(info)
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.addToBackStack("ShareActivity")
            fragmentTransaction.add(R.id.shareLayout, shareFragment, ShareFragmentTag)
            fragmentTransaction.commit()
        }
    }

    /**
     * Can only turn refreshing off. With the spinner on and false observed, the spinner stops; a
     * true value, or a spinner that is already off, changes nothing.
     */
    private fun handleBooleanObserved(activity: DashboardActivity, updateIndex: Boolean) {
        if (activity.swipeContainer.isRefreshing != updateIndex && !updateIndex) {
            activity.swipeContainer.isRefreshing = updateIndex
        }
    }

    /**
     * Hides the error overlay before the cards are rebound, so it no longer sits over the restored
     * list.
     */
    private fun handleObserverCallback(activity: DashboardActivity) {
        if (activity.binding.errorLayout.commonCompose.isVisible) {
            activity.binding.errorLayout.commonCompose.isVisible = false
        }
        // Both adapters read the reports from the presenter, so they are rebound to its new
        // dashboard.
        activity.dashboardViewAdapter.notifyDataSetChanged()
        activity.newDashboardViewAdapter.notifyDataSetChanged()
    }

    /**
     * Reads the index from the LiveData rather than from the callback argument, and ignores null.
     */
    private fun handleObserverUpdate(activity: DashboardActivity) {
        val updateIndex: Int? = activity.presenter.reportUpdateIndex.value
        if (updateIndex != null) {
            activity.dashboardViewAdapter.notifyItemChanged(updateIndex)
            activity.newDashboardViewAdapter.notifyItemChanged(updateIndex)
        }
    }

    /**
     * With edit mode on, it attaches the drag helper, shows the edit container and tells the grid
     * adapter. With edit mode off, it only hides them here; the drag helper is detached in
     * updateDashboardViewProperties.
     */
    private fun applyDashboardLayoutProperties2(activity: DashboardActivity) {
        if (activity.presenter.layoutEditMode.value == true) {
            itemTouchHelper.attachToRecyclerView(activity.recyclerView)
            activity.binding.layoutEditModeContainer.isVisible = true
            activity.dashboardViewAdapter.layoutEditMode = true
        } else {
            activity.dashboardViewAdapter.layoutEditMode = false
            activity.binding.layoutEditModeContainer.isVisible = false
            // Edit mode hid the comment button; it shows again from the presenter's state.
            updateCommentButton(activity, activity.presenter.hasUnreadComments.value == true)
        }
    }

    /**
     * Hides the popup's container and its state and clears moreViewShown, so onSaveInstanceState
     * will not restore the popup.
     */
    private fun removeMoreView() {
        this.binding.moreContentViewRoot.moreContentView.visibility = View.GONE
        presenter.moreViewState.hide()
        presenter.moreViewShown = false
    }

    /**
     * Runs on each resume once the dashboard is ready, and when the presenter asks for the tab
     * list to go. refreshFilterIfNeeded gets updateQuickFilterView as its callback, and grid
     * clicks follow userInteraction.
     */
    private fun resumeDashboardHandlers() {
        presenter.refreshFilterIfNeeded { updateQuickFilterView() }
        dashboardViewAdapter.isClickEnabled = presenter.userInteraction
    }

    private fun updateQuickFilterViewOnResume(activity: DashboardActivity) {
        activity.updateQuickFilterView()
    }

    /**
     * Builds the page address from the app domain and the dashboard ID and loads it into the web
     * view.
     */
    private fun loadWebView() {
        val webPageUrl =
            AppProperties.zADomainUrl + "/ZDBDataSheetView.cc?OBJID=" + presenter.dashboardID + "&REMTOOLBAR=true"
        ChartUtils.loadWebView(webPageUrl, this.webView, null, true)
    }

    private fun onRefresh() {
        if (presenter.showAsWebView) {
            loadWebView()
        }
        presenter.resetInterActiveMode(false)
        presenter.filterViewShown = true

        this.binding.errorLayout.commonCompose.setContent {
            CommonShimmer()
        }
        recyclerView.visibility = View.VISIBLE
        filterTapped(null)
        clearHtmlFileCache()
        presenter.getDashboardMetaData()
        dashboardViewAdapter.animate = true
        newDashboardViewAdapter.animate = true
        this.swipeContainer.isRefreshing = presenter.refreshInProgress
    }



    /**
     * Helpers that take the activity as a parameter. The observers, click handlers, Compose
     * content and tooltip listeners call them.
     */
    companion object {
        /**
         * Runs on every dashboard properties emission, after handleDashboardPropertiesChanged. It
         * re-enables pull-to-refresh, syncs the spinner, prepares tabbed dashboards, sets the
         * title and tab controls, and switches to the grid adapter when there are reports but no
         * web config. It then applies web config themes, checks the empty state, scrolls to the
         * top and rebinds the attached adapter.
         */
        private fun setObserversLambda77(activity: DashboardActivity, it: DashboardProperties?) {
            activity.swipeContainer.isEnabled = true
            activity.swipeContainer.isRefreshing = activity.presenter.refreshInProgress
            it?.let {dashboardProperties ->
                activity.presenter.dashboard?.let {
                    // For a tabbed dashboard, the presenter refreshes the tab data and the web
                    // provider's interactive position is reset to -1.
                    if (it.tabbedDashboard) {
                        activity.presenter.updateTabDashboard()
                        activity.newDashboardViewAdapter.provider.currentInteractivePosition = -1
                    }
                }
                activity.apply {
                    // Large screens use the dashboard name as the title. Phones use the current
                    // tab's name and fall back to the dashboard name when there is no tab.
                    title.text = if(isLargeScreen()) dashboardProperties.name else dashboardProperties.currentTabDetails?.tabName?:dashboardProperties.name
                    // Tabbed dashboards get the inline tab strip on large screens and the
                    // drop-down icon on phones; other dashboards hide both.
                    if (presenter.dashboard?.tabbedDashboard == true) {
                        if (isLargeScreen()) {
                            zdTabbedDashboardTabView?.visibility = View.VISIBLE
                            presenter.dashboardSelectionTabViewShown = true
                        } else {
                            tabbedDashboardIcon.visibility = View.VISIBLE
                        }
                    } else {
                        presenter.dashboardSelectionTabViewShown = false
                        zdTabbedDashboardTabView?.visibility = View.GONE
                        tabbedDashboardIcon.visibility = View.GONE
                    }
                    // Reports without a web config force the grid layout: a new MyLayoutManager,
                    // the grid adapter, and the web-layout flag turned off.
                    if (!dashboardProperties.reports.isNullOrEmpty() && dashboardProperties.zdWebConfig == null) {
                        val myLayoutManager = MyLayoutManager()
                        myLayoutManager.configLookup = activity.dashboardViewAdapter
                        activity.recyclerView.layoutManager = myLayoutManager
                        presenter.isDashboardWebLayoutEnabled = false
                        activity.recyclerView.adapter = activity.dashboardViewAdapter
                    }

                    // Themes from the web config replace viewThemeModal for the current night
                    // mode. The background and the filter bar are then rebuilt to use it.
                    dashboardProperties.zdWebConfig?.let { zdWebConfig ->
                        zdWebConfig.themes?.let { themeModal ->
                            viewThemeModal = themeModal.getViewThemeModal(AppProperties.isNightMode())
                            updateDashboardListViewBackground()
                            updateQuickFilterView()

                        }
                    }
                }
            }?: run {
                // The dashboard was deleted, so this screen is closed
                if(activity.presenter.errorType == ErrorType.DashboardDeleted){
                    // Null properties with a DashboardDeleted error close the screen and skip the
                    // rest. Other null emissions fall through to the empty-state check.
                    activity.presenter.errorType = ErrorType.None
                    activity.finish()
                    activity.onBackPressed()
                    return
                }
            }

            // Runs for both loaded and missing properties, so the empty or error view matches the
            // latest state before the list is scrolled to the top and rebound.
            activity.validateErrorView()
            activity.recyclerView.smoothScrollToPosition(0)
            activity.recyclerView.adapter?.notifyDataSetChanged()
        }

        private fun setObserversLambda78(activity: DashboardActivity, it: Int?) {
            it?.let {
                activity.recyclerView.adapter?.notifyItemChanged(it)
            }
        }

        private fun setObserversLambda79(activity: DashboardActivity, booleanValue: Boolean) {
            if(booleanValue){
                activity.dashboardViewAdapter.animate = false
                activity.newDashboardViewAdapter.animate = false
                if(activity.presenter.filterViewShown){
                    activity.quickFilterView.elevation = 11f
                    activity.supportActionBar?.elevation = 0f
                }
                else {
                    activity.quickFilterView.elevation = 0f
                    activity.supportActionBar?.elevation = 11f
                }
            }
            else{
                activity.supportActionBar?.elevation = 0f
                activity.quickFilterView.elevation = 0f
            }
        }

        private fun setObserversLambda80(activity: DashboardActivity, it: Int?) {
            it?.let {index ->
                if((activity.recyclerView.adapter?.itemCount ?: 0) > index) {
                    activity.recyclerView.smoothScrollToPosition(index)
                }
                activity.presenter.scrollToIndex.postValue(null)
            }
        }

        private fun setObserversLambda81(activity: DashboardActivity, it: Boolean) {
            if (activity.presenter.userInteraction) {
                activity.updateInteractiveMode()
            }
        }

        private fun setObserversLambda82(activity: DashboardActivity) {
            activity.updateDashboardViewProperties()
            activity.presenter.layoutReOrderMode = false
        }

        private fun setObserversLambda83(activity: DashboardActivity) {
            activity.runOnUiThread { setObserversLambda82(activity) }
        }

        /**
         * Follows each edit-mode change by refreshing the toolbar and hiding the edit box. If
         * interactive mode is on for the expanded card and there are report-as-filters or the
         * device is a phone, interactive mode is reset and the view properties are reapplied 1500
         * ms later on the UI thread. Otherwise they are reapplied at once. Both paths end reorder
         * mode.
         */
        private fun setObserversLambda84(activity: DashboardActivity, it: Boolean) {
            activity.validateActionBar()
            activity.updateEditViewProperties(null)

            if (activity.presenter.isInterActiveModeEnabled(activity.presenter.expandedIndex)
                && (activity.presenter.reportAsFilters.isNotEmpty() ||
                        AppProperties.deviceType == DeviceType.SmartPhones)
            ) {
                activity.presenter.resetInterActiveMode(false)
                activity.recyclerView.adapter?.notifyDataSetChanged()
                activity.recyclerView.postDelayed({ setObserversLambda83(activity) }, 1500)
            } else {
                activity.updateDashboardViewProperties()
                activity.presenter.layoutReOrderMode = false
            }
        }

        private fun setObserversLambda85(activity: DashboardActivity, it: Boolean) {
            if(it) {
                activity.presenter.removeFilterView.value = false
                activity.presenter.filterViewShown = true
                activity.filterTapped(null)
            }
        }

        private fun setObserversLambda86(activity: DashboardActivity, it: Boolean) {
            if(it) {
                activity.presenter.removeTabbedListView.value = false
                activity.removeTabSelectorView()
                activity.removeMoreView()
            }
        }

        private fun setObserversLambda87(folderRefresh: String) {

        }
    

        // Moves the tooltip to the previous entry and scrolls the chart to it
        fun onPreviousTooltipClicked(
            model: TooltipDataModel,
            chart: ZChart,
            activity: DashboardActivity,
            holderView: DashboardHolderView,
            index: Int,
            view: View
        ) {
            // Moves to the entry before the selected one. With selectedIndex 0 it looks up -1,
            // getOrNull gives null and nothing happens; a null selectedIndex also returns. Taps
            // are ignored while the chart's user data reports an animation or interaction in
            // progress.
            val selectedIndex = model.selectedIndex ?: return
            val chartUserData = chart.data.userData as? ChartUserData
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                val entry = model.prevTooltipEntries.getOrNull(selectedIndex - 1) ?: return
                // Before scrolling, the selection line is removed from the card and the card
                // becomes the expanded index.
                activity.presenter.removeLine(holderView)
                activity.presenter.expandedIndex = index
                // The chart scrolls the entry to the centre over 300 ms and selects it only then,
                // so the highlight is drawn at the scrolled position.
                ChartUtils.scrollToCenter(chart, entry, 300L) { selectPreviousEntry(chart, entry) }
            }
        }

        /**
         * On a non-pie chart with no previously selected data set, every entry at the same x value
         * is selected, so all series highlight together. Otherwise only the given entry is
         * selected. The chart is then redrawn.
         */
        private fun selectPreviousEntry(chart: ZChart, entry: Entry) {
            chart.selectEntry(
                if (chart.lastSelectedDataSet == null && !chart.plotObjects.containsKey(ZChart.ChartType.PIE))
                    chart.getEntriesForX(entry.x)
                else arrayListOf(entry)
            )
            chart.plotAffected()
            chart.invalidate()
        }

        // Moves the tooltip to the next entry and scrolls the chart to it

        fun onNextTooltipClicked(
            chart: ZChart,
            model: TooltipDataModel,
            activity: DashboardActivity,
            holderView: DashboardHolderView,
            index: Int,
            view: View
        ) {
            // Mirrors onPreviousTooltipClicked, but checks for interaction before reading
            // selectedIndex. With five entries and selectedIndex 4, index 5 is out of range and
            // the tap does nothing.
            val chartUserData = chart.data.userData as? ChartUserData
            if (chartUserData == null || !chartUserData.isAnimationOrInteractionInProgress) {
                val selectedIndex = model.selectedIndex ?: return
                val entry = model.prevTooltipEntries.getOrNull(selectedIndex + 1) ?: return
                activity.presenter.removeLine(holderView)
                activity.presenter.expandedIndex = index
                ChartUtils.scrollToCenter(chart, entry, 300L) { selectNextEntry(chart, entry) }
            }
        }

        /**
         * Uses the same selection rule as selectPreviousEntry.
         */
        private fun selectNextEntry(chart: ZChart, entry: Entry) {
            chart.selectEntry(
                if (chart.lastSelectedDataSet == null && !chart.plotObjects.containsKey(ZChart.ChartType.PIE))
                    chart.getEntriesForX(entry.x)
                else arrayListOf(entry)
            )
            chart.plotAffected()
            chart.invalidate()
        }

        /**
         * Wraps the filter bar so its colours come from the theme of the web-layout provider. The
         * colours are supplied as a lambda and read only when requested.
         */
        @Composable
        private fun quickFilterView(
            activity: DashboardActivity,
            list: ArrayList<Filter>
        ) {
            CompositionLocalProvider(LocalFilterViewColorProvider provides { quickFilterViewColors(activity) }) {
                quickFilterViewBody(list, activity)
            }
        }

        private fun quickFilterViewColors(activity: DashboardActivity) =
            activity.newDashboardViewAdapter.provider.dashboardViewThemeModal.filterViewTheme.colors

        @Composable
        private fun quickFilterViewBody(
            list: ArrayList<Filter>,
            activity: DashboardActivity
        ) {
            // The bar gets a new list copied from the filters, a flag for whether any pre-applied
            // filters exist, and the presenter's FilterViewUtil.
            val preAppliedFilters = activity.presenter.zdFilterData.preAppliedFilters
            ZDQuickFilterView(
                ArrayList(list),
                !preAppliedFilters.isNullOrEmpty(),
                activity.presenter.filterViewUtil
            )
        }

        private fun onBackClicked(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onBackPressed()
        }

        private fun onBackTapped(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onBackPressed()
        }

        @Composable
        private fun captureButtonContent(
            activity: DashboardActivity
        ) {
            CaptureButton(
                onCaptureClicked = { showCaptureOptionsView(activity) }
            )
        }

        // Capture View Methods

        private fun showCaptureOptionsView(activity: DashboardActivity) {
            activity.captureOptions.visibility = View.VISIBLE
            activity.captureImage.visibility = View.GONE
        }

        private fun onRefreshClicked(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onRefresh()
        }

        /**
         * Capture options row for screenshot mode. Download only switches back to the capture
         * button; share captures the screen and finishes with the result.
         */
        @Composable
        private fun captureOptionsContent(
            activity: DashboardActivity
        ) {
            CaptureOptions(
                onDownloadClicked = {
                    showCaptureImageView(activity)
                },
                onShareClicked = {
                    finishWithCapturedImage(activity)
                }
            )
        }

        private fun showCaptureImageView(activity: DashboardActivity) {
            activity.captureOptions.visibility = View.GONE
            activity.captureImage.visibility = View.VISIBLE
        }

        /**
         * Hides the cancel and refresh buttons before drawing, so they are left out of the
         * captured toolbar. It then returns the image URI as an OK result and closes. The URI
         * extra is null when captureVisibleRecyclerView wrote nothing.
         */
        private fun finishWithCapturedImage(activity: DashboardActivity) {
            activity.cancel.visibility = View.GONE
            activity.recyclerViewRefresh.visibility = View.GONE
            val uri = activity.captureVisibleRecyclerView()
            val returnIntent = Intent()
            returnIntent.putExtra("contentUri", uri)
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }

        private fun noOpClick(view: View) {
            // Consumes the click without any action
        }

        /**
         * Opens the tab list only for tabbed dashboards on small screens; large screens show the
         * inline tab strip instead.
         */
        private fun onTabbedDashboardClicked(
            activity: DashboardActivity,
            view: View
        ) {
            if(activity.presenter.dashboard?.tabbedDashboard == true && !activity.isLargeScreen() ){
                activity.showTabbedDashboardList()
            }
        }

        private fun onTabbedListClicked(
            activity: DashboardActivity,
            view: View
        ) {
            activity.showTabbedDashboardList()
        }

        /**
         * Logs the event and opens the comments panel without a highlighted comment.
         */
        private fun onCommentClicked(
            activity: DashboardActivity,
            view: View
        ) {
            ZDEvents.addEvent(ZD_Dashboards_View.Comment)
            activity.openCommentFragment(null)
        }

        /**
         * Cancel in edit mode. It is ignored while a reorder is in progress. Otherwise it leaves
         * edit mode, clears each report's reportConfig, asks the dashboard to prepare its layout
         * again and rebinds the list.
         */
        private fun onLayoutEditToggled(
            activity: DashboardActivity,
            view: View
        ) {
            if (!activity.presenter.layoutReOrderMode) {
                activity.presenter.layoutEditModeForIndex = null
                activity.presenter.layoutEditMode.value = false

                for ( report in (activity.presenter.dashboard?.reports ?: arrayListOf())) {
                    report.reportConfig = null
                }
                activity.presenter.dashboard?.prepareLayoutForReports()
                activity.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Done in edit mode. It is ignored during a reorder; otherwise the presenter saves the
         * layout.
         */
        private fun onLayoutUpdateClicked(
            activity: DashboardActivity,
            view: View
        ) {
            if (activity.presenter.layoutReOrderMode){
                return
            }
            activity.presenter.updateLayout()
        }

        /**
         * Taps on the filter icon toggle the bar only when the user may interact.
         */
        private fun handleFilterTap(
            activity: DashboardActivity,
            view: View
        ) {
            if (activity.presenter.userInteraction) {
                activity.filterTapped(null)
            }
        }

        /**
         * Opens the more popup at the button's position in the window, after closing the tab list.
         * Permissions are needed first: while they are not fetched, the tap starts fetching them
         * and the user must tap again. During a refresh with permissions already fetched, nothing
         * happens.
         */
        private fun onMoreClicked(
            activity: DashboardActivity,
            view: View
        ) {
            if (!activity.presenter.refreshInProgress && activity.presenter.isPermissionDetailsFetched) {
                activity.removeTabSelectorView()
                activity.presenter.dashboard?.let {
                    val folderModal = DashboardModal()
                    folderModal.dashboardEntity = it.dashboardEntity

                    val location = IntArray(2)
                    activity.more.getLocationInWindow(location)
                    activity.presenter.moreViewState.show(folderModal.toListDataModal(), Offset(location[0].toFloat(), location[1].toFloat()), true, activity.presenter.permissionDetails, activity.presenter.zdWorkspacePermissionDataModals, dashboardSettingsDataModal = activity.presenter.dashboardSettingsModal)
                }
            } else if (!activity.presenter.isPermissionDetailsFetched) {
                activity.presenter.getPermissiondetails()
            }
        }
        //Error view - Empty view

        private fun onBackClickedFromToolbar(
            activity: DashboardActivity,
            view: View
        ) {
            activity.onBackPressed()
        }

        /**
         * Chooses the overlay. Any error type hides the list and the spinner and shows the error
         * with a retry. With no error, an empty dashboard that is not refreshing shows the
         * no-reports message. The list and spinner visibility is changed during composition.
         */
        @Composable
        private fun errorViewContent(
            activity: DashboardActivity,
            refreshEnabled: Boolean
        ){
            val context = LocalContext.current
            if (activity.presenter.errorType != ErrorType.None ){
                activity.recyclerView.visibility = View.INVISIBLE
                activity.swipeContainer.isRefreshing = false
                CommonErrorView(Modifier, ErrorUtils.getErrorData(context, activity.presenter.errorType.name), { onErrorRetryTapped(activity) })
            }else if (refreshEnabled && !(activity.presenter.refreshInProgress)){
                activity.recyclerView.visibility = View.INVISIBLE
                val data = ErrorData(com.zoho.dashboards.R.drawable.no_reports, "", context.getString(
                    com.zoho.dashboards.R.string.dashboardView_noReports_nessage), true, androidx.compose.ui.text.style.TextAlign.Center)
                CommonErrorView(Modifier, data, { onNoReportsRetryTapped(activity) })
            }
        }

        /**
         * Retry clears cached HTML and requests the dashboard metadata again.
         */
        private fun onErrorRetryTapped(activity: DashboardActivity) {
            activity.clearHtmlFileCache()
            activity.presenter.getDashboardMetaData()
        }

        private fun onNoReportsRetryTapped(activity: DashboardActivity) {
            activity.clearHtmlFileCache()
            activity.presenter.getDashboardMetaData()
        }
    
    }

    /**
     * Sets the first list background from the app setting; updateDashboardListViewBackground later
     * makes it transparent when a theme arrives.
     */
    private fun setUpTheme() {
        recyclerView.setBackgroundColor(AppProperties.dashboardBackgroundColor)
    }

    /**
     * Fills the main Compose view with the applied-filter chips, the phone tab switcher and the
     * popup, and fills the inline tab strip. Chip taps either clear filters in the presenter, or
     * store the tapped filter and toggle the bar through filterTapped.
     */
    private fun setupComposeView() {
        composeView?.setContent {
            ZDQuickFilterView(null, quickFilters = presenter.appliedQuickFilters, reportAsFilters = presenter.reportAsFilters, viewThemeModel = viewThemeModal, onTapListener = { listener ->
                when (listener) {
                    is FilterTapState.OnResetFilter -> {
                        presenter.clearAllFilters()
                    }
                    is FilterTapState.OnResetReportAsFilter -> {
                        presenter.resetReportAsFilter(listener.item)
                    }
                    is FilterTapState.OnResetQuickFilter -> {
                        presenter.clearQuickFilterValues(listener.index)
                    }
                    is FilterTapState.OnTapFilter -> {
                        presenter.currentFilterIndex = listener.index
                        filterTapped(null)
                    }
                    is FilterTapState.OnTapReportAsFilter -> {
                        presenter.currentReAsFilterModal = listener.item
                        filterTapped(null)
                    }
                }
            })
            MobileDashboardContent()
        }
        zdTabbedDashboardTabView?.setContent {
            presenter.dashboard?.let {
                ZDTabbedDashboardTabView(null, it) { index ->
                    if (index != -1 && index != presenter.currentSelectedTabIndex) {
                        // A new tab index hides the strip, drops the quick filters and loads that
                        // tab. An index of -1, or the current tab's index, only closes the
                        // selector.
                        validateTabPart(false)
                        presenter.resetAppliedQuickFilters()
                        presenter.showTabAtIndex(index)
                    }
                    presenter.dashboardSelectionTabViewShown = false
                    removeTabSelectorView()
                }
            }
        }
    }

    /**
     * Makes the list and the refresh container transparent so the themed background behind them
     * shows. For an image background, the shared image is set up unless its transparency is
     * exactly the text "0", in which case it is torn down. Other background styles leave the
     * shared image as it is.
     */
    private fun updateDashboardListViewBackground() {
        swipeContainer.setBackgroundColor(Color.TRANSPARENT)
        recyclerView.setBackgroundColor(Color.TRANSPARENT)

        if (viewThemeModal.background.bgStyle is ImageBackgroundData) {
            val imageBackgroundData = viewThemeModal.background.bgStyle as ImageBackgroundData
            if (imageBackgroundData.transparency != "0"
            ) {
                // Initialize our shared dashboard background image
                ZDDashboardBgImageUtils.initializeDashboardBgImage(
                    presenter.dashboardID.toString(), imageBackgroundData,
                    presenter.workspaceID.toString(), presenter.orgId, presenter.isGallery, this@DashboardActivity
                )
            } else {
                ZDDashboardBgImageUtils.deInitializeDashboardBgImage()
            }
        }

        // The background view is recomposed from viewThemeModal and the shared image.
        findViewById<ComposeView>(R.id.dashboardListViewBackground)?.setContent {
            DashboardBackground()
        }
    }

    @Composable
    private fun TabSelectionButton() {
        AnimatedVisibility(
            visible = presenter.dashboardSelectionTabViewShown,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            val tabListState = rememberTabListState()
            // Rebuild the tab view whenever the selected tab changes
            key(presenter.currentSelectedTabIndex) {
                ZDTabbedDashboardTabView(
                    presenter.dashboard?.tabDetails ?: emptyList(),
                    presenter.currentSelectedTabIndex,
                    tabListState,
                    { presenter.isZDSubTabSwitcherVisible = true },
                    { selectedIndex ->
                        clearLayoutHeight()
                        if (presenter.dashboard?.tabDetails?.getOrNull(selectedIndex)?.tabID
                            != presenter.dashboard?.currentTabDetails?.tabID
                        ) {
                            swipeContainer.isRefreshing = true
                        }
                        presenter.showTabAtIndex(selectedIndex)
                    }
                )
            }
        }
    }

    /**
     * Phone tab switcher and the more popup. The switcher shows when the popup is hidden and the
     * tab list is requested, or whenever the sub-tab switcher flag is set, because && binds
     * tighter than ||. So with the popup open, the sub-tab flag still shows the switcher.
     */
    @Composable
    private fun MobileDashboardContent() {
        val tabbedViewVisible by remember {
            derivedStateOf {
                !presenter.moreViewState.isVisible && presenter.tabbedViewShown ||
                        presenter.isZDSubTabSwitcherVisible
            }
        }
        AnimatedVisibility(
            visible = tabbedViewVisible,
            modifier = Modifier,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            ZDMobileTabbedDashboardSwitcher(
                presenter.dashboard?.tabDetails ?: emptyList(),
                presenter.dashboard?.currentTabDetails,
                {
                    // Closing clears both flags that can show the switcher.
                    presenter.tabbedViewShown = false
                    presenter.isZDSubTabSwitcherVisible = false
                },
                { selectedIndex ->
                    clearLayoutHeight()
                    // The spinner starts only when the chosen tab's ID differs from the current
                    // one. Card heights are cleared before the presenter switches tabs.
                    if (presenter.dashboard?.tabDetails?.getOrNull(selectedIndex)?.tabID
                        != presenter.dashboard?.currentTabDetails?.tabID
                    ) {
                        swipeContainer.isRefreshing = true
                    }
                    presenter.showTabAtIndex(selectedIndex)
                }
            )
        }
        // Popup host that shows presenter.moreViewState and sends actions back to this activity.
        ZDGlobalPopUpContainer(presenter.moreViewState, this@DashboardActivity)
    }

    /** Shows the filter dialog for the filter at [position] unless one is already shown */

    private fun showDialog(position: Int, mFilter: Filter) {
        presenter.zdFilterData?.copyFilters?.getOrNull(position)?.let { filter ->
            val index = presenter.zdFilterData?.preAppliedFilters?.indexOfFirst {
                it.title == filter.title &&
                        it.ft == filter.ft &&
                        it.filterType == filter.filterType
            }
            var preAppliedFilter: Filter?
            if (index != -1 && index != null) {
                preAppliedFilter = presenter.zdFilterData?.preAppliedFilters?.getOrNull(index)
            } else {
                preAppliedFilter = null
            }
            presenter.filter = mFilter
            presenter.copyFilter = filter
            presenter.preAppliedfilter = preAppliedFilter

            val ft = supportFragmentManager.beginTransaction()
            val prev = supportFragmentManager.findFragmentByTag("filterDialog")
            if (prev == null) {
                val dialog: DialogFragment = when (mFilter.filterType) {
                    FilterType.DateRange -> DateRangeDialogHandler(presenter)
                    FilterType.Slider -> SliderDialogHandler(presenter)
                    else -> SelectionDialogHandler(presenter)
                }
                // Create and show the dialog.
                dialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    AppProperties.fullScreenDialogTheme
                )
                dialog.show(supportFragmentManager, "filterDialog")
            }
        }
    }

    /**
     * A startup failure ends in a non-cancelable alert whose only button finishes the activity. It
     * is skipped once the activity is finishing or destroyed.
     */
    private fun showStartupFailure() {
        if (isFinishing || isDestroyed) {
            return
        }
        AlertDialogBuilder(this).apply {
            setMessage(R.string.dashboards_unknownError)
            setPositiveButton(R.string.filterView_closeButton_text) { _, _ -> finish() }
            setCancelable(false)
        }.create().show()
    }

    /**
     * Runs on each start once the dashboard is ready. After 500 ms, the edit-mode value is
     * re-emitted on the UI thread, so its observers realign the edit box with cards that have been
     * laid out by then.
     */
    private fun startDashboardHandlers() {
        if (binding.dashboardRecyclerView.scrollX == 0) {
            recyclerView.scrollBy(0, -20)
        }
        recyclerView.postDelayed({ postDashboardHandlers() }, 500)
        presenter.viewOnStart()
    }

    private fun postDashboardHandlers() {
        runOnUiThread { reapplyLayoutEditMode() }
    }

    // Re-emits the current layout edit mode to its observers

    private fun reapplyLayoutEditMode() {
        // LiveData dispatches every setValue, even when the value is equal, so this reruns the
        // edit-mode observers without changing any state.
        presenter.layoutEditMode.value = presenter.layoutEditMode.value
    }

    private fun notifyCardChanged(cardPosition: Int) {
        newDashboardViewAdapter.notifyItemChanged(cardPosition)
    }

    private fun refreshDashboardViewProperties() {
        runOnUiThread { updateDashboardViewProperties() }
    }

    /**
     * Draws the themed background, using the shared image bitmap when there is one.
     * LaunchedEffect, keyed on the file, reloads the bitmap whenever the shared file changes;
     * until it loads, the image is null.
     */
    @Composable
    private fun DashboardBackground() {
        var backgroundImage by remember { mutableStateOf<ImageBitmap?>(null) }
        if (ZDDashboardBgImageUtils.shared != null) {
            val bgImageFile = ZDDashboardBgImageUtils.shared?.file
            // Reload the background image whenever the shared image file changes
            LaunchedEffect(bgImageFile) {
                backgroundImage = ZDDashboardBgImageUtils.shared?.getImageBitMap()
            }
        }
        ZDDashboardBgView(
            Modifier,
            0.dp,
            viewThemeModal.background.bgStyle,
            dashboardBg = backgroundImage
        )
    }

    /**
     * Syncs each visible grid card with interactive mode. For charts other than the expanded one,
     * it works out the highlight from the report-as-filters and the last selection, then clears it
     * or scrolls to it and draws a selection line. It sets chart touch, tooltip data and the
     * previous/next buttons per card, then rebinds the positions outside the visible range.
     */
    private fun updateInteractiveMode() {
        var firstVisiblePosition: Int? = null
        var lastPosition = 0
        for (childAt in recyclerView) {
            val childAdapterPosition = recyclerView.getChildAdapterPosition(childAt)
            // The first child seen sets firstVisiblePosition. Every child overwrites lastPosition,
            // so after the loop it holds the last child's position.
            if (firstVisiblePosition == null) {
                firstVisiblePosition = childAdapterPosition
            }
            val view = recyclerView.getChildViewHolder(childAt) as? DashboardHolderView
            val properties = presenter.dashboard?.reports?.getOrNull(childAdapterPosition)
            lastPosition = childAdapterPosition
            if (properties != null && view != null) {
                val chart = view.chartContainer?.chart
                if (chart != null) {
                    val expandedIndex = presenter.expandedIndex
                    // The expanded card keeps its own selection; all other cards work theirs out
                    // again.
                    if (expandedIndex == null || expandedIndex != childAdapterPosition) {
                        val utils = InterActiveModeUtils()
                        utils.setReportFilterProperty(presenter.reportAsFilters, properties)
                        utils.getHighlightEntry(chart, properties, presenter.lastSelected)
                        val entry = chart.lastSelectedEntries?.firstOrNull()
                        // When no entry matches, the line and highlight shapes are cleared and the
                        // chart is redrawn.
                        if (entry == null) {
                            presenter.removeLine(view)
                            chart.highlightShapes.clear()
                            chart.plotAffected()
                            chart.invalidate()
                        } else {
                            // The entry is scrolled to the centre over 500 ms before the line is
                            // drawn, so the line is placed at the final position.
                            ChartUtils.scrollToCenter(chart, entry, 500L) {
                                // Only line-like charts draw a selection line
                                if (listOf(DashboardsChartType.Line, DashboardsChartType.Area, DashboardsChartType.Scatter, DashboardsChartType.Bubble).contains(properties.metaChartType)) {
                                    presenter.updateLine(view, chart, chart.lastSelectedEntries)
                                } else {
                                    presenter.removeLine(view)
                                }
                                chart.plotAffected()
                                chart.invalidate()
                            }
                        }
                    }
                    // Touch is enabled only when interactive mode is on for this position and
                    // layout edit mode is off.
                    chart.isTouchEnabled = presenter.isInterActiveModeEnabled(childAdapterPosition) && presenter.layoutEditMode.value != true
                    // When not interactive, the tooltip gets the report's own data or default data
                    // worked out now, and the previous/next buttons are made invisible (4 is
                    // View.INVISIBLE).
                    if (!presenter.isInterActiveModeEnabled(childAdapterPosition)) {
                        val reportTooltipView = view.reportTooltipView
                        if (reportTooltipView != null) {
                            val toolTipData = properties.reportData?.chartData?.toolTipData
                            if (toolTipData != null) {
                                (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.tooltipData = toolTipData
                                (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.expandMode = presenter.isInterActiveModeEnabled(childAdapterPosition)
                            } else {
                                properties.reportData?.chartData?.defaultTooltipData = if (presenter.isInterActiveModeEnabled(childAdapterPosition)) tooltipUtils.updateTooltipData(chart, chart.lastSelectedEntries, properties, true) else tooltipUtils.updateUnExpandedTooltipData(chart, chart.lastSelectedEntries, properties)
                                (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.tooltipData = properties.reportData?.chartData?.defaultTooltipData ?: TooltipDataModel()
                                (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.expandMode = presenter.isInterActiveModeEnabled(childAdapterPosition)
                            }
                            reportTooltipView.adapter?.notifyDataSetChanged()
                        }
                        view.nextSelectionButton?.setVisibility(4)
                        view.prevSelectionButton?.setVisibility(4)
                    } else {
                        val reportTooltipView = view.reportTooltipView
                        if (reportTooltipView != null) {
                            val toolTipData = properties.reportData?.chartData?.toolTipData
                            if (toolTipData != null) {
                                // With entry selection on, the tooltip gets a border in the
                                // selection colour, and the previous/next buttons become visible
                                // (0 is View.VISIBLE) with night or day icons.
                                if (toolTipData.entrySelection) {
                                    reportTooltipView.background = DrawableUtils.getDrawable(1.0, toolTipData.entrySelectionColor, null, 3.0)
                                    val nextSelectionButton = view.nextSelectionButton
                                    if (nextSelectionButton != null) {
                                        val prevSelectionButton = view.prevSelectionButton
                                        if (prevSelectionButton != null) {
                                            nextSelectionButton.visibility = 0
                                            prevSelectionButton.visibility = 0
                                            val prevDrawable = if (AppProperties.isNightMode()) com.zoho.dashboards.R.drawable.preious_black else com.zoho.dashboards.R.drawable.preious_white
                                            val nextDrawable = if (AppProperties.isNightMode()) com.zoho.dashboards.R.drawable.next_black else com.zoho.dashboards.R.drawable.next_white
                                            prevSelectionButton.background = ContextCompat.getDrawable(prevSelectionButton.context, prevDrawable)
                                            nextSelectionButton.background = ContextCompat.getDrawable(prevSelectionButton.context, nextDrawable)
                                            // Dim the buttons at either end of the selectable entries
                                            val selectedIndex = toolTipData.selectedIndex
                                            // Previous dims only when selectedIndex is exactly 0.
                                            // Next dims once selectedIndex reaches the last entry:
                                            // with 5 entries, index 4 fails 4 < 4 and gets 0.25. A
                                            // null index counts as 0 for next and as not-first for
                                            // previous.
                                            prevSelectionButton.alpha = if (selectedIndex == null || selectedIndex != 0) 1.0f else 0.25f
                                            nextSelectionButton.alpha = if ((toolTipData.selectedIndex ?: 0) < toolTipData.prevTooltipEntries.size - 1) 1.0f else 0.25f
                                            // The two listener constructors differ only in the
                                            // order of the tooltip data and the chart, the same
                                            // orders in which onPreviousTooltipClicked and
                                            // onNextTooltipClicked take them.
                                            prevSelectionButton.setOnClickListener(ChartTooltipClickListener(toolTipData, chart, this, view, childAdapterPosition))
                                            nextSelectionButton.setOnClickListener(ChartTooltipClickListener(chart, toolTipData, this, view, childAdapterPosition))
                                        }
                                    }
                                } else {
                                    view.nextSelectionButton?.setVisibility(4)
                                    view.prevSelectionButton?.setVisibility(4)
                                    reportTooltipView.background = null
                                }
                                (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.tooltipData = toolTipData
                                (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.expandMode = true
                            } else {
                                view.nextSelectionButton?.setVisibility(4)
                                view.prevSelectionButton?.setVisibility(4)
                                // With no report tooltip data, expanded default data is worked out
                                // from the current selection and stored on the report before it is
                                // shown.
                                properties.reportData?.chartData?.defaultTooltipData = tooltipUtils.updateTooltipData(chart, chart.lastSelectedEntries, properties, true)
                                val tooltipDataModel = properties.reportData?.chartData?.defaultTooltipData
                                if (tooltipDataModel != null) {
                                    reportTooltipView.background = null
                                    (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.tooltipData = tooltipDataModel
                                    (reportTooltipView.adapter as? DashboardTooltipViewAdapter)?.expandMode = true
                                }
                            }
                            childAt.invalidate()
                            reportTooltipView.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Refresh the items after the last visible one
        lastPosition++
        val adapter = recyclerView.getAdapter()
        // With visible positions 3 to 6 out of 10 items, lastPosition becomes 7, so positions 7, 8
        // and 9 are rebound, then 0, 1 and 2. Rebinding lets off-screen cards pick up the same
        // interactive state when they are shown.
        if (lastPosition < (adapter?.getItemCount() ?: 0)) {
            val itemCount = recyclerView.getAdapter()?.getItemCount() ?: 0
            while (lastPosition < itemCount) {
                recyclerView.getAdapter()?.notifyItemChanged(lastPosition)
                lastPosition = lastPosition + 1
            }
        }
        // Refresh the items before the first visible one
        if (firstVisiblePosition != null && firstVisiblePosition > 0) {
            for (n in 0 until firstVisiblePosition) {
                recyclerView.getAdapter()?.notifyItemChanged(n)
            }
        }
    }

    /**
     * Delete leaves the screen through the back dispatcher. Favourite flips the local flag, true
     * to false and false to true; without a dashboard nothing changes.
     */
    override fun actionCompleteCallback(option: ZDGlobalMoreViewOption, listDataType: ListDataType) {
        if (option == ZDGlobalMoreViewOption.DeleteSection) {
            onBackPressedDispatcher.onBackPressed()
        } else if (option == ZDGlobalMoreViewOption.FavouriteSection) {
            presenter.dashboard?.isFavorite = presenter.dashboard?.isFavorite == false
        }

    }

    /**
     * The shared handler runs first, and only options it leaves unhandled reach the when block.
     * The method returns true in every case.
     */
    override fun onClick(
        listDataModal: ListDataModal,
        option: ZDGlobalMoreViewOption,
        context: Context?
    ): Boolean {
        if(!super<ZDGlobalMoreViewActions>.onClick(listDataModal, option, context)){
            when(option){
                // Refresh repeats the pull-to-refresh steps and also hides the popup. In web mode
                // it then reloads the page and returns.
                ZDGlobalMoreViewOption.RefreshSection ->{
                    ZDEvents.addEvent(ZD_Dashboards_View.Refresh)
                    presenter.resetInterActiveMode(false)
                    presenter.filterViewShown = true
                    filterTapped(null)
                    clearHtmlFileCache()
                    presenter.getDashboardMetaData()
                    dashboardViewAdapter.animate = true
                    swipeContainer.isRefreshing = presenter.refreshInProgress
                    swipeContainer.isEnabled = false
                    removeMoreView()
                    if(presenter.showAsWebView){
                        loadWebView()
                        return true
                    }
                }
                ZDGlobalMoreViewOption.ExportSection ->{
                    // For tabbed dashboards, export the currently selected tab
                    if (presenter.dashboard?.tabbedDashboard == true) {
                        // The export target's entity is changed in place to the current tab's ID
                        // and name. A tab ID that is not a number leaves the ID as it was.
                        listDataModal.dashboardModal?.dashboardEntity?.let { dashboardEntity ->
                            presenter.dashboard?.currentTabDetails?.tabID?.toLongOrNull()?.let {
                                dashboardEntity.id = it
                            }
                            presenter.dashboard?.currentTabDetails?.tabName?.let {
                                dashboardEntity.name = it
                            }
                        }
                    }
                    ZDAppRouter.openExportView(this,
                        listDataModal = listDataModal,
                        filterJson = presenter.filterJson
                    ).also {
                        removeMoreView()
                    }
                    return true
                }
                ZDGlobalMoreViewOption.MoveToFolderSection ->{
                    moveToFolderView(listDataModal)
                    return true
                }
                ZDGlobalMoreViewOption.ShareSection ->{
                    ZDEvents.addEvent(ZD_Dashboards_View.Share)
                    // The share panel opens once, with arguments from the loaded dashboard. The
                    // popup closes whether or not a panel was already open.
                    if (supportFragmentManager.findFragmentByTag("ShareFragment") == null) {
                        val bundle = Bundle()
                        bundle.putString("dashboardId", presenter.dashboard?.id)
                        bundle.putString("workspaceId", presenter.dashboard?.wid)
                        bundle.putString("orgId", presenter.dashboard?.orgId.toString())
                        bundle.putString("name", presenter.dashboard?.name)
                        val shareFragment: Fragment = ShareViewFragment()
                        shareFragment.arguments = bundle
                        val ft = supportFragmentManager.beginTransaction()
                        ft.addToBackStack("ShareFragment")
                        ft.add(R.id.shareLayout, shareFragment, "ShareFragment")
                        ft.commit()
                    }
                    removeMoreView()
                }
                ZDGlobalMoreViewOption.CommentSection ->{
                    openCommentFragment(null)
                    removeMoreView()
                }
                else -> {}
            }
        }
        return true
    }

    /**
     * Keeps the edit box over its card while the list scrolls. A scroll of dy 30 lowers topMargin
     * by 30, moving the box up with the content.
     */
    override fun moveResizeView(offset: Int) {
        val layoutParams = layoutEditView.layoutParams as? ConstraintLayout.LayoutParams ?:  return
        layoutParams.topMargin -= offset
        layoutEditView.layoutParams = layoutParams
    }

    /**
     * Bottom handles grow the height by the drag. Top handles invert the drag and shift topMargin
     * by the growth, so the bottom edge stays fixed. At height 400, dragging up by 20 (value -20)
     * gives 420 and moves topMargin up by 20.
     */
    override fun heightResize(value: Float, reSizerPosition: ReSizerPosition) {
        val layoutParams = layoutEditView.layoutParams as? ConstraintLayout.LayoutParams ?:  return
        var height = layoutParams.height + value
        if (reSizerPosition == ReSizerPosition.TopLeft || reSizerPosition == ReSizerPosition.TopRight || reSizerPosition == ReSizerPosition.Top) {
            height = layoutParams.height - value
            layoutParams.topMargin -= (height.toInt() - layoutParams.height)
        }
        layoutParams.height = height.toInt()
        layoutEditView.layoutParams = layoutParams
    }

    /**
     * Opens the move-to-folder screen for the item's workspace and org, then closes the popup.
     */
    override fun moveToFolderView(listViewDataModal: ListDataModal) {
        val workspaceInfo = WorkspaceInfo(listViewDataModal.workspaceId, listViewDataModal.orgId, false)
        ZDAppRouter.openMoveToFolderView(this, workspaceInfo, listViewDataModal)
        removeMoreView()
    }

    /**
     * Hook for subclasses, called from the first startup callback before
     * initializeDashboardActivity runs.
     */
    open fun configureBeforeDashboardSetup() {}


    /**
     * Filters are cleared on finish only once the dashboard is initialized; before that, finish
     * only closes the activity.
     */
    override fun finish() {
        super.finish()
        if (dashboardReady) {
            presenter.clearAllFilters()
        }
    }


    /**
     * Before the dashboard is ready, Back only finishes, without reaching the superclass's back
     * handling.
     */
    override fun onBackPressed() { if (!dashboardReady) { finish(); return }
        super.onBackPressed() }

    /**
     * frameworkRestoreState chooses the bundle the framework restores from, given whether
     * AppDelegate is initialized, and that bundle is also held in pendingSavedState. A plain
     * spinner is the content until initializeDashboardActivity replaces it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val restoredSavedInstanceState = frameworkRestoreState(
            savedState = savedInstanceState,
            delegateInitialized = AppDelegate.isInitialized()
        )
        super.onCreate(restoredSavedInstanceState)
        pendingSavedState = restoredSavedInstanceState
        val loading = FrameLayout(this).apply {
            addView(ProgressBar(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            })
        }
        setContentView(loading)

        // The coroutine runs in the lifecycle scope, which cancels it if the activity is destroyed
        // first. The application must implement LegacyStartupReady; otherwise the failure alert
        // appears.
        lifecycle.coroutineScope.launch {
            val startupReady = application as? LegacyStartupReady
            if (startupReady == null) {
                showStartupFailure()
                return@launch
            }
            // runDashboardAfterStartup receives the original bundle and passes a resolved bundle
            // to the second callback.
            val result = runDashboardAfterStartup(
                startupReady,
                savedInstanceState,
                {
                    // Marks startup ready so onThemeChange can proceed, runs the subclass hook,
                    // and then replays any theme change that arrived early.
                    this@DashboardActivity.startupReady = true
                    configureBeforeDashboardSetup()
                    if (deferredThemeChange) {
                        onThemeChange()
                    }
                },
                { resolvedSavedInstanceState ->
                    initializeDashboardActivity(resolvedSavedInstanceState)
                    dashboardReady = true
                    pendingSavedState = null
                    // Startup may finish after the activity has already started or resumed, so
                    // those callbacks found dashboardReady false. Their work is replayed here to
                    // match the current lifecycle state.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        AppDelegate.currentActivity = this@DashboardActivity
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        startDashboardHandlers()
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        resumeDashboardHandlers()
                    }
                }
            )
            // A failed result shows the same non-cancelable alert as a missing startup interface.
            if (result.isFailure) {
                showStartupFailure()
            }
        }
    }


    /**
     * Does nothing extra before initialization. Otherwise it leaves edit mode (posted, so
     * observers see it later), replaces presenter.view because the presenter outlives this
     * activity, clears report configs, prepares the layout again and removes the scroll listeners.
     */
    open override fun onDestroy() {
        super.onDestroy()
        if(dashboardReady){
            presenter.layoutEditModeForIndex = null
            presenter.layoutEditMode.postValue(false)
            presenter.view = DashboardViewOnDestroy()
            (presenter.dashboard?.reports ?: arrayListOf<ReportProperties>()).forEach {
                it.reportConfig = null
            }
            presenter.dashboard?.prepareLayoutForReports()
            recyclerView.clearOnScrollListeners()
            // Cache and background image are cleared only when the activity is finishing; a
            // recreation keeps them.
            if (isFinishing) {
                clearHtmlFileCache()
                ZDDashboardBgImageUtils.deInitializeDashboardBgImage()
            }
        }
    }

    /**
     * Before the dashboard is ready, the startup callback runs startDashboardHandlers instead.
     */
    override fun onStart() {
        super.onStart()
        if (dashboardReady) {
            startDashboardHandlers()
        }
    }

    override fun onTrashOptionClick(trashItem: TrashItemsDataModel) {
        super<ZDGlobalMoreViewActions>.onTrashOptionClick(trashItem)
    }

    override fun onSortClick(option: ZDGlobalMoreViewOption) {
        super<ZDGlobalMoreViewActions>.onSortClick(option)
    }

    override fun openCreateFolderView(modal: ListDataModal) {
        super.openCreateFolderView(modal)
    }

    override fun openRenameView(modal: ListDataModal) {
        super.openRenameView(modal)
    }

    override fun onResume() {
        super.onResume()
        if (dashboardReady) {
            resumeDashboardHandlers()
        }
    }

    /**
     * Restart is ignored until the dashboard is ready. When the app flags a reload, cached HTML is
     * cleared too.
     */
    override fun onRestart() {
        super.onRestart()
        if (!dashboardReady) return
        presenter.viewOnRestart()
        if (AppProperties.isDashboardReloadNeeded) {
            clearHtmlFileCache()
        }
    }

    /**
     * A theme change before startup is only recorded, and the startup callback calls this method
     * again. After startup, the base theme handling runs, pivots are refreshed and cached HTML is
     * cleared.
     */
    override fun onThemeChange() {
        if (!startupReady) {
            deferredThemeChange = true
            return
        }
        deferredThemeChange = false
        super.onThemeChange()
        presenter.refreshPivots()
        clearHtmlFileCache()
    }

    /** Shows or hides the inline tab strip, as validateErrorView(isShow) does its view; a loaded tabbed dashboard shows it again. */
    private fun validateTabPart(isShow: Boolean) {
        zdTabbedDashboardTabView.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Collapses the tab list to zero height with a ChangeBounds animation, restores the z order of
     * the toolbar and the icon, and resets the drop-down icon for the night or day theme.
     */
    fun removeTabSelectorView() {
        presenter.tabbedViewShown = false
        toolbar.z = 0f
        tabbedDashboardIcon.z = 0f
       tabbedDashboardIcon.setBackgroundResource(if (AppProperties.isNightMode())
            R.drawable.drill_list_down_white else R.drawable.drill_list_down_black)
        TransitionManager.beginDelayedTransition(tabListView, androidx.transition.TransitionSet().apply { addTransition(ChangeBounds()) })
        val params = tabListView.layoutParams
        params.height = 0
        tabListView.layoutParams = params
    }

    /**
     * Only raises the flag; MobileDashboardContent shows the switcher from it.
     */
    fun showTabbedDashboardList() {
        presenter.tabbedViewShown =  true
    }

    /**
     * Before the dashboard is ready, the pending bundle is copied forward so a second recreation
     * still restores the original state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!dashboardReady) {
            pendingSavedState?.let { outState.putAll(it) }
            return
        }

        presenter.dashboard?.let {
            it.id?.toLongOrNull()?.let { outState.putLong("dashboardId", it) }
        }
        outState.putParcelable("layout", recyclerView.layoutManager?.onSaveInstanceState())
        // With the web-layout adapter attached, the cast fails and false is saved.
        outState.putBoolean("adapterAnimate", (recyclerView.adapter as? DashboardViewAdapter)?.animate ?: false)
        outState.putBoolean("showmoredialog", presenter.moreViewShown)
        outState.putBoolean("showTabbedListView", presenter.tabbedViewShown)
        outState.putInt("orientation", resources.configuration.orientation)
        if (captureOptions.visibility == View.VISIBLE) {
            outState.putBoolean("captureOptions", true)
        }
        // -1 marks edit mode as off. In edit mode with no index, no key is written.
        if (presenter.layoutEditMode.value == true) {
            presenter.layoutEditModeForIndex?.let { outState.putInt("layoutEditModeFor", it) }
        } else {
            outState.putInt("layoutEditModeFor", -1)
        }
    }

    /**
     * Replaces anything in the interactive frame with a newly inflated interaction view and a new
     * handler built from the card's layout, report and screen position, then loads it.
     */
    fun showDashboardInteractivePopup(
        layout: DashWebLayoutItemInfo,
        mode: ZDInteractiveViewHandler.Mode,
        reportProperties: ReportProperties,
        screenLocation: IntArray,
        zdCardPosition: CardPosition?,
        unitLength: Double,
        itemIndexPosition: Int
    ) {
        val frameLayout = binding.interactiveFrame
        frameLayout.removeAllViews()
        val interactionView = DashboardInteractionViewBinding
            .inflate(layoutInflater, frameLayout, true)
        zdInteractiveViewHandler = ZDInteractiveViewHandler(
            binding = interactionView,
            mode = mode,
            layout = layout,
            reportProperties = reportProperties,
            screenLocation = screenLocation,
            zdCardPosition = zdCardPosition,
            unitLength = unitLength,
            provider = newDashboardViewAdapter.provider,
            itemIndexPosition = itemIndexPosition,
           onHideCallBack = {}
        )
        zdInteractiveViewHandler?.setupAndLoadView()
    }

    override fun updateCard(configId: Long, reloadRequired: Boolean) {
        val dashboardLayoutList = newDashboardViewAdapter.provider.dashboardWebLayoutList
        // Finds the card by config ID in the provider's layout list. indexOfFirst gives -1 when
        // nothing matches, which equals NO_POSITION. The notify is posted to run after the current
        // message.
        val index = dashboardLayoutList.indexOfFirst { it.configId == configId.toString() }
        if (index != RecyclerView.NO_POSITION) {
            recyclerView.post {
                newDashboardViewAdapter.notifyItemChanged(index)
            }
        }

    }

    /**
     * Converts the edit box size into grid units and writes only the changed dimensions into the
     * edited report. A 540 px wide box with a 90 px unit width becomes 6.0.
     */
    override fun updateDashboardLayoutProperties(
        isWidthUpdate: Boolean,
        isHeightUpdate: Boolean
    ) {
        // updating dashboard properties
        val layoutParams = layoutEditView.layoutParams
        val currentEditViewWidth = layoutParams.width.toDouble() / dashboardViewAdapter.getUnitWidth()
        val currentEditViewHeight = layoutParams.height.toDouble() / dashboardViewAdapter.getUnitHeight()
        val layoutEditModeForIndex = presenter.layoutEditModeForIndex
        if (layoutEditModeForIndex != null) {
            presenter.dashboard?.let {
                it.reports?.getOrNull(layoutEditModeForIndex)?.let { report ->
                    val itemWidth = report.getWidth()
                    val itemHeight = report.getHeight()
                    if (isWidthUpdate) {
                        report.setWidth(currentEditViewWidth.toDouble())
                    }
                    if (isHeightUpdate) {
                        report.setHeight(currentEditViewHeight.toDouble())
                    }
                    // If either size changed, the card is rebound and the box is realigned 500 ms
                    // later, once the new size has had time to lay out. Otherwise the box is
                    // realigned at once.
                    if (itemWidth != report.getWidth() || itemHeight != report.getHeight()) {
                        recyclerView.adapter?.notifyItemChanged(layoutEditModeForIndex)
                        recyclerView.postDelayed( {
                            updateDashboardViewProperties()
                        }, 500)
                    } else {
                        updateDashboardViewProperties()
                    }
                }
            }
        }
    }

    /**
     * Syncs edit mode with the list. Pull-to-refresh is off while editing, the drag helper is
     * attached or detached, the edit box is aligned to the edited card, and chart touch is enabled
     * only outside edit mode when the expanded card is interactive.
     */
    override fun updateDashboardViewProperties() {

        swipeContainer.isEnabled = presenter.layoutEditMode.value != true
        if (presenter.layoutEditMode.value == true) {
            itemTouchHelper.attachToRecyclerView(recyclerView)
        } else
            itemTouchHelper.attachToRecyclerView(null)
        for (view in recyclerView.iterator()) {
            val holder = recyclerView.getChildViewHolder(view)
            if (holder is DashboardHolderView) {
                if (presenter.layoutEditMode.value == true) {
                    if(holder.adapterPosition == presenter.layoutEditModeForIndex) {
                        val layoutParam = layoutEditView.layoutParams
                        val boxViewParam = layoutParam as? ConstraintLayout.LayoutParams
                        // A card partly above the top is scrolled fully into view by its negative
                        // y before the box copies its position and size.
                        if(holder.itemView.y<0)
                        recyclerView.scrollBy(0, holder.itemView.y.toInt())
                        boxViewParam?.marginStart = holder.itemView.x.toInt()
                        boxViewParam?.topMargin = holder.itemView.y.toInt()
                        boxViewParam?.width = holder.itemView.width
                        boxViewParam?.height = holder.itemView.height
                        layoutEditView.layoutParams = boxViewParam
                            updateEditViewProperties(boxViewParam)
                    }
                }

                holder.chartView?.setTouchEnabled(
                            presenter.layoutEditMode.value != true
                            && presenter.isInterActiveModeEnabled(presenter.expandedIndex) == true
                )
            }
        }
    }

    /**
     * Hides the box and all handles. With params, it then shows the box and picks handles; without
     * params, it clears each grid card's background.
     */
    override fun updateEditViewProperties(editViewParams: EditViewParams?) {
        layoutEditView.visibility = View.INVISIBLE
        resizeTopLeft.visibility = View.INVISIBLE
        resizeTop.visibility = View.INVISIBLE
        resizeTopRight.visibility = View.INVISIBLE
        resizeRight.visibility = View.INVISIBLE
        resizeBottomRight.visibility = View.INVISIBLE
        resizeBottom.visibility = View.INVISIBLE
        resizeBottomLeft.visibility = View.INVISIBLE
        resizeLeft.visibility = View.INVISIBLE



        if (editViewParams != null) {
            layoutEditView.visibility = View.VISIBLE


            (recyclerView.layoutManager as? MyLayoutManager).let {
                // Cards in the last row, except index 0, get the top handle instead of the bottom
                // one. With a layout manager other than MyLayoutManager, the bottom handle is
                // used.
                if (it?.lastRowIndices?.contains(presenter.layoutEditModeForIndex ?: -1) == true && presenter.layoutEditModeForIndex != 0) {
                    resizeTop.visibility = View.VISIBLE
                    // Left-side handles are used when less than 50 px remains to the right and
                    // more than 50 px lies to the left. A 1080 px list with a card at margin 540
                    // and width 500 leaves 40 px, so the left handles show.
                    if (recyclerView.width - editViewParams.marginStart - editViewParams.width < 50 && editViewParams.marginStart > 50) {
                        resizeTopLeft.visibility = View.VISIBLE
                        resizeLeft.visibility = View.VISIBLE
                    } else {
                        resizeTopRight.visibility = View.VISIBLE
                        resizeRight.visibility = View.VISIBLE
                    }
                    return@let
                }
                resizeBottom.visibility = View.VISIBLE
                if (recyclerView.width - editViewParams.marginStart - editViewParams.width < 50 && editViewParams.marginStart > 50) {
                    resizeBottomLeft.visibility = View.VISIBLE
                    resizeLeft.visibility = View.VISIBLE
                } else {
                    resizeBottomRight.visibility = View.VISIBLE
                    resizeRight.visibility = View.VISIBLE
                }

            }

            // Handles are removed where the size list for the orientation and card kind has a
            // single value that the card already has. For example, one allowed portrait width
            // equal to the card's width hides the left, right and corner handles. Special widgets
            // also lose them when their size is 0.
            presenter.layoutEditModeForIndex?.let {
                presenter.dashboard?.reports?.getOrNull(it)?.let { reportProperties ->


                    if (AppDelegate.isLandscape || AppProperties.deviceType == DeviceType.LargeTablets) {
                        if (reportProperties.metaChartType.isTexCard) {
                            if (AppProperties.possibleLandscapeTextCardWidths.count() == 1) {
                                if (reportProperties.getWidth() == AppProperties.possibleLandscapeTextCardWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possibleLandscapeTextCardHeights.count() == 1) {
                                if (reportProperties.getHeight() == AppProperties.possibleLandscapeTextCardHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else if (reportProperties.isSpecialWidget) {
                            if (AppProperties.possibleLandscapeSpecialWidgetWidths.count() == 1) {
                                if (reportProperties.getWidth() == AppProperties.possibleLandscapeSpecialWidgetWidths.singleOrNull() || reportProperties.getWidth() == 0) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possibleLandscapeSpecialWidgetHeight.count() == 1) {
                                if (reportProperties.getHeight() == AppProperties.possibleLandscapeSpecialWidgetHeight.singleOrNull() || reportProperties.getHeight() == 0) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else {
                            if (AppProperties.possibleLandscapeWidths.count() == 1) {
                                if (reportProperties.getWidth() == AppProperties.possibleLandscapeWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possibleLandscapeHeights.count() == 1) {
                                if (reportProperties.getHeight() == AppProperties.possibleLandscapeHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        }
                    } else {
                        if (reportProperties.metaChartType.isTexCard) {
                            if (AppProperties.possiblePortraitTextCardWidths.count() == 1) {
                                if (reportProperties.getWidth() == AppProperties.possiblePortraitTextCardWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possiblePortraitTextCardHeights.count() == 1) {
                                if (reportProperties.getHeight() == AppProperties.possiblePortraitTextCardHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else if (reportProperties.isSpecialWidget) {
                            if (AppProperties.possiblePortraitSpecialWidgetWidths.count() == 1) {
                                if (reportProperties.getWidth() == AppProperties.possiblePortraitSpecialWidgetWidths.singleOrNull() || reportProperties.getWidth() == 0) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possiblePortraitSpecialWidgetHeight.count() == 1) {
                                if (reportProperties.getHeight() == AppProperties.possiblePortraitSpecialWidgetHeight.singleOrNull() || reportProperties.getHeight() == 0) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else {
                            if (AppProperties.possiblePortraitWidths.count() == 1) {
                                if (reportProperties.getWidth() == AppProperties.possiblePortraitWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possiblePortraitHeights.count() == 1) {
                                if (reportProperties.getHeight() == AppProperties.possiblePortraitHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // Without params, no grid card keeps a highlighted background.
            recyclerView.children.forEach { view ->
                (recyclerView.getChildViewHolder(view) as? DashboardHolderView)?.rootView?.background = null
            }
        }
    }

    /**
     * Rebuilds the filter bar content and refreshes the toolbar. With filters present, the bar is
     * set to hidden and then toggled open, except in landscape, where validateActionBar shows the
     * toolbar filter icon instead.
     */
    override fun updateQuickFilterView() {
        validateActionBar()
        val filterData: ArrayList<Filter> = presenter.zdFilterData.filters ?: arrayListOf()
        quickFilterView.setContent {
            quickFilterView(this@DashboardActivity, filterData)
        }

        // Listener handed to filterTapped when the quick filters are shown
        class FilterListener : TransitionListenerAdapter()

        if (filterData.isNotEmpty()) {
            presenter.filterViewShown = false
            if (!AppDelegate.isLandscape()) {
                filterTapped(FilterListener())
            }
        }
    }

    /**
     * Rebuilds the toolbar for the current mode. Screenshot mode shows refresh, cancel and capture
     * controls, and refresh and cancel both close the screen. Otherwise it resets icons,
     * visibility and tab controls for the normal or layout-edit state and attaches the click
     * handlers.
     */
    override fun validateActionBar() {
        // The back button starts hidden; only normal, non-edit mode shows it again.
        navigationBack.visibility = GONE
        navigationBack.setBackgroundResource(if (AppProperties.isNightMode()) R.drawable.back_bhite
        else R.drawable.back_black)
        navigationBack.setOnClickListener {
            finish()
        }
        if (presenter.screenshotFeature) {
            val refreshIconID = if (AppProperties.isNightMode()) R.drawable.refresh_white
            else R.drawable.refresh_black
            recyclerViewRefresh.visibility = VISIBLE
            recyclerViewRefresh.setBackgroundResource(refreshIconID)
            captureImage.visibility = VISIBLE
            cancel.visibility = VISIBLE

            cancel.setOnClickListener {
                finish()
            }

            captureImage.setContent {
                ActionBarShareIcon()
            }

            recyclerViewRefresh.setOnClickListener {
                finish()
            }

            captureOptions.setContent {
                // The capture options row (download / share) the companion states for this view.
                captureOptionsContent(this@DashboardActivity)
            }
        } else {
            filter.visibility = GONE
            more.visibility = GONE
            done.visibility = GONE
            cancel.visibility = GONE
            tabbedDashboardIcon.visibility = GONE
            zdTabbedDashboardTabView?.visibility = GONE
            presenter.dashboardSelectionTabViewShown = false
            title.setOnClickListener { }

            // Uses the same title rule as setObserversLambda77: phones prefer the current tab's
            // name.
            title.text = if (!isLargeScreen()) presenter.dashboard?.currentTabDetails?.tabName ?: presenter.dashboard?.name ?: ""
            else presenter.dashboard?.name ?: ""
            if (presenter.layoutEditMode.value == true) {
                title.visibility = INVISIBLE
                cancel.visibility = VISIBLE
                comment.visibility = INVISIBLE
                done.visibility = VISIBLE
            } else {
                title.visibility = VISIBLE
                val filterID = if (AppProperties.isNightMode()) R.drawable.filter_white
                else R.drawable.filter_black
                filter.setBackgroundResource(filterID)
                val filterCount = presenter.zdFilterData.filters?.size ?: 0
                // The filter icon shows only in landscape, with at least one filter, and not in
                // web mode.
                filter.visibility = if (filterCount == 0 || !(AppDelegate.isLandscape()) || presenter.showAsWebView) GONE else VISIBLE
                val moreID = if (AppProperties.isNightMode()) R.drawable.more_icon_white
                else R.drawable.more_icon_black
                more.setBackgroundResource(moreID)
                more.visibility = if (presenter.isGallery) View.GONE else View.VISIBLE
                navigationBack.visibility = View.VISIBLE
                val drillIconID = if (AppProperties.isNightMode()) R.drawable.drill_list_down_white
                else R.drawable.drill_list_down_black
                tabbedDashboardIcon.setBackgroundResource(drillIconID)
                if (presenter.dashboard?.tabbedDashboard == true) {
                    if (isLargeScreen()) {
                        zdTabbedDashboardTabView?.visibility = VISIBLE
                        presenter.dashboardSelectionTabViewShown = true
                    } else {
                        tabbedDashboardIcon.visibility = VISIBLE
                    }
                }
                title.setOnClickListener {
                    onTabbedDashboardClicked(this@DashboardActivity, title)
                }
                tabbedDashboardIcon.setOnClickListener {
                    onTabbedDashboardClicked(this@DashboardActivity, tabbedDashboardIcon)
                }
            }

            // A disabled comment icon is dimmed and gets no click listener here.
            if (presenter.shouldDisableCommentIcon) {
                comment.alpha = 0.5f
            } else {
                comment.setOnClickListener {
                    onCommentClicked(this@DashboardActivity, comment)
                }
            }
            // Cancel leaves edit mode through onLayoutEditToggled, resets the edit flow and sets
            // layoutEditMode to false.
            cancel.setOnClickListener {
                onLayoutEditToggled(this@DashboardActivity, cancel)
                LayoutEditInformationFlow.resetFlowInfo()
                presenter.layoutEditMode.value = false
                binding.root.refreshDrawableState()
            }
            done.setOnClickListener {
                onLayoutUpdateClicked(this@DashboardActivity, done)
            }
            filter.setOnClickListener {
                handleFilterTap(this@DashboardActivity, filter)
            }
            more.setOnClickListener {
                onMoreClicked(this@DashboardActivity, more)
            }
            navigationBack.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * The empty state checks the web layouts or the reports, matching the adapter in use, and a
     * missing dashboard does not count as empty. Web mode never shows the overlay.
     */
    override fun validateErrorView() {
        val errorLayout = binding.errorLayout
        recyclerView.visibility = VISIBLE
        val isEmptyState = if (presenter.isDashboardWebLayoutEnabled) presenter.dashboard?.getWebLayouts()?.isEmpty() == true
        else presenter.dashboard?.reports?.isEmpty() == true
        if (isEmptyState && !presenter.showAsWebView) {
            errorLayout.commonCompose.setContent {
                errorViewContent(this@DashboardActivity, isEmptyState)
            }
        } else {
            errorLayout.commonCompose.setContent { }
        }
    }

    /**
     * Mirrors heightResize on the horizontal axis: left handles keep the right edge fixed by
     * moving marginStart. At width 300, dragging left by 25 (value -25) gives 325 and lowers
     * marginStart by 25.
     */
    override fun widthResize(value: Float, reSizerPosition: ReSizerPosition) {
        // Only ConstraintLayout params are resized; any other type leaves the view untouched.
        val params = layoutEditView.layoutParams as? ConstraintLayout.LayoutParams ?: return

        val resizedWidth = if (reSizerPosition == ReSizerPosition.TopLeft || reSizerPosition == ReSizerPosition.BottomLeft || reSizerPosition == ReSizerPosition.Left) {
            params.marginStart -= ((params.width - value).toInt() - params.width)
            (params.width - value).toInt()
        } else (params.width + value).toInt()

        params.width = resizedWidth
        layoutEditView.layoutParams = params
    }

    /**
     * Keeps presenter.isInScrollState in step with the list and passes each vertical scroll to the
     * resize delegate.
     */
    class CustomScrollListener(
        private val presenter: DashboardPresenter,
        private val layoutEditDelegate: DashboardViewResizeProtocol?
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    presenter.isInScrollState.value = true
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    // When the list comes to rest, an anchor offset within 8 px of zero counts as
                    // not scrolling, and a larger offset counts as scrolling, as any drag does.
                    // Layout managers other than MyLayoutManager give 0.
                    val scrolledFarValue =
                        abs((recyclerView.layoutManager as? MyLayoutManager)?.anchorOffset
                            ?: 0)
                    if (scrolledFarValue <= 8) {
                        presenter.isInScrollState.value = false
                    } else {
                        presenter.isInScrollState.value = true
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            layoutEditDelegate?.moveResizeView(dy)
        }
    }

    /**
     * Touch listener for the left and right handles. With a down at rawX 100 and moves to 110 and
     * 115, the delegate receives +10 and then +5, because the baseline resets after each move.
     * Actions other than down, move and up are not consumed.
     */
    class LayoutWidthChangeListener(
        private val reSizerPosition: ReSizerPosition,
        private val resizeDelegate: DashboardViewResizeProtocol
    ) :
        View.OnTouchListener {
        private var initialX: Float = 0.0f

        // Forwards the horizontal drag since the last event to the resize delegate
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> v?.let { initialX = event.rawX }
                MotionEvent.ACTION_MOVE -> {
                    resizeDelegate.widthResize(event.rawX - initialX, reSizerPosition)
                    v?.let {
                        initialX = event.rawX
                    }
                }
                // Release performs the click for accessibility and commits only the width, in
                // units.
                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                    resizeDelegate.updateDashboardLayoutProperties(true, false)
                }
                else -> return false
            }
            return true
        }
    }

    /**
     * Vertical version of the width listener, for the top and bottom handles; release commits only
     * the height.
     */
    class LayoutHeightChangeListener(
        private val reSizerPosition: ReSizerPosition,
        private val resizeDelegate: DashboardViewResizeProtocol
    ) :
        View.OnTouchListener {
        private var initialY: Float = 0.0f

        // Forwards the vertical drag since the last event to the resize delegate
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> v?.let { initialY = event.rawY }
                MotionEvent.ACTION_MOVE -> {
                    resizeDelegate.heightResize(event.rawY - initialY, reSizerPosition)
                    v?.let {
                        initialY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                    resizeDelegate.updateDashboardLayoutProperties(false, true)
                }
                else -> return false
            }
            return true
        }

    }

    /**
     * Corner version. Each move sends both deltas, width first, and release commits both
     * dimensions.
     */
    class LayoutWidthHeightChangeListener(
        private val reSizerPosition: ReSizerPosition,
        private val resizeDelegate: DashboardViewResizeProtocol
    ) :
        View.OnTouchListener {
        private var initialY: Float = 0.0f
        private var initialX: Float = 0.0f

        // Forwards the horizontal and vertical drag since the last event to the resize delegate
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> v?.let {
                    initialX = event.rawX
                    initialY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    resizeDelegate.widthResize(event.rawX - initialX, reSizerPosition)
                    resizeDelegate.heightResize(event.rawY - initialY, reSizerPosition)
                    v?.let {
                        initialX = event.rawX
                        initialY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v?.performClick()
                    resizeDelegate.updateDashboardLayoutProperties(true, true)
                }
                else -> return false
            }
            return true
        }

    }
}
