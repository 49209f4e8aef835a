package com.zoho.dashboards.dashboardView.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.LegacyStartupReady
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.common.frameworkRestoreState
import com.zoho.dashboards.components.ZDDashboardBgImageUtils
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import com.zoho.dashboards.shareview.views.ShareViewFragment
import kotlinx.coroutines.launch
import unnamed.WorkspaceInfo

open class DashboardActivity : BaseActivity(), DashboardViewProtocol, DashboardViewResizeProtocol,
    ZDGlobalMoreViewActions, FolderMoreOptionAction {
    /**
     * The lazy value is not synchronized, so it has to be first read on a single thread.
     */
    private val presenterDelegate = lazy(LazyThreadSafetyMode.NONE) { DashboardPresenter(this) }
    val presenter: DashboardPresenter get() = presenterDelegate.value
    private lateinit var recyclerView: RecyclerView
    lateinit var toolbar: Toolbar
    private lateinit var layoutEditView: ConstraintLayout
    private lateinit var swipeContainer: SwipeRefreshLayout

    private lateinit var dashboardViewAdapter: DashboardViewAdapter
    lateinit var title: TextView
    lateinit var comment: Button
    lateinit var done: TextView
    lateinit var cancel: TextView
    lateinit var filter: Button
    lateinit var tabbedDashboardIcon: ImageView
    lateinit var navigationBack: Button
    var dashboardPreviewMode = false

    override fun actionCompleteCallback(option: ZDGlobalMoreViewOption, listDataType: ListDataType) {
        if (option == ZDGlobalMoreViewOption.DeleteSection) {
            onBackPressedDispatcher.onBackPressed()
        } else if (option == ZDGlobalMoreViewOption.FavouriteSection) {
            // This flips the flag. When there is no dashboard, nothing is set.
            presenter.getDashboard()?.setFavorite(presenter.getDashboard()?.isFavorite() == false)
        }

    }

    override fun onClick(
        listDataModal: ListDataModal,
        option: ZDGlobalMoreViewOption,
        context: Context?
    ): Boolean {
        // Options the shared handler already took are not handled again. This method always
        // reports the click as handled.
        if(!super<ZDGlobalMoreViewActions>.onClick(listDataModal, option, context)){
            when(option){
                ZDGlobalMoreViewOption.RefreshSection ->{
                    ZDEvents.addEvent(ZD_Dashboards_View.Refresh)
                    presenter.resetInterActiveMode(isEditDashboard = false)
                    presenter.setFilterViewShown(true)
                    filterTapped(null)
                    clearHtmlFileCache()
                    presenter.getDashboardMetaData()
                    dashboardViewAdapter.setAnimate(true)
                    swipeContainer.isRefreshing = presenter.getRefreshInProgress()
                    // Swipe-to-refresh stays off while this refresh runs.
                    swipeContainer.isEnabled = false
                    removeMoreView()
                    // The web view path returns here and skips the rest.
                    if(presenter.getShowAsWebView()){
                        loadWebView()
                        return true
                    }
                }
                ZDGlobalMoreViewOption.ExportSection ->{
                    // For tabbed dashboards, export the currently selected tab
                    if (presenter.getDashboard()?.getTabbedDashboard() == true) {
                        // For a tabbed dashboard the shared entity's id and name are overwritten
                        // with the current tab's, so export targets that tab. A tab id that is not
                        // numeric leaves the dashboard id as it was.
                        listDataModal.getDashboardModal()?.getDashboardEntity()?.let { dashboardEntity ->
                            presenter.getDashboard()?.getCurrentTabDetails()?.getTabID()?.toLongOrNull()?.let {
                                dashboardEntity.setId(it)
                            }
                            presenter.getDashboard()?.getCurrentTabDetails()?.getTabName()?.let {
                                dashboardEntity.setName(it)
                            }
                        }
                    }
                    ZDAppRouter.openExportView(this,
                        listDataModal = listDataModal,
                        filtersApplied = presenter.getFilterForExport(listDataModal.getId())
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
                    // The tag check keeps repeated taps from stacking a second share fragment. The
                    // back stack entry lets back close it.
                    if (supportFragmentManager.findFragmentByTag("ShareFragment") == null) {
                        val bundle = Bundle()
                        bundle.putString("dashboardId", presenter.getDashboard()?.getId())
                        bundle.putString("workspaceId", presenter.getDashboard()?.getWid())
                        bundle.putString("orgId", presenter.getDashboard()?.getOrgId().toString())
                        bundle.putString("name", presenter.getDashboard()?.getName())
                        val shareFragment: Fragment = ShareViewFragment()
                        shareFragment.arguments = bundle
                        val ft = supportFragmentManager.beginTransaction()
                        ft.addToBackStack("ShareFragment")
                        ft.add(R.id.shareLayout, shareFragment, "ShareFragment")
                        ft.commit()
                    }
                    removeMoreView()
                }
                else -> {}
            }
        }
        return true
    }

    override fun moveResizeView(offset: Int) {
        // Only a ConstraintLayout parent is handled; otherwise nothing moves. A positive offset
        // moves the view up.
        val layoutParams = layoutEditView.layoutParams as? ConstraintLayout.LayoutParams ?:  return
        layoutParams.topMargin -= offset
        layoutEditView.layoutParams = layoutParams
    }
    /**
     * Top handles change height the other way and move topMargin by the same amount, so the bottom
     * edge stays put. Example: height 200 and value -50 on Top give height 250 and topMargin 50
     * less.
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

    override fun moveToFolderView(listViewDataModal: ListDataModal) {
        val workspaceInfo = WorkspaceInfo(listViewDataModal.getWorkspaceId(), listViewDataModal.getOrgId(), false)
        ZDAppRouter.openMoveToFolderView(this, workspaceInfo, listViewDataModal)
        removeMoreView()
    }

    private var dashboardReady = false
    private var startupReady = false
    private var deferredThemeChange = false
    private var pendingSavedState: Bundle? = null

    open fun configureBeforeDashboardSetup() {}

    /**
     * Filters are cleared only once the dashboard is set up; earlier, this would create the
     * presenter for a screen that never loaded.
     */
    override fun finish() {
        super.finish()
        if (dashboardReady) {
            presenter.clearAllFilters()
        }
    }

    /**
     * Until startup has finished, the back stack and views are not set up, so back just closes the
     * screen.
     */
    override fun onBackPressed() { if (!dashboardReady) { finish(); return }
        super.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        val restoredSavedInstanceState = frameworkRestoreState(
            savedInstanceState = savedInstanceState,
            hasStartupComplete = AppDelegate.isInitialized()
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

        // Startup runs after onCreate returns, so lifecycle callbacks can arrive before the
        // dashboard exists.
        lifecycle.coroutineScope.launch {
            val startupReady = application as? LegacyStartupReady
            if (startupReady == null) {
                showStartupFailure()
                return@launch
            }
            val result = runDashboardAfterStartup(
                startupReady,
                savedInstanceState,
                {
                    // A theme change that arrived before startup finished was recorded and is
                    // applied here instead.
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
                    // These lifecycle steps may have been missed while startup ran, so they are
                    // replayed to match the current state. Handlers must start before they resume.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        AppDelegate.setCurrentActivity(this@DashboardActivity)
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        startDashboardHandlers()
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        resumeDashboardHandlers()
                    }
                }
            )
            if (result.isFailure) {
                showStartupFailure()
            }
        }
    }

    /**
     * Views are lateinit and only set once the dashboard is ready; touching recyclerView before
     * that would throw.
     */
    open override fun onDestroy() {
        super.onDestroy()
        if(dashboardReady){
            presenter.setLayoutEditModeForIndex(null)
            presenter.layoutEditMode.k(false)
            presenter.setView(DashboardViewOnDestroy())
            (presenter.getDashboard()?.getReports() ?: arrayListOf<ReportProperties>()).forEach {
                it.setReportConfig(null)
            }
            presenter.getDashboard()?.prepareLayoutForReports()
            recyclerView.clearOnScrollListeners()
            // Caches are dropped only when the activity really ends, not when it is recreated.
            if (isFinishing) {
                clearHtmlFileCache()
                ZDDashboardBgImageUtils.deInitializeDashboardBgImage()
            }
        }
    }
}
