package com.zoho.dashboards.reportView

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Report_View
import com.zoho.dashboards.common.ZD_Temp
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.ZDDashboardViewContentType
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewActivityToReportViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardViewHandler
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableViewHandler
import kotlinx.serialization.json.Json
import unnamed.AuthDefaults
import unnamed.ChartPropertyLabels
import unnamed.DashboardSettings
import unnamed.ThemeBuilder

// Report initialization path of ReportViewActivity: it chooses the view handler for the
// report type, sets up the no-data and web view states, and runs the startup steps that
// read intent extras and load the organisation and report data.
class ReportViewActivity : BaseActivity(), ReportViewHandlerToReportActivity, ReportPresenterToViewProtocol, ReportViewProtocol, TextCardVudAction, ZDGlobalMoreViewActions {

    private var zdTableViewHandler: ZDTableViewHandler? = null
    private var mapViewHandler: MapViewHandler? = null
    private var chartsViewHandler: ChartsViewHandler? = null

    private var activityToViewHandler: ReportViewActivityToReportViewHandler? = null

    private lateinit var reportViewRoot : ConstraintLayout
    private lateinit var noDataTextView: TextView
    private lateinit var noDataTextMessage: TextView
    private lateinit var webViewContainer: WebView

    private fun initializeReport(
        properties: ReportProperties,
        toState: ReportViewState?,
        savedInstanceState: Bundle? = null
    ){
        // A chart type carried by the restored state takes precedence over the one in the given
        // properties.
        val chartType = toState?.reportProperties?.metaChartType ?: properties.metaChartType
        // This is a table that the presenter shows as a web view and that was not opened from Ask
        // Zia. It always goes to the web view branch, even if properties alone would allow a
        // native view.
        val isAskZiaWebView = chartType.isTable() && reportPresenter.isWebViewShown() && !reportPresenter.isFromAskZia
        if (!properties.shouldLoadWebView() && initializeReportLayout(chartType) && !isAskZiaWebView) {
            noDataTextMessage.visibility = View.INVISIBLE
            noDataTextView.visibility = View.INVISIBLE
            hideFilterView()
            updateQuickFilterView()
            // All handler fields are cleared before one is created, so a handler left over from a
            // previous chart type is never kept. The text card handler is only held through
            // activityToViewHandler.
            mapViewHandler = null
            zdTableViewHandler = null
            chartsViewHandler = null
            when {
                chartType.isTable() -> {
                    zdTableViewHandler = ZDTableViewHandler(this, reportPresenter, this)
                    activityToViewHandler = zdTableViewHandler
                    zdTableViewHandler?.initializeReportView(
                        properties,
                        toState,
                        savedInstanceState,
                        reportViewRoot
                    )
                }

                chartType.isGeoChart() -> {
                    mapViewHandler = MapViewHandler(this, reportPresenter)
                    activityToViewHandler = mapViewHandler
                    mapViewHandler?.initializeReportView(
                        properties,
                        toState,
                        savedInstanceState
                    )
                }

                chartType.isTexCard() ->{
                    val textCardViewHandler = TextCardViewHandler(this, this)
                    activityToViewHandler = textCardViewHandler
                    textCardViewHandler.initializeReportView(properties, toState, savedInstanceState)
                }
                else -> {
                    chartsViewHandler = ChartsViewHandler(this, this, reportPresenter)
                    activityToViewHandler = chartsViewHandler
                    chartsViewHandler?.initializeReportView(
                        properties,
                        toState,
                        savedInstanceState
                    )
                }
            }
            if (reportPresenter.chartType == DashboardsChartType.Butterfly) {
                // With no stored selection, the first two datasets are used: indices 0 and 1.
                val datasetIndex = (properties.reportData?.chartData?.butterFlySelectedDatasetIndex ?: arrayListOf(0, 1))
                ChartUtils.updateButterflyDataset(
                    reportPresenter.chartView, datasetIndex
                )
            }
        } else if (reportPresenter.errorType == ErrorType.None && properties.shouldLoadWebView() || isAskZiaWebView) {
            // Since && binds tighter than ||, this branch runs when there is no error and the
            // properties need a web view, or for the table web view case whatever errorType is.
            hideFilterView()
            updateQuickFilterView()
            ZDEvents.addEvent(ZD_Temp.ZD_Report_Unsupported_Or_Web_View)
            // HTML and EMBED content skip loadWebView here.
            if (reportPresenter.reportProperties?.type != ZDDashboardViewContentType.HTML.toString() && reportPresenter.reportProperties?.type != ZDDashboardViewContentType.EMBED.toString()
            ) {
                // Dashboard user filters are combined with this report's config only when
                // shouldApplyDUF is set. Otherwise the default filter JSON is sent.
                ChartUtils.loadWebView(
                    reportPresenter.urlForWebView,
                    webViewContainer,
                    if (reportPresenter.shouldApplyDUF) reportPresenter.getCombinedFilterJson(
                        reportPresenter.configID.toString(),
                        reportPresenter.isTimeLineFilterEnabled(),
                        true
                    ) else reportPresenter.getDefaultFilterJson(),
                    true
                )
            }

        } else {
            // The "not supported" title and message appear only for a real chart type that is
            // unsupported. NoData, or a supported type, shows the no-data title with an empty
            // message.
            noDataTextView.text = if(reportPresenter.chartType != DashboardsChartType.NoData && !reportPresenter.chartType.isChartSupported()) getString(R.string.dashboardView_chartNotSupported_title) else getString(R.string.reportsView_noData_message)
            noDataTextMessage.text = if(reportPresenter.chartType != DashboardsChartType.NoData && !reportPresenter.chartType.isChartSupported()) getString(R.string.dashboardView_chartNotSupported_message) else ""
            noDataTextView.visibility = View.VISIBLE
            noDataTextMessage.visibility = View.VISIBLE
        }
    }


