package com.zoho.dashboards.reportView

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.LegacyStartupReady
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Report_View
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.frameworkRestoreState
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewActivityToReportViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import unnamed.WorkspaceInfo

class ReportViewActivity : BaseActivity(), ReportViewHandlerToReportActivity,
    ReportPresenterToViewProtocol, ReportViewProtocol, TextCardVudAction, ZDGlobalMoreViewActions {


    /**
     * Stays false until initializeReportActivity has run. Back handling and onDestroy check it
     * before touching report state.
     */
    private var reportReady = false
    private var startupReady = false
    private var deferredThemeChange = false
    /**
     * Holds the restored state while startup is pending. It is cleared to null once the report is
     * initialized.
     */
    private var pendingSavedState: Bundle? = null

    var isNeeded = false
        private set

    private var activityToViewHandler: ReportViewActivityToReportViewHandler? = null

    private lateinit var reportMainRootView: ConstraintLayout
    private lateinit var webViewContainer: WebView
    private var chartsViewHandler: ChartsViewHandler? = null
    private var mapViewHandler: MapViewHandler? = null
    private var zdTableViewHandler: ZDTableViewHandler? = null

    /**
     * Created on first access, with viewClient pointing back at this activity.
     */
    val reportPresenter: ReportPresenter by lazy {
        val reportActivity = this

        ReportPresenter().apply {
            viewClient = reportActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bundle is passed through frameworkRestoreState together with
        // AppDelegate.isInitialized before the framework sees it. The same result is kept in
        // pendingSavedState until startup finishes.
        val restoredSavedInstanceState = frameworkRestoreState(
            savedInstanceState,
            AppDelegate.isInitialized
        )
        super.onCreate(restoredSavedInstanceState)
        pendingSavedState = restoredSavedInstanceState

        val reportActivity = this
        // loading placeholder shown until the legacy startup has finished
        val loadingView = FrameLayout(this).apply {
            addView(
                ProgressBar(this@ReportViewActivity).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                }
            )
        }
        setContentView(loadingView)

        // Startup completes asynchronously, so the report UI is built inside the callback.
        // Launching in the lifecycle scope cancels the wait if the activity is destroyed first.
        lifecycle.coroutineScope.launch {
            try {
                val legacyStartupReady =
                    application as? LegacyStartupReady
                        ?: error("Application does not provide legacy startup readiness")
                // The callback may run after onStart or onResume have already passed. The steps
                // below replay what those callbacks skipped while the report was not ready.
                legacyStartupReady.runAfterLegacyStartup(savedInstanceState) { restoredState ->
                    startupReady = true
                    // A theme change that arrived before startup finished is applied now, before
                    // the report views are built.
                    if (deferredThemeChange) {
                        onThemeChange()
                    }
                    initializeReportActivity(restoredState)
                    // Set only after initialization, so back handling and onDestroy treat a
                    // half-built screen as not ready.
                    reportReady = true
                    pendingSavedState = null
                    // Each catch-up step runs only if the lifecycle has reached that state.
                    // Handlers start before they resume, matching the normal lifecycle order.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        AppDelegate.setCurrentActivity(reportActivity)
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        startReportHandlers()
                    }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        resumeReportHandlers()
                    }
                }
            } catch (exception: Exception) {
                // Cancellation must propagate so coroutine teardown on destroy is not reported to
                // the user as an error.
                if (exception is CancellationException) throw exception
                // No dialog can be shown on a finishing or destroyed activity.
                if (!isFinishing && !isDestroyed) {
                    AlertDialogBuilder(reportActivity).apply {
                        setMessage(R.string.dashboards_unknownError)
                        setButton(R.string.filterView_closeButton_text) { _, _ ->
                            finish()
                        }
                        // The dialog cannot be dismissed on its own, so the close button, which
                        // finishes the activity, is the only way out.
                        setNonCancelable()
                    }.create().show()
                }
            }
        }
    }

    fun removeMoreView() {
        this.reportPresenter.makeMoreView(null)
        this.reportPresenter.moreViewShown = false
    }

    fun getChangeChartOptionIcon(chartType: DashboardsChartType): Int? {
        // forecast and trendline flags from the chart data
        val chart = this.reportPresenter.reportProperties?.reportData?.chartData
        // Forecast and trend-line flags both count as false when the chart data is missing.
        var showThresholdIcon = chart?.hasForecast ?: false || chart?.hasTrendLine ?: false
        var currentChartType: DashboardsChartType = chartType

        val lastOperation: ReportViewState.Operation? =
            this.reportPresenter.history?.currentState?.operation

        // case for funnel, butterfly, bubble pie, no data, table and map charts
        if (currentChartType == DashboardsChartType.Butterfly || currentChartType == DashboardsChartType.Funnel || currentChartType.isNoDataOrNone() || currentChartType.isTable() || currentChartType.isGeoChart() || currentChartType == DashboardsChartType.BubblePie) {
            return null
        }

        // case for drill, forecast, trendline
        if (lastOperation == ReportViewState.Operation.Drill || showThresholdIcon) {
            return null
        }

        // case for multi threshold charts
        if (this.reportPresenter.reportProperties?.reportData?.chartData?.hasThresholdPerCell == true) {
            return null
        }

        // default case
        var rotated = this.reportPresenter.reportProperties?.rotated ?: false // default false

        // A rotated report maps to the horizontal form of its chart type, for example Bar to HBar.
        // Other types are left unchanged.
        currentChartType = when (currentChartType) {
            DashboardsChartType.Bar -> {
                if (rotated) DashboardsChartType.HBar else currentChartType
            }
            DashboardsChartType.Grouped -> {
                if (rotated) DashboardsChartType.HGrouped else currentChartType
            }
            DashboardsChartType.Stacked -> {
                if (rotated) DashboardsChartType.HStacked else currentChartType
            }
            DashboardsChartType.VPercentBar -> {
                if (rotated) DashboardsChartType.HPercentBar else currentChartType
            }
            else -> currentChartType
        }

        var allowedChartTypes =
            this.reportPresenter.reportProperties?.reportData?.chartData?.allowedChartTypes

        // An icon is returned only when the chart data lists allowed chart types. The list's
        // contents are not examined here.
        if (allowedChartTypes != null) {
            var chartData = SelectedchartData()
            val reportChartData =
                this.reportPresenter.reportProperties?.reportData?.chartData ?: return null
            chartData.chartType = reportChartData.chartType
            return chartData.gerChartImage(currentChartType)
        } else {
            return null
        }
    }

    fun getRootViewWidth(): Int {
        return this.reportMainRootView.width
    }

    override fun hideFilterView() {
        this.filterTapped()
    }

    override fun isAnotherOperationInProgress(): Boolean {
        // A drill in progress or an open change-chart view blocks other operations before the
        // chart's own animation and interaction state is checked.
        if (this.reportPresenter.isDrillinProgress || this.reportPresenter.changeChartViewShown)
            return true

        return this.reportPresenter.chartView?.chartUserData?.isAnimationOrInteractionInProgress()
            ?: false
    }

    override fun loadVudOption(textCardConfigMeg: String) {
        // The text card's underlying view opens only when the presenter offers the VUD option and
        // the report is not in gallery mode.
        if (!this.reportPresenter.hasVUDOption() || this.reportPresenter.isGallery) {
            return
        }

        var model = ReportModal()
        var reportEntity = this.reportPresenter.reportProperties?.prepareReportEntity()
        // The model keeps its default entity when the report properties produce none.
        if (reportEntity != null) {
            model.reportEntity = reportEntity
        }
        val chartData = model.toListDataModal()
        val chartVUDRawJson = this.reportPresenter.reportProperties?.reportData?.chartData?.drillJson
        ZDAppRouter.openUnderlyingView(
            this,
            chartData,
            chartVUDRawJson,
            null,
            this.reportPresenter.filterJson,
            true,
            textCardConfigMeg,
            this.reportPresenter.configID.toString()
        )
    }

    override fun onBackPressed() {
        if (isFinishing) return
        // Before the report is ready there is no presenter state to unwind, so back simply closes
        // the screen.
        if (!reportReady) {
            finish()
            return
        }

        // An open more view or axis picker consumes the back press without leaving the screen.
        if (this.reportPresenter.moreViewShown) {
            this.removeMoreView()
            return
        }
        if (this.reportPresenter.axisSwapPickerState.showAxisPicker) {
            this.reportPresenter.axisSwapPickerState.hide()
            return
        }

        super.onBackPressed()

        // keep only the filters that were not pre-applied from the dashboard
        if (this.reportPresenter.getDashfilterID() != 0L) {
            val filters =
                this.reportPresenter.zdFilterData.filters?.filter { !it.isPreAppliedDashboardFilter }
                    ?: emptyList()
            this.reportPresenter.filterStore?.update(
                this.reportPresenter.zdFilterData.copy(
                    filters = ArrayList(filters)
                )
            )
        }
    }

    override fun onClick(
        chartData: ListDataModal,
        option: ZDGlobalMoreViewOption,
        context: Context?
    ): Boolean {
        // The shared more-view handling gets the first chance at the option. If it reports true,
        // nothing here runs.
        if (super<ZDGlobalMoreViewActions>.onClick(
                chartData,
                option,
                context
            ) == true
        ) return true
        when (option) {
            is ZDGlobalMoreViewOption.TipsSection -> {
                this.tipSectionClicked()
            }
            is ZDGlobalMoreViewOption.CommentSection -> {
                openCommentFragment(null)
            }
            is ZDGlobalMoreViewOption.VudSection -> {
                val drillJson = this.reportPresenter.reportProperties?.reportData?.chartData?.drillJson
                ZDAppRouter.openUnderlyingView(
                    this,
                    chartData,
                    drillJson,
                    null,
                    this.reportPresenter.filterJson,
                    false,
                    null,
                    this.reportPresenter.configID.toString()
                )
            }
            is ZDGlobalMoreViewOption.ChangeChartSection -> {
                this.reportPresenter.changeChartViewShown = true
                changeChartTapped()
            }
            is ZDGlobalMoreViewOption.DataLabelSection -> {
                // The new state is the inverse of the switch's current value.
                reportPresenter.dataLabelEnabledManually = !option.isSwitchEnable
                reportPresenter.firstTime = false

                // The report view is rebuilt only if a chart view already exists.
                this.reportPresenter.chartView?.let {
                    activityToViewHandler?.initializeReportView(
                        reportPresenter.reportProperties,
                        null,
                        null
                    )
                }
            }
            is ZDGlobalMoreViewOption.MoveToFolderSection -> {
                ZDAppRouter.openMoveToFolderView(
                    this,
                    WorkspaceInfo(
                        this.reportPresenter.workspaceId,
                        this.reportPresenter.orgId,
                        false
                    ), chartData
                )
            }
            is ZDGlobalMoreViewOption.ZiaInsightsSection -> {
                ZDEvents.addEvent(ZD_Report_View.Zia_insights)
                // Reports opened from Ask Zia route this option through performAskZiaAction and
                // return at once.
                if (reportPresenter.isFromAskZia) {
                    performAskZiaAction(option)
                    return true
                }

                if (SessionHelperFunctions.isOnPremiseUserSignedIn()) {
                    openOldInsightsView()
                } else {
                    showZiaInsights(getZiaInsightReqData())
                }
            }
            is ZDGlobalMoreViewOption.ChartInfo -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.Save -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.SaveToDashboards -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.AddToDashboards -> {
                performAskZiaAction(option)
            }
            is ZDGlobalMoreViewOption.ExportSection -> {

                if (reportPresenter.reportProperties?.metaChartType == DashboardsChartType.Unknown) {
                    // Only Unknown chart types read their export config from the web view. All
                    // other types open the export view directly.
                    webViewContainer.evaluateJavascript("ZDBAnalysisConfig.getConfigForViews()") { param ->
                        var clipValue = param.replace("null", "\"\"", false)
                        clipValue = clipValue.replace("\"", "", false)
                        clipValue = clipValue.replace("\\", "", false)

                        val configId =
                            ZDConstants.exportOption + ZDUrlConstants.slash + reportPresenter.configID.toString()
                        val vizConfigCache = VizConfigureCache(
                            this@ReportViewActivity,
                            Uri.parse(configId),
                            reportPresenter.exportViewState,
                            null
                        )
                        vizConfigCache.updateOption(clipValue)
                        // If a visualize config dialog is already showing, it receives the new
                        // config and the export view is not opened.
                        for (key in
                        supportFragmentManager.fragments) {
                            if (key is VisualizeConfigDialogFragment) {
                                (key as VisualizeConfigDialogFragment).updateConfig(clipValue)
                                return@evaluateJavascript
                            }
                        }
                        ZDAppRouter.openExportView(
                            this@ReportViewActivity,
                            chartData,
                            reportPresenter.defaultFilterJson,
                            reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                            configID = reportPresenter.configID.toString()
                        )

                    }
                } else {

                    ZDAppRouter.openExportView(
                        this,
                        chartData,
                        this.reportPresenter.defaultFilterJson,
                        this.reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                        configID = this.reportPresenter.configID.toString()
                    )
                }
            }
            is ZDGlobalMoreViewOption.WebViewSection -> {
                this.collectFeedBackAndEnableWebView(option.isSwitchEnable)
            }
            is ZDGlobalMoreViewOption.ShareSection -> {
                ZDAppRouter.openShareView(
                    this,
                    WorkspaceInfo(
                        this.reportPresenter.workspaceId,
                        this.reportPresenter.orgId,
                        false
                    ), chartData
                )
            }

            is ZDGlobalMoreViewOption.ZDTableShowHide -> {
                reportPresenter.zdTableReportState.showHideTotalVisible = true
            }

            is ZDGlobalMoreViewOption.ZDPivotVisualization -> {
                reportPresenter.zdTableReportState.showVisualSettings = true
            }

            is ZDGlobalMoreViewOption.ZDPivotDataAs -> {
                reportPresenter.zdTableReportState.toggleDataAsRow()
            }

            is ZDGlobalMoreViewOption.ZDPivotCompactSwitch -> {
                reportPresenter.zdTableReportState.switchCompact()
            }

            else -> {}
        }

        // Every option other than an early return reports the click as handled, including options
        // that fall into the else branch.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Before the report is ready, no view handler has been set up, so there is nothing to
        // release.
        if (!reportReady) return
        // Only the handler matching the report's chart type is destroyed: table first, then map,
        // otherwise charts.
        if (this.reportPresenter.reportProperties?.metaChartType?.isTable() == true) {
            this.zdTableViewHandler?.onDestroy()
        } else if (this.reportPresenter.reportProperties?.metaChartType?.isGeoChart() == true) {
            this.mapViewHandler?.onDestroy()
        } else {
            this.chartsViewHandler?.onDestroy()
        }
    }

}