    /**
     * The layout is set first because the later setup steps work on its views.
     */
    private fun initializeReportActivity(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_report_view)
        ZDEvents.addEvent(ZD_Report_View.Access)
        // This is read here but used only when data is fetched below. It defaults to false.
        val isFromNotificationView = intent.getBooleanExtra("isFromNotificationView", false)

        // Ask Zia data fills reportProperties directly, so the reportId block below is skipped
        // when this sets them. Missing data becomes "{}" and a missing position becomes -1.
        if (intent != null && intent.hasExtra("askZiaData")) {
            reportPresenter.isFromAskZia = true
            val data = intent?.getStringExtra("askZiaData") ?: "{}"
            val chartPosition = intent?.getIntExtra("askZiaChartPosition", -1)
            reportPresenter.setAskZiaChartPosition(chartPosition ?: -1)
            ReportHelperFunctions.prepareAskZiaData(data) { properties: ReportProperties ->
                reportPresenter.reportProperties = properties
            }

        }
        // Track comment preview mode
        val isFromComments = intent.getBooleanExtra("isFromComments", false)
        reportPresenter.setCommentPreview(isFromComments)
        reportPresenter.axisSwapPickerState.hide()
        if (intent.hasExtra("dashboardPalette")) {
            val paletteJson = intent.getStringExtra("dashboardPalette") ?: ""
            // A palette that cannot be parsed is left unset
            val palette = try {
                AuthDefaults.json.decodeFromString(ChartPropertyLabels.serializer(), paletteJson)
            } catch (e: Exception) {
                null
            }
            // This is called even when parsing failed, with null.
            reportPresenter.setDashboardPalette(palette)
        }
        if (intent.hasExtra("SHOW_INSIGHTS")){
            reportPresenter.setShouldShowInsights(intent.getBooleanExtra("SHOW_INSIGHTS", true))
        }

        if (intent.hasExtra("DASHBOARD_THEME_MODAL")) {
            val cardTheme = intent.getStringExtra("DASHBOARD_THEME_MODAL")
            // Blank or empty theme strings are skipped. A parse exception here is not caught
            // inside this method.
            if (!cardTheme.isNullOrEmpty() && !cardTheme.isBlank()) {
                val themeModal = AuthDefaults.json.decodeFromJsonElement(
                    ThemeBuilder.serializer(),
                    Json.parseToJsonElement(cardTheme)
                )
                val theme = themeModal.getCustomCardTheme(AppProperties.isNightMode).cardTheme
                reportPresenter.setReportCardThemeModal(theme)
                reportPresenter.setReportViewThemeModal(theme.cardThemeHelper)
                reportPresenter.setDefaultReportViewTheme(false)
                // The extra is removed once applied, so a later pass over the same intent skips
                // this block.
                intent.removeExtra("DASHBOARD_THEME_MODAL")
            }
        }

        // Intent ids are read only when no properties were set earlier. reportId defaults to -1,
        // so 0 is accepted as a valid id.
        if (reportPresenter.reportProperties == null) {
            val reportId = intent.getLongExtra("reportId", -1)
            if(reportId > -1){
                reportPresenter.reportId = reportId
                reportPresenter.workspaceId = intent.getLongExtra("workspaceId", 0)
                reportPresenter.setDashboardId(intent.getLongExtra("dashboardId", 0))
                reportPresenter.dashfilterID = intent.getLongExtra("dashboardFilterId", 0)
                // A missing folderId is stored as the string "0".
                reportPresenter.viewFolderId = intent.getLongExtra("folderId", 0).toString()
                reportPresenter.isTabbedDashboard = intent.getBooleanExtra("isTabbedDashboard", false)
                reportPresenter.viewName = intent.getStringExtra("viewName")
                reportPresenter.viewType = intent.getStringExtra("viewType")
                reportPresenter.viewDesc = intent.getStringExtra("viewDesc")
                reportPresenter.orgId = intent.getLongExtra("orgId", 0)
                reportPresenter.setTimeLineFilterEnabled(intent.getBooleanExtra("isTimeLineFilterEnabled", false))
                reportPresenter.shouldApplyDUF = intent.getBooleanExtra("isDashFilterEnabled", false)
                // An absent configId reads as 0.
                intent.extras?.let { reportPresenter.configID = it.getLong("configId") }
                intent.extras?.let {
                    if (it.getBoolean("openCommentView", false)) {
                        reportPresenter.needOpenComment = true
                        reportPresenter.highlightCommentId = it.getString("commentId", "") ?: ""
                        // The extra is removed so the comment view is requested only once for this
                        // intent.
                        intent.removeExtra("openCommentView")
                    }
                }
                // Set disable comment icon flag
                reportPresenter.setShouldDisableCommentIcon(intent.extras?.getBoolean("disableCommentIcon", false) ?: false)
                // The org id is looked up from the workspace only when the intent gave none,
                // report operations are allowed, and the report was not opened by deep link.
                if(reportPresenter.orgId == 0L && reportPresenter.allowReportSpecificOperation && !reportPresenter.isFromDeepLink()){
                    DashboardDataManager.getDashboardDBHelper().getWorkspaceOrgId(reportPresenter.workspaceId){
                        reportPresenter.orgId = it
                    }
                }
                // Restore dashboard settings passed in the intent
                intent.getStringExtra("DASHBOARD_SETTINGS_MODAL")?.let { settingsJson ->
                    DashboardSettings.fromJson(settingsJson)?.let { settings ->
                        reportPresenter.setDashboardSettingModal(settings)
                        intent.removeExtra("DASHBOARD_SETTINGS_MODAL")
                    }
                }
            }
        }

        initializeToolbar()
        setupViews()
        addObservers()
        validateActionBar()
        setUpMoreOptionMenu()

        // On a fresh start without a dashboard filter, any stored filter for this report and
        // workspace is deleted. Stale filters then do not apply. After recreation they are kept.
        if (savedInstanceState == null && reportPresenter.dashfilterID == 0L) {
            reportPresenter.filterStore?.delete(ZDFilterData(reportPresenter.reportId, workspaceId = reportPresenter.workspaceId))
        }

        reportPresenter.setupFilterListener()

        reportPresenter.setFilterViewUtil(FilterViewUtil(supportFragmentManager, reportPresenter))
        reportPresenter.setFilterViewShown(false)
        DashboardUtils.getViewOrgIdIfNeeded(
            reportPresenter.reportId,
            reportPresenter.orgId){
            // A null or 0 result keeps the orgId already set.
            if (it != 0L && it != null) {
                reportPresenter.orgId = it
            }
            // With no properties yet, data is fetched with a progress indicator. Otherwise the
            // report is built from what is already held.
            if (reportPresenter.reportProperties == null) {
                drillProgress(true, false)
                reportPresenter.fetchData(isFromNotificationView) { properties, errorType ->
                    updateChartDataOnRefresh(properties, this, errorType, savedInstanceState)
                }
            } else {
                reportPresenter.reportProperties?.let {
                    initializeReport(it, null, savedInstanceState)
                    // Dialogs open at save time are reopened. A missing key gives null, which is
                    // not true, so nothing opens.
                    if (savedInstanceState?.getBoolean("showchangechartType") == true) {
                        reportPresenter.isChangeChartViewShown = true
                        changeChartTapped()
                    }
                    if (savedInstanceState?.getBoolean("showmoredialog") == true) {
                        moreTapped()
                    }
                    if (savedInstanceState?.getBoolean("showAxisScaleChangeView") == true) {
                        showAxisScaleSaveOption()
                    }
                }
                // The action bar is validated again now that the report type is known. The earlier
                // call ran before initialization.
                validateActionBar()
                openShareViewFromIntentIfNeeded()
                if (reportPresenter.needOpenComment) {
                    openCommentFragment(reportPresenter.highlightCommentId)
                    // The flag is reset so the comment view opens only once.
                    reportPresenter.needOpenComment = false
                }
            }
        }
    }

    private fun updateChartDataOnRefresh(
        properties: ReportProperties?,
        activity: ReportViewActivity,
        zdErrorType: ErrorType,
        savedInstanceState: Bundle?
    ) {
        activity.drillProgress(false, false)
        // Without report data, a known error shows the error view and stays on screen. With no
        // error, the screen is left.
        if(properties?.reportData == null) {
            if (zdErrorType != ErrorType.None) {
                activity.validateErrorView(zdErrorType)
                return
            }
            onBackPressed()
            finish()
        }
        else {
            reportPresenter.reportProperties = properties
            updateViewDescIfNeeded {
                // Initialization touches views, so it runs on the UI thread.
                activity.runOnUiThread {
                    reportPresenter.reportProperties?.let {
                        activity.initializeReport(it, null, savedInstanceState)
                        // The map handler is created after data arrives, when the activity's own
                        // start and resume may already have run. It is started and resumed here by
                        // hand.
                        if (it.metaChartType.isGeoChart()) {
                            mapViewHandler?.onStart()
                            mapViewHandler?.onResume()
                        }
                        if (savedInstanceState?.getBoolean("showchangechartType") == true) {
                            reportPresenter.isChangeChartViewShown = true
                            changeChartTapped()
                        }
                        if (savedInstanceState?.getBoolean("showmoredialog") == true) {
                            moreTapped()
                        }
                        if (savedInstanceState?.getBoolean("showAxisScaleChangeView") == true) {
                            showAxisScaleSaveOption()
                        }
                    }
                    validateActionBar()
                    openShareViewFromIntentIfNeeded()
                    if (reportPresenter.needOpenComment) {
                        openCommentFragment(reportPresenter.highlightCommentId)
                        reportPresenter.needOpenComment = false
                    }
                }
            }
        }

    }

}
