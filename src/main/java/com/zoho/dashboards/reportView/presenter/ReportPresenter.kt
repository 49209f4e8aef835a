/*
 * Drives one report screen as an AndroidViewModel: it loads the report, restarts the filter
 * listener, handles tooltip and drill interactions, and publishes results to the view through
 * LiveData fields and Compose MutableState holders. A load runs fetchData, then
 * getPermissiondetails, then either interactor.loadReportData or loadDashboardReport, then
 * handleReportCompletion, and finally validateFilterData before the caller's result callback
 * fires. Filter changes reach getReportWithFilterData through the listener that
 * setupFilterListener installs, and that method posts a new LoadReport. Tooltip taps and toggles
 * update tooltipState, or work out which data sets or entries stay visible and post FilterDetails.
 * Most methods share reportProperties, chartView and the filter data, so setting them before other
 * calls changes results.
 */
package com.zoho.dashboards.reportView.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Application
import android.content.res.Resources
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import java.util.Calendar
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.FilterAPI
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.common.PermissionDetails
import com.zoho.dashboards.common.PermissionUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.TooltipUtils
import com.zoho.dashboards.common.ZDBottomSheetState
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.common.ZDSingleTypeItemsBottomState
import com.zoho.dashboards.common.ZMapEntry
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import com.zoho.dashboards.dataModals.filters.ZDDashUFStore
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.dataModals.filters.ZDReportUFStore
import com.zoho.dashboards.reportView.History
import com.zoho.dashboards.reportView.ReportViewProtocol
import com.zoho.dashboards.reportView.ReportViewState
import com.zoho.dashboards.reportView.ZDComboChartState
import com.zoho.dashboards.reportView.interactor.ReportInteractorProtocol
import com.zoho.dashboards.reportView.interactor.ReportInteractorToPresenterProtocol
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState
import com.zoho.dashboards.reportView.tooltip.ZDTooltipUtils
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewActions
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapPickerState
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState
import com.zoho.dashboards.ui.theme.ZDDataColor
import androidx.lifecycle.AndroidViewModel
import unnamed.MapOverlayManager
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte as ChartPropertyLabels
import com.zoho.zdcore.comment.datamodals.CommentsCountMeta
import com.zoho.zdcore.comment.api.CommentsAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DashboardCardTheme
import unnamed.DashboardSettings
import unnamed.FeatureItem
import androidx.lifecycle.LiveData
import unnamed.LogHolder
import androidx.lifecycle.MutableLiveData
import unnamed.ReportInsightsViewModel
import unnamed.ReportViewTheme
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import unnamed.ThemeStyle
import androidx.lifecycle.viewModelScope
import unnamed.WorkspaceInfo
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals as WorkspacePermissions
import unnamed.WorkspaceApiRepository

/**
 * The presenter is passed to ReportViewInteractor as the callback target, so drill results come
 * back through drillDataRetrieved and drillDataError below. isGallery and isFromDeepLink are
 * forwarded to the interactor, and they also change how permissions, comment counts and the
 * workspace name are fetched.
 */
class ReportPresenter(application: Application, val view: ReportViewProtocol, val isGallery: Boolean, val isFromDeepLink: Boolean) : AndroidViewModel(application), FilterPresenterProtocol, ReportInteractorToPresenterProtocol, ZDTooltipViewActions {
    /**
     * Returns at once when no report is loaded. A map with no entry resets the tooltip to Default
     * mode and rebuilds mapTooltipData. A map with an entry updates tooltipState for that entry. A
     * null map, which drillDataError passes, only clears the selection flag and posts an update.
     */
    fun updateTooltipData(map: MapOverlayManager?, zMapEntry: ZMapEntry?) {
        val reportProperties = reportProperties ?: return
        if (map != null && zMapEntry == null) {
            tooltipState.tooltipMode = ZDTooltipState.TooltipMode.Default
            mapTooltipData = tooltipUtils.updateMapTooltipData(map, reportProperties, zMapEntry)
        } else if (map != null) {
            ZDTooltipUtils.updateTooltipStateForMap(tooltipState, map, reportProperties, zMapEntry)
        }
        // Cleared on every path that gets past the report check, including the null-map path,
        // before the view is notified through tooltupUpdate.
        tooltipState.selectionInProgress = false
        tooltipUpdate.postValue(true)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var comboChartState: ZDComboChartState

    /**
     * While true, isDataLabelEnabled follows the chart data's default; once false, it returns
     * dataLabelEnabledManually instead.
     */
    var isFirstTime = true

    /**
     * The table state is kept in Compose state so that replacing it recomposes its readers.
     * fetchData and the filter listener dispose the old pivot state before each replacement, and
     * every new state is bound to viewModelScope.
     */
    private val zdTableReportStateHolder: MutableState<ZDTableReportState> =
        mutableStateOf(ZDTableReportState(viewModelScope))
    var zdTableReportState: ZDTableReportState
        get() = zdTableReportStateHolder.value
        set(value) {
            zdTableReportStateHolder.value = value
        }

    /**
     * Uses setValue, so it must run on the main thread. Resetting to false keeps an observer that
     * subscribes again from seeing the old close request.
     */
    fun consumeCloseAfterDeleteRequest() {
        _closeAfterDelete.value = false
    }

    var drawTooltipMarker: MutableLiveData<Boolean?> = MutableLiveData()
    fun removeLine() {
        // postValue lets this be called from background callbacks.
        drawTooltipMarker.postValue(false)
    }

    fun requestCloseAfterDelete() {
        // Posted rather than set, because performWorkspaceCellOperation calls this from inside an
        // operation callback.
        _closeAfterDelete.postValue(true)
    }

    /**
     * True only when all of these hold: the feature is supported, the report is standalone (see
     * allowReportSpecificOperation), the discussion permission is true (a null permission counts
     * as false), and the report is not a Table-meta report of type Table, QueryTable or Report.
     */
    fun hasCommentOption(): Boolean {
        return AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Comments) && allowReportSpecificOperation &&
                permissionDetail?.discussion == true &&
                !(reportProperties?.metaChartType == DashboardsChartType.Table &&
                        listOf("Table", "QueryTable", "Report").contains(reportProperties?.type ?: ""))
    }

    /**
     * Checks run in order and the first failing one returns false. allowInsights must equal "true"
     * exactly, but the two option strings are compared ignoring case. For example, allowInsights
     * "True" fails, while insightsFeatureOption "TRUE" passes.
     */
    fun hasInsightsOption(): Boolean {
        if (isGallery || !shouldShowInsights) return false
        if (AppProperties.buildType.isWhiteLabel && AppProperties.wlZiaMeta?.zInsights?.isEnabled == false)
            return false
        // No-data and Table meta types are excluded only when the report type is one of the three
        // table kinds. A Table meta with any other type goes on to the permission check.
        if ((reportProperties?.metaChartType?.isNoData == true ||
                    reportProperties?.metaChartType == DashboardsChartType.Table) &&
            listOf("Table", "QueryTable", "Report").contains(reportProperties?.type ?: "")) {
            return false
        }
        if ((permissionDetail?.insight ?: false) && (dashboardSettingModal.allowInsights == "true" &&
                    dashboardSettingModal.insightsFeatureOption.equals("true", ignoreCase = true) &&
                    dashboardSettingModal.insightsAccessOption.equals("true", ignoreCase = true))) {
            return true
        }
        return false
    }

    /**
     * Needs the feature, no plain table report, the vud permission (null counts as false) and
     * allowVUD equal to exactly "true".
     */
    fun hasVUDOption(): Boolean {
        return AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.VUD) &&
               !(reportProperties?.metaChartType == DashboardsChartType.Table &&
                 listOf("Table", "QueryTable", "Report").contains(reportProperties?.type ?: "")) &&
                 (permissionDetail?.vud ?: false) && (dashboardSettingModal.allowVUD == "true")
    }

    val actionBarButtonState = ActionBarButtonState()
    var chartView: ZChart? = null
    override var filter: Filter? = null
    override var copyFilter: Filter? = null
    override var preAppliedfilter: Filter? = null
    var shouldShowInsights = true
    /**
     * A non-zero value sends fetchData to loadDashboardReport instead of loadReportData. It also
     * serves as the config key for combined filter JSON.
     */
    var configID = 0L
    /** The custom time range picked in the report's tooltip (start and end day); null until picked. */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /** The latest visualisation config read from the web view for export (VizConfigureCache). */
    val exportViewState: MutableState<String?> = mutableStateOf(null)
    var reportCardThemeModal: DashboardCardTheme? = null
    var dashboardPalette: ChartPropertyLabels? = null
    var isFromAskZia = false
    var moreViewShown = false
    var isCommentPreview = false
    var workspaceId = 0L
    var reportId = 0L
    var viewName: String? = null
    var viewDesc: String? = null
    var history: History? = null
    /**
     * Used only by the map overload of updateTooltipData to build mapTooltipData.
     */
    private var tooltipUtils = TooltipUtils()
    var dashboardId = 0L
    /**
     * When non-zero, getDefaultFilterData looks up parentFilter in ZDDashUFStore under this id.
     */
    var dashfilterID: Long = 0
    override var orgId = 0L
    var highlightCommentId: String = ""
    var isTabbedDashboard = false // Used to identify the tabbedDashboardReport
    var tooltipScrollIndex: MutableLiveData<ZDTooltipEntry?> = MutableLiveData()
    val tooltipState: ZDTooltipState = ZDTooltipState()
    /**
     * tooltipsDisabled stores its result here instead of posting it when called with checkEnabled
     * false.
     */
    var lastFilterDetails: FilterDetails? = null
    var selectEntry: Entry? = null
    var selectEntryInfo: EntryInfo? = null
    var chartTypeChange: MutableLiveData<DashboardsChartType?> = MutableLiveData()
    override var isDataRequestInProgress = false
    var isInitialChartAnimationCalled = false

    var chartTypeChangeClose: MutableLiveData<Boolean?> = MutableLiveData()
    var resetChart: MutableLiveData<Boolean?> = MutableLiveData()
    var tooltipUpdate: MutableLiveData<Boolean?> = MutableLiveData()
    var filterViewShown = false
    var changeChartViewShown = false

    /** The combo chart's "try in selected" filter hint is shown. */
    var showTryInSelectedFilterView = false
    var filterViewUtil: FilterViewUtil? = null
    var loadReport: MutableLiveData<LoadReport?> = MutableLiveData()
    /**
     * The public closeAfterDelete exposes only the read-only LiveData type, so changes go through
     * requestCloseAfterDelete and consumeCloseAfterDeleteRequest.
     */
    private val _closeAfterDelete = MutableLiveData(false)
    val closeAfterDelete: LiveData<Boolean?> = _closeAfterDelete
    /**
     * When true, each data request builds its filter JSON with getCombinedFilterJson; otherwise it
     * uses filterJson.
     */
    var shouldApplyDUF = false
    var viewType: String? = null
    var isDrillinProgress = false
    var filterDetails: MutableLiveData<FilterDetails?> = MutableLiveData()
    override var searchMode = false
    var drillStatus: MutableLiveData<DrillStatus?> = MutableLiveData()
    var workspaceName: MutableLiveData<String?> = MutableLiveData()
    val moreOptionState: ZDGlobalMoreViewState = ZDGlobalMoreViewState()
    var errorType = ErrorType.None
    var needOpenComment: Boolean = false
    var shouldDisableCommentIcon: Boolean = false
    /**
     * Every assignment, including null, prepares chart colors with the current chart view style
     * and then calls view.updateWidgetViewColors. The presenter's orgId is copied in when the
     * report has none, 0 or -1. For example, a report with orgId -1 and a presenter orgId of 42 is
     * stored with 42, so orgId should be set before the report is assigned.
     */
    var reportProperties: ReportProperties? = null
        set(value) {
            if (value?.orgId == null || value.orgId == 0L || value.orgId == -1L)
                value?.orgId = orgId
            value?.reportData?.chartData?.prepareZDChartViewColor(reportViewThemeModal.chartViewStyle)
            field = value
            view.updateWidgetViewColors()
        }
    var isDefaultReportViewTheme = true
    /**
     * Both the current and the alternate style start from the app's night-mode flag.
     */
    var reportViewThemeModal: ReportViewTheme =
        ThemeStyle.fromBoolean(AppProperties.isNightMode).let { ReportViewTheme(it, it) }
    var dashboardSettingModal = DashboardSettings.defaultSettings
    var drillOptionSearchText: String? = null
    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    var drillInfo: MutableMap<String, Any?> = LinkedHashMap()

    // Whether the report has unread comments
    var hasUnreadComments: MutableLiveData<Boolean?> = MutableLiveData()
    override var searchQuery = ""
    override var isGalleryFilter = isGallery
    override var zdFilterData = ZDFilterData()
    override var filterJob: Job? = null
    override val filterApi = FilterAPI(this)
    /**
     * Scales 114 by the system display density, for example 2.0 × 114 = 228.0. The value comes
     * from system resources, not from the application's own configuration.
     */
    var `const`: Double = Resources.getSystem().displayMetrics.density * 114.0
    var mapTooltipData = TooltipDataModel()
    var isTimeLineFilterEnabled = false
    var dataLabelEnabledManually = false
    var permissionDetail: PermissionDetails? = null
    var isInsightsShown = false
    var viewFolderId = "0"

    val axisSwapPickerState = ZDAxisSwapPickerState()

    private val zdFeedbackTypeStateHolder: MutableState<ZDFeedbackTypeState?> = mutableStateOf(null)
    var zdFeedbackTypeState: ZDFeedbackTypeState?
        get() = zdFeedbackTypeStateHolder.value
        set(value) {
            zdFeedbackTypeStateHolder.value = value
        }

    /**
     * Replaces zdWorkspacePermissionDataModals with whatever the repository returns. The error
     * argument is not read.
     */
    private fun getFolderPermission() {
        val getResponse: (WorkspacePermissions, ZDErrorType) -> Unit = { permissions, _ -> zdWorkspacePermissionDataModals = permissions }
        WorkspaceApiRepository(ZDAppSetup.getKMPService(), 1).loadWorkspace(
            WorkspaceInfo(workspaceId, orgId, isGallery),
            getResponse
        )
    }

    /**
     * Sets hasUnreadComments to true as soon as any returned entry has unread comments. An empty
     * list or no unread entry gives false. Uses setValue, so it must run on the main thread.
     */
    private fun getCommentsCount() {
        CommentsAPI(ZDAppSetup.getKMPService()).fetchCommentsCount(listOf(reportId.toString())) { commentsCountMeta: List<CommentsCountMeta>, _: ZDErrorType ->
            for (countMeta in commentsCountMeta) {
                if (countMeta.hasUnreadComments) {
                    hasUnreadComments.value = true
                    // The labelled return leaves the callback at the first unread entry, which
                    // skips the false assignment below.
                    return@fetchCommentsCount Unit
                }
            }
            hasUnreadComments.value = false
        }
    }

    var selectedAxisScale: MutableMap<Int, AxisBase.ScaleType> = mutableMapOf()

    var zdWorkspacePermissionDataModals: WorkspacePermissions = WorkspacePermissions()

    private val insightsViewModalHolder: MutableState<ReportInsightsViewModel?> = mutableStateOf(null)
    var insightsViewModal: ReportInsightsViewModel?
        get() = insightsViewModalHolder.value
        set(value) {
            insightsViewModalHolder.value = value
        }

    /**
     * Replacing this swaps how reports, dashboard widgets, drills and chart type changes are
     * loaded.
     */
    var interactor: ReportInteractorProtocol =
        ReportViewInteractor(isGallery, isFromDeepLink, this)

    val moreViewState: ZDGlobalMoreViewState = ZDGlobalMoreViewState()

    var askZiaChartPosition = -1

    val zdBottomSheetState = ZDBottomSheetState()

    /**
     * Shares zdBottomSheetState, so showing this selection list shows that sheet.
     */
    val datsSetSelectionState = ZDSingleTypeItemsBottomState<ZDTooltipEntry>(zdSheetState = zdBottomSheetState)

    override var parentFilter: ZDFilterData? = null

    /**
     * The first call stores the default filter data and starts the listener. Later calls cancel
     * the running job and restart it with the current zdFilterData, so applied filters survive.
     * When a change arrives, the pivot state is disposed, the table state is replaced and the
     * report is reloaded; the quick filter view is refreshed on every callback.
     */
    fun setupFilterListener() {
        // Computed before the coroutine starts. It also sets parentFilter as a side effect, even
        // on a restart that does not use the result.
        val data = getDefaultFilterData()

        viewModelScope.launch {
            val onFilterChanged = { _: ZDFilterData, isChanged: Boolean ->
                if (isChanged) {
                    zdTableReportState.zdPivotState?.dispose()
                    zdTableReportState = ZDTableReportState(viewModelScope)
                    getReportWithFilterData()
                }
                view.updateQuickFilterView()
            }
            if (filterJob == null) {
                zdFilterData = data
                filterJob = setFilterData(viewModelScope, data, onFilterChanged)
            } else {
                filterJob?.cancel(null)
                filterJob = setFilterData(viewModelScope, zdFilterData, onFilterChanged)
            }
        }
    }

    /**
     * Ids are parsed from reportProperties in base 10, falling back to the presenter's fields when
     * missing or non-numeric. A dashboard report keeps its config id and drops the workspace id; a
     * standalone report drops the dashboard and config ids. A saved entry in ZDReportUFStore for
     * the config id takes precedence over building new data.
     */
    private fun getDefaultFilterData(): ZDFilterData {
        if (dashfilterID != 0L) {
            parentFilter = ZDDashUFStore.state.value?.get(dashfilterID)
        }

        // toLongOrNull(10) returns null for text such as "abc", so reportId is used instead.
        val logIntId = reportProperties?.id?.toLongOrNull(10) ?: this.reportId
        var configLongId: Long? = reportProperties?.configId?.toLongOrNull(10) ?: configID
        var workspaceLongId: Long? = reportProperties?.wid?.toLongOrNull(10) ?: workspaceId

        val dashId: Long?
        if (dashboardId != 0L) {
            dashId = dashboardId
            workspaceLongId = null
        } else {
            dashId = null
            configLongId = null
        }

        // Standalone reports always reach this check with a null config id, so they never read
        // saved filter state and always build new data.
        if (configLongId != null) {
            val savedData = ZDReportUFStore.getValueForId(configLongId)
            if (savedData != null) return savedData
        }

        return ZDFilterData(
            viewId = logIntId,
            workspaceID = workspaceLongId,
            dashId = dashId,
            configId = configLongId
        )
    }

    /**
     * Reloads the current report after a filter change. It marks a drill-style loading state and
     * sets isFetching, then requests data. On error it posts a null LoadReport; on success it
     * prepares the data and posts it as an Initial load.
     */
    private fun getReportWithFilterData() {
        val report = reportProperties ?: return

        drillStatus.postValue(DrillStatus(status = true, resetChart = false))

        report.isFetching = true

        val filterJson =
            if (shouldApplyDUF)
                getCombinedFilterJson(
                    configID.toString(),
                    isTimeLineFilterEnabled,
                    reportProperties?.shouldLoadWebView() == true
                )
            else
                filterJson

        NetworkHelperFunctions.instance.retrieveReportData(
            false, report, filterJson, null, orgId, isGallery,
        ) { properties, error, _ ->
            drillStatus.postValue(DrillStatus(status = false, resetChart = true))
            // Stored before branching so the view can read why loadReport became null.
            errorType = error
            if (error != ErrorType.None) {
                loadReport.postValue(null)
            } else if (properties != null) {
                properties.prepareData()
                // Copies the previous report's axis drillability onto the new data, using false
                // when it is absent.
                properties.reportData?.chartData?.isAxisDrillable = report.reportData?.chartData?.isAxisDrillable ?: false
                loadReport.postValue(LoadReport(properties, ReportViewState.Operation.Initial, false, null))
            }
            // Clears the flag on whatever reportProperties holds when the callback runs, which is
            // only the requested report if it was not replaced in the meantime.
            reportProperties?.isFetching = false
        }
    }

    /**
     * The success branch runs when the error is None or when the properties are null. For example,
     * null properties with a network error still go through validateFilterData and reach result
     * with both values. Non-null properties with an error reset the chart, show the mapped message
     * and end the drill state, and result is never called.
     */
    private fun handleReportCompletion(reportProperties: ReportProperties?, error: ErrorType, result: Function2<ReportProperties?, ErrorType, Unit>) {
        errorType = error
        if (reportProperties == null || error == ErrorType.None) {
            validateFilterData(
                reportProperties?.shouldLoadWebView() == true
            ) {
                result.invoke(reportProperties, error)
            }
        } else {
            resetChart.postValue(true)
            DashboardUtils.getErrorMessage(error)?.let { showMessage(it, false) }
            drillStatus.postValue(DrillStatus(status = false, resetChart = true))
        }
    }

    /**
     * canFetch is passed to the interactor and is true when a forced fetch is requested or the
     * report is in a tabbed dashboard. Folder permissions are always requested, and comment counts
     * only for standalone, non-gallery reports. The actual load is deferred until permissions are
     * resolved.
     */
    fun fetchData(isForceFetchNeeded: Boolean, result: Function2<ReportProperties?, ErrorType, Unit>) {
        val canFetch = isForceFetchNeeded || isTabbedDashboard
        // Fetch folder permission details
        getFolderPermission()

        if (!isGallery && dashboardId == 0L)
            getCommentsCount()

        // Dispose pivot state object
        zdTableReportState.zdPivotState?.dispose()
        // Each fetch starts from fresh table state, so a pivot left over from the previous load is
        // not reused.
        zdTableReportState = ZDTableReportState(viewModelScope)

        // Built here but run only from the getPermissiondetails callback, after permissionDetail
        // has been assigned.
        val getData: () -> Unit = {
            val dashViewThemeProperties = ZDDashboardViewThemeProperties(
                dashboardPalette,
                reportCardThemeModal?.themeDetails?.primaryValue,
                reportCardThemeModal?.themeDetails?.secondaryValue
            )

            val combinedUserTimeFilters =
                if (shouldApplyDUF)
                    getCombinedFilterJson(
                        configID.toString(),
                        isTimeLineFilterEnabled,
                        reportProperties?.shouldLoadWebView() == true
                    )
                else
                    filterJson

            if (configID == 0L) {
                // configID 0 means a standalone report, loaded with workspace and folder ids.
                // Otherwise the widget is loaded through loadDashboardReport under that config.
                interactor.loadReportData(
                    canFetch,
                    dashboardId,
                    reportId,
                    workspaceId,
                    configID,
                    viewType ?: reportProperties?.type,
                    viewName ?: reportProperties?.name,
                    combinedUserTimeFilters,
                    viewFolderId,
                    dashViewThemeProperties
                ) { properties, error ->
                    handleReportCompletion(
                        properties,
                        error,
                        result
                    )
                }
            } else {
                interactor.loadDashboardReport(
                    canFetch,
                    reportId,
                    dashboardId,
                    configID,
                    viewType ?: reportProperties?.type,
                    viewName ?: reportProperties?.name,
                    dashViewThemeProperties, combinedUserTimeFilters
                ) { widget, errorType ->
                    handleReportCompletion(
                        widget,
                        errorType,
                        result
                    )
                }
            }
        }
        // Runs getData at once when permissions are already known or the report is in the gallery;
        // otherwise it runs after the permission request returns.
        getPermissiondetails(getData)
    }

    /**
     * Before the first manual change, the chart's shouldShowDataLabel decides, and a missing
     * report gives false. After that, the manual flag decides.
     */
    fun isDataLabelEnabled(): Boolean {
        if (isFirstTime) {
            if (reportProperties?.reportData?.chartData?.shouldShowDataLabel == true) {
                return true
            }
            return false
        } else return dataLabelEnabledManually
    }

    /**
     * Fetches permissions only when none are stored and not in the gallery. The dashboard id is
     * the object id when both dashboard and workspace ids are non-zero; otherwise the report id is
     * used. completed runs whether the request succeeds or fails, and a failure leaves
     * permissionDetail null so the next call asks again.
     */
    fun getPermissiondetails(completed: Function0<Unit>) {
        if (permissionDetail == null && !isGallery) {
            if (dashboardId != 0L && workspaceId != 0L) {
                PermissionUtils.getPermissionData(
                    workspaceId,
                    orgId,
                    dashboardId
                ) { isSuccess, permissionDetails, sOrgAction ->
                    if (isSuccess) permissionDetail = permissionDetails

                    completed.invoke()
                }
            } else {
                PermissionUtils.getPermissionData(
                    workspaceId,
                    orgId,
                    reportId
                ) { isSuccess, permissionDetails, sOrgAction ->
                    if (isSuccess) permissionDetail = permissionDetails

                    completed.invoke()
                }
            }
        } else {
            completed.invoke()
        }
    }

    /**
     * Deep-linked reports fetch the name over the network; other reports read it from the local
     * dashboard database.
     */
    fun getWorkspaceName() {
        if (isFromDeepLink) {
            NetworkHelperFunctions.instance
                .getWorkSpaceProperties(workspaceId, isGallery, orgId) { obj, errorType ->
                    if (errorType == ErrorType.None) {
                        workspaceName.postValue(obj?.name)
                        // Overwrites orgId, with 0 when no object comes back. Reports assigned
                        // afterwards pick up this value through the reportProperties setter.
                        orgId = obj?.orgId ?: 0L
                    }
                }
        } else {
            DashboardDataManager.dashboardDBHelper
                .retrieveWorkspaceName(workspaceId) {
                    workspaceName.postValue(it)
                }
        }
    }

    override fun resetFilterval(dashboardval: DashboardProperties) {}

    /**
     * Does nothing unless the tooltip is togglable. The list shows enabled butterfly entries
     * first, then disabled ones. The chosen action updates the butterfly selection, redraws the
     * data sets and animates the axes for 1000 ms, invalidating the chart when the animation ends.
     */
    override fun showDataSetSelectionView(selectedEntry: ZDTooltipEntry) {

        if (!tooltipState.isTogglable) return
        val actualList = (tooltipState.enabledEntriesForButterFly.values.toList() + tooltipState.disabledEntriesForButterFly.values.toList())

        datsSetSelectionState.items = actualList

        datsSetSelectionState.currentSelectedItem = (
            selectedEntry
        )

        val action: (ZDTooltipEntry) -> Unit = { entry ->
            val defaultDataSets = reportProperties?.reportData?.chartData?.butterFlySelectedDatasetIndex ?: arrayListOf(0, 1)

            reportProperties?.reportData?.chartData?.updateButterFlyUpdateDatasetIndex(
                selectedEntry,
                entry,
                defaultDataSets.contains(entry.tooltipIndex)
            )

            ChartUtils.updateButterflyDataset(
                chartView,
                defaultDataSets,
                true
            )
            val animatorListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    chartView?.invalidate()
                }
            }

            CommonHelper.performInitialAnimationForAxisCharts(chartView, animatorListener, 1000L)
        }
        datsSetSelectionState.action = action
        datsSetSelectionState.zdSheetState.show()
    }

    fun showMessage(message: String, status: Boolean) {
        // make can return null, and in that case no message is shown.
        SimpleCustomSnackbar.make(
            message,
            status
        )?.show()
    }

    fun isReportViewInDarkModeTheme(): Boolean {
        return reportViewThemeModal.currentStyle().isDark()
    }

    /**
     * The domain is transformed only for Idc targets with a signed-in user, and the plain domain
     * is kept if the transform returns null. For dashboard reports the config and container ids
     * are appended; for example, configID 3 and dashboardId 7 add
     * &CONFIGID=3&CONOBJID=7&FROMDASHBOARD=true.
     */
    val urlForWebView: String get() {
        val zia = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
        val domainUrl: String =
            if (AppProperties.targetType.isIdc() && zia.isUserSignedIn())
                zia.transformURL(AppProperties.zADomainUrl) ?: AppProperties.zADomainUrl
            else
                AppProperties.zADomainUrl

        val reportUrlPart1 = domainUrl + "/ZDBDataSheetView.cc?OBJID=" +
                "${reportProperties?.id.toString()}" +
                "&REMTOOLBAR=true"
        if (dashboardId != 0L)
            return reportUrlPart1 + "&CONFIGID=${configID}&CONOBJID=${dashboardId}&FROMDASHBOARD=true"
        return reportUrlPart1
    }

    /**
     * Axis charts take the color of the data set that holds the selected entry. Geo charts pick
     * from the dataset palette by index modulo palette size; for example, index 7 with 5 colors
     * gives color 2. Without a selection neither branch runs and drillColor is left unchanged.
     */
    fun updateDrillColor() {
        if (this.reportProperties?.metaChartType?.isAxisChart == true && selectEntry != null) {
            selectEntry?.let {
                reportProperties?.reportData?.chartData?.drillColor =
                    chartView?.data?.getDataSetForEntry(it)?.color
            }
        } else if (this.reportProperties?.metaChartType?.isGeoChart == true && selectEntryInfo != null) {
            val datasetColors = ZDDataColor.datasetColors
            reportProperties?.reportData?.chartData?.drillColor =
                datasetColors[selectEntryInfo!!.dataSetIndex % datasetColors.size]
        }
    }

    /**
     * When the drilled chart type is unsupported and not NoData, it reposts the current report
     * with the history's current state and a false flag, shows a not-found message and logs it.
     * Otherwise it posts the drilled report with the flag true. The drill state is ended in both
     * cases.
     */
    override fun drillDataRetrieved(report: ReportProperties) {
        report.prepareData()
        if (!report.metaChartType.isChartSupported && report.metaChartType != DashboardsChartType.NoData) {
            reportProperties?.let {
                loadReport.postValue(
                    LoadReport(
                        it,
                        ReportViewState.Operation.Drill,
                        false,
                        history?.currentState
                    )
                )
            }
            val instance = AppDelegate.instance
            if (instance != null) {
                showMessage(
                    instance.getString(R.string.reportsView_drillData_notFound_message),
                    false
                )
            }
            val logger = LogHolder.logger
            logger.tag("Report View")
            logger.debug("No drill down data found")
        } else {
            loadReport.postValue(
                LoadReport(
                    report,
                    ReportViewState.Operation.Drill,
                    true,
                    null
                )
            )
        }
        drillStatus.postValue(DrillStatus(status = false, resetChart = true))
    }

    /**
     * Resets the chart, clears tooltip selection and shows the given message, or the mapped
     * message for the error type when none is given.
     */
    override fun drillDataError(errorType: ErrorType, errorMessage: String?) {
        resetChart.postValue(true)
        if (chartType.isGeoChart) {
            // The cast picks the map overload. With a null map it only clears the selection flag
            // and posts a tooltip update, and only when a report is loaded.
            updateTooltipData(null as MapOverlayManager?, null)
        } else {
            // The cast picks the list overload. A null list rebuilds the butterfly tooltip for
            // butterfly charts and refreshes the standard tooltip state otherwise.
            updateTooltipData(null as List<Entry>?)
        }

        var message = errorMessage

        if (errorMessage == null)
            message = DashboardUtils.getErrorMessage(errorType)

        message?.let {
            showMessage(
                it,
                false
            )
        }

        drillStatus.postValue(DrillStatus(status = false, resetChart = true))
    }

    /**
     * Acts only on success; failures are not reported here. A delete marks dashboards for reload,
     * sets errorType to DashboardDeleted and posts a null report, and it asks the screen to close
     * only for the Report list type. Favorite and NotFavorite set the report's flag.
     */
    fun performWorkspaceCellOperation(
        operationModal: DashboardUtils.OperationModal,
        operation: DashboardOperation,
        listDataType: ListDataType,
        orgId: Long?
    ) {
        DashboardUtils.performOperation(
            operationModal, operation, listDataType,
            orgId = orgId
        ) { isSuccess: Boolean, resultOperation: DashboardOperation, error: ErrorType, errorMessage: String? ->
            if (isSuccess) {
                when (resultOperation) {
                    DashboardOperation.Delete -> {
                        AppProperties.isDashboardReloadNeeded = true
                        errorType = ErrorType.DashboardDeleted
                        loadReport.postValue(null)
                        if (listDataType == ListDataType.Report) {
                            requestCloseAfterDelete()
                        }
                    }
                    DashboardOperation.NotFavorite -> {
                        reportProperties?.isFavourite = false
                    }
                    DashboardOperation.Favorite -> {
                        reportProperties?.isFavourite = true
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The workspace id is sent only for standalone reports, and it is null when wid is not
     * numeric. On success the picker is closed, history is reset, a success message is shown and
     * the passed report is posted as an Initial load. On failure null is posted to close the
     * picker and a message is shown.
     */
    fun changeChartType(reportproperties: ReportProperties, id: Long, chartType: String, chartSubType: String) {
        val wId = if (dashboardId == 0L) reportproperties.wid?.toLongOrNull() else null

        interactor.changeChartType(reportproperties, id, wId, chartType, chartSubType) { success, errorMessage ->
            if (success) {
                chartTypeChangeClose.postValue(true)
                // History is built from the reportProperties field, not the reportproperties
                // argument. It stays null when no chartView is attached.
                history = chartView?.let {
                    History(
                        ReportViewState(
                            reportProperties ?: ReportProperties().apply { this.orgId = this@ReportPresenter.orgId },
                            it,
                            ReportViewState.Operation.Initial
                        )
                    )
                }
                val instance = AppDelegate.instance
                if (instance != null) {
                    showMessage(
                        instance.getString(R.string.reportsView_changeChart_successMessage),
                        success
                    )
                }
                loadReport.postValue(LoadReport(reportproperties, ReportViewState.Operation.Initial, false, null))
            } else {
                chartTypeChangeClose.postValue(null)
                if (errorMessage != null) {
                    showMessage(errorMessage, success)
                } else {
                    val instance = AppDelegate.instance
                    if (instance != null) {
                        val messageStr = instance.getString(R.string.reportsView_chartChange_errorInfo)
                        showMessage(messageStr, success)
                    }
                }
            }
        }
    }

    /**
     * False for any dashboard widget, comment preview or report opened from the ask view.
     * hasCommentOption depends on this.
     */
    val allowReportSpecificOperation: Boolean get() {
        return dashboardId == 0L && !isCommentPreview && !isFromAskZia
    }

    fun isAxisChart(): Boolean = chartType.isAxisChart

    // Listed chart types support tooltip tap only when they carry more than one y axis series
    fun isToolTipTapSupported(): Boolean = isToolTipTapSupported(reportProperties)

    /**
     * Only Table and Pivot meta types can be shown as a web view, each controlled by its own
     * preference.
     */
    fun isWebViewShown(): Boolean {
        return when (reportProperties?.metaChartType) {
            DashboardsChartType.Table -> AppPreferencesHelper.getIsTableWebViewEnabled()
            DashboardsChartType.Pivot -> AppPreferencesHelper.getPivotAsWebView()
            else -> false
        }
    }

    /**
     * The filter listener is restarted before any check. When shouldWaitForFilterData is false,
     * onFilterFetched runs at once. If filters are already present, it runs below only when it
     * was held back, so callers see it once.
     */
    private fun validateFilterData(
        shouldWaitForFilterData: Boolean,
        onFilterFetched: () -> Unit
    ) {

        setupFilterListener()

        if (!shouldWaitForFilterData)
            onFilterFetched()

        // The filters from the listener's data decide between merging pre-applied filters and
        // fetching filters from the API.
        val currentFilters = zdFilterData.filters
        if (!currentFilters.isNullOrEmpty()) {
            if (shouldWaitForFilterData)
                onFilterFetched()
            // map returns the same objects, so the parent filter's own pre-applied filters are
            // marked in place.
            val preAppliedFilters = parentFilter?.preAppliedFilters?.map { filter ->
                filter.isPreAppliedDashboardFilter = true
                filter
            }
            if (!preAppliedFilters.isNullOrEmpty()) {
                // Pre-applied filters come first in both lists: copies go into copyFilters and the
                // originals into filters. For example, 2 pre-applied and 3 current filters give 5
                // in each list.
                val appliedFilter = ArrayList<Filter>().apply {
                    preAppliedFilters.forEach { add(it.copy()) }
                    zdFilterData.copyFilters?.let { addAll(it) }
                }
                val filters = ArrayList(preAppliedFilters).apply {
                    zdFilterData.filters?.let { addAll(it) }
                }
                filterStore?.update(
                    zdFilterData.copy(
                        copyFilters = appliedFilter,
                        filters = filters
                    )
                )
            }
            return
        }

        // Reached only when no filters are loaded yet. After the fetch the quick filter view is
        // refreshed and a held-back onFilterFetched runs.
        fetch(zdFilterData, isGallery) { _, _ ->
            view.updateQuickFilterView()
            if (shouldWaitForFilterData)
                onFilterFetched()
        }
    }

    /**
     * Ignored for butterfly charts and for any tooltip mode other than Default. Threshold toggles
     * switch limit lines on the chart directly, while entry toggles are handed to
     * ToggleTooltipEntriesAction in a coroutine.
     */
    override fun toggleTooltipEntries(
        enabledItems: Map<Int, ZDTooltipEntry>,
        disabledItems: Map<Int, ZDTooltipEntry>,
        toggledThresholds: Map<Int, ZDTooltipEntry>
    ) {
        if (chartType == DashboardsChartType.Butterfly || tooltipState.tooltipMode != ZDTooltipState.TooltipMode.Default) return
        if (toggledThresholds.isNotEmpty()) {
            // Returning here when no chart is attached also skips the entry toggles below.
            val chartView = chartView ?: return
            toggledThresholds.forEach {
                // Entries without an axis or limit line index are skipped, and getOrNull skips a
                // limit line index that is out of range.
                val axisIndex = it.value.axisIndex ?: return@forEach
                val limitLineIndex = it.value.limitLineIndex ?: return@forEach
                val yAxis = chartView.getYAxis(axisIndex)

                yAxis.limitLines.getOrNull(limitLineIndex)?.let { limitLine ->
                    limitLine.isEnabled = it.value.isDisabled
                }
            }
            chartView.notifyDataSetChanged(false)
            chartView.invalidate()
            tooltipState.updateThresholdState(toggledItems = toggledThresholds)
        }
        if (enabledItems.isEmpty() && disabledItems.isEmpty()) return
        val data = chartView?.data ?: return
        viewModelScope.launch {
            // Applies the toggled entries to the visibility of the chart data, marking the tooltip's enable and
            // disable actions in progress until the chart has applied them
            ToggleTooltipEntriesAction(disabledItems.toMap(), enabledItems.toMap(), this@ReportPresenter, data).run()
        }
    }

    /**
     * With more than one data set, it posts the data sets at the given indices, skipping indices
     * with no data set. With a single data set, it orders the entries by category, maps each index
     * to a category position and posts every entry at that category.
     */
    fun tooltipsEnabled(indeces: ArrayList<Int>) {
        val chartView = chartView ?: return
        val chartData = chartView.data ?: return
        if (chartData.dataSetCount > 1) {
            val dataSets = ArrayList<DataSet>()
            indeces.forEach {
                val set = chartData.getDataSetByIndex(it)
                set?.let { it1 -> dataSets.add(it1) }
            }
            filterDetails.postValue(FilterDetails(true, false, true, null, dataSets))
            return
        }
        val set = chartData.dataSets.firstOrNull() ?: return

        var entries = ArrayList<Entry>()
        val entries1 = ArrayList<Entry>()

        // The range includes entryCount itself; indices that return null are skipped.
        for (i in 0..set.entryCount) {
            val entryForIndex = set.getEntryForIndex(i)
            if (entryForIndex != null) {
                entries1.add(entryForIndex)
            }
        }

        val customOrder = chartView.xAxis.customCategoryOrder
        // A non-null custom order, even an empty one, gives a non-null forEach result, so the
        // default-order fallback is skipped. For example, order ["B","A"] over entries A, B, C
        // yields B, A and leaves C out.
        customOrder?.forEach { order ->
            entries1.forEach {
                if (it.getxString() == order) {
                    entries.add(it)
                }
            }
        } ?: let {
            if (chartView.data.defaultXOrder.isNotEmpty())
                chartView.data.defaultXOrder.forEach { order ->
                    entries1.forEach {
                        if (it.getxString() == order) {
                            entries.add(it)
                        }
                    }
                }
        }

        // When no ordering matched anything, the entries keep their original order.
        if (entries.isEmpty()) entries = entries1

        val visibleEntries = arrayListOf<Entry>()

        // Indices refer to positions in the ordered list. For example, index 1 with order B, A
        // selects A, and then every entry whose x string is "A" is collected; entries with no x
        // string are matched by x value.
        indeces.forEach {
            val entry = entries.getOrNull(it) ?: return@forEach
            for (i in 0..set.entryCount) {
                val entry1 = set.getEntryForIndex(i)
                if (entry1 != null) {
                    val xString = entry1.getxString()
                    if (xString != null) {
                        if (xString == entry.getxString()) visibleEntries.add(entry1)
                    } else if (entry.x == entry1.x)
                        visibleEntries.add(entry1)
                }
            }
        }
        filterDetails.postValue(FilterDetails(true, false, false, visibleEntries, null))
    }

    /**
     * With several data sets, the sets at the given indices are collected. When checkEnabled is
     * true, at least one set is kept visible. When checkEnabled is false, the result is stored in
     * lastFilterDetails instead of being posted, and the keep-one rule is skipped.
     */
    fun tooltipsDisabled(
        indeces: ArrayList<Int>,
        checkEnabled: Boolean
    ) {
        val chartView = chartView ?: return
        val chartData = chartView.data ?: return
        if (chartData.dataSetCount > 1) {
            val dataSets = ArrayList<DataSet>()
            indeces.forEach {
                val set = chartData.getDataSetByIndex(it)
                set?.let { it1 -> dataSets.add(it1) }
            }
            if (dataSets.isNotEmpty() && checkEnabled) {
                // Looks for any visible data set with visible entries outside the chosen list. If
                // one exists, every chosen set may be hidden.
                var toBeRemoved = false
                val iterator = chartView.data.dataSets.iterator()
                while (iterator.hasNext()) {
                    val set = iterator.next() as DataSet
                    if (!dataSets.contains(set) && set.isVisible && set.visibleEntryCount > 0) {
                        toBeRemoved = true
                        break
                    }
                }
                // Keeps one data set visible when no other visible data set remains
                if (!toBeRemoved) {
                    // Defaults to the last chosen set, then prefers the last chosen set that still
                    // has visible entries. For example, with three sets, sets 1 and 2 chosen and
                    // set 0 already hidden, set 2 is removed from the list and stays visible.
                    var removeIndex = dataSets.size - 1
                    for (set in dataSets.reversed()) {
                        if (set.visibleEntryCount > 0) {
                            removeIndex = dataSets.indexOf(set)
                            break
                        }
                    }
                    dataSets.removeAt(removeIndex)
                }
            }

            if (checkEnabled)
                filterDetails.postValue(FilterDetails(true, true, true, null, dataSets))
            else
                lastFilterDetails = FilterDetails(true, true, true, null, dataSets)

            return
        }

        // The single-data-set path orders entries the same way as tooltipsEnabled and then gathers
        // the entries to hide at each chosen category.
        val set = chartData.dataSets.firstOrNull() ?: return
        val visibleEntries = arrayListOf<Entry>()
        var entries = ArrayList<Entry>()
        val entries1 = ArrayList<Entry>()
        for (i in 0..set.entryCount) {
            val entryForIndex = set.getEntryForIndex(i)
            if (entryForIndex != null) {
                entries1.add(entryForIndex)
            }
        }

        val customOrder = chartView.xAxis.customCategoryOrder
        customOrder?.forEach { order ->
            entries1.forEach {
                if (it.getxString() == order) {
                    entries.add(it)
                }
            }
        } ?: let {
            if (chartView.data.defaultXOrder.isNotEmpty())
                chartView.data.defaultXOrder.forEach { order ->
                    entries1.forEach {
                        if (it.getxString() == order) {
                            entries.add(it)
                        }
                    }
                }
        }

        if (entries.isEmpty()) entries = entries1

        // With checkEnabled, a group is added only if visible entries would remain afterwards. For
        // example, 5 visible entries with 2 already gathered accept a group of 2 (5 > 4) but
        // reject a group of 3 (5 > 5 is false).
        for ((count, entry) in entries.withIndex()) {
            if (indeces.contains(count)) {
                val i = chartView.getEntriesForX(entry.x)
                if (!visibleEntries.containsAll(i)) {
                    if (!checkEnabled || (set.visibleEntryCount > visibleEntries.size + i.size))
                        visibleEntries.addAll(i)
                }
            }
        }

        // The entry at the first chosen index is always added, even when the count check above
        // skipped its group.
        if (!visibleEntries.contains(entries[indeces[0]])) visibleEntries.add(
            entries[indeces[0]]
        )

        val isNonAxisChart = reportProperties?.metaChartType?.isNonAxisChart == true

        // For non-axis charts, if no visible non-zero entry outside the gathered list would
        // remain, the last gathered entry is dropped so one stays shown.
        if (isNonAxisChart) {
            var canClearVisibleEntries = false
            for (i in 0..set.entryCount) {
                val entry = set.getEntryForIndex(i)
                if (entry != null && entry.isVisible && entry.y != 0.0 && !visibleEntries.contains(entry)) {
                    canClearVisibleEntries = true
                    break
                }
            }
            if (!canClearVisibleEntries) {
                visibleEntries.removeLast()
            }
        }

        // Posted when checkEnabled is true; otherwise kept in lastFilterDetails, as in the
        // multi-set path.
        if (checkEnabled)
            filterDetails.postValue(FilterDetails(true, true, false, visibleEntries, null))
        else
            lastFilterDetails = FilterDetails(true, true, false, visibleEntries, null)
    }

    /**
     * A null list on a butterfly chart rebuilds the butterfly tooltip. Otherwise only entries
     * carrying data are kept, copied into an ArrayList, and a null list is passed on as null.
     */
    fun updateTooltipData(list: List<Entry>?) {
        if (chartType == DashboardsChartType.Butterfly && list == null) {
            ZDTooltipUtils.updateTooltipStateForButterfly(tooltipState, chartView, reportProperties)
        } else {
            ZDTooltipUtils.updateTooltipState(
                tooltipState,
                chartView,
                list?.filter { entry -> entry.data != null }?.let { ArrayList(it) },
                reportProperties
            )
        }
        tooltipState.selectionInProgress = false
        tooltipUpdate.postValue(true)
    }

    /**
     * Needs both the tooltip's drill flag and allowDrill equal to exactly "true".
     */
    val canShowDrillOption: Boolean get() = tooltipState.shouldShowDrillOption && (dashboardSettingModal.allowDrill == "true")

    /**
     * The report data's chart type takes precedence over the meta type, and None is returned when
     * no report is loaded.
     */
    val chartType: DashboardsChartType get() {
        return reportProperties?.reportData?.chartType ?: reportProperties?.metaChartType ?: DashboardsChartType.None
    }
}

// Listed chart types support tooltip tap only when they carry more than one y axis series
fun isToolTipTapSupported(reportProperties: ReportProperties?): Boolean {
    // Geo charts never support tooltip tap, whatever their type.
    if (reportProperties?.metaChartType?.isGeoChart == true) return false
    val types = arrayListOf(
        DashboardsChartType.Line,
        DashboardsChartType.Area,
        DashboardsChartType.SmoothLine,
        DashboardsChartType.SmoothArea,
        DashboardsChartType.StepLine,
        DashboardsChartType.SArea,
        DashboardsChartType.SSmoothArea,
        DashboardsChartType.Bullet,
        DashboardsChartType.HeatMap,
        DashboardsChartType.Dial,
        DashboardsChartType.FullDial
    )
    // Uses the same order of precedence as ReportPresenter.chartType, but yields null instead of
    // None when there is no report.
    val chartType = reportProperties?.reportData?.chartType ?: reportProperties?.metaChartType
    // Bullet, HeatMap and dial types always return false. The listed line and area types need more
    // than one y-axis series; for example, Line with 2 series gives true and with 1 gives false.
    // Types not in the list, such as Bar, return true.
    if (types.contains(chartType)) {
        if (chartType != DashboardsChartType.Bullet && chartType != DashboardsChartType.HeatMap &&
            chartType != null && !chartType.isDial) {
            // Missing y-axis data counts as zero series.
            val size = reportProperties?.reportData?.chartData?.yAxisData?.size ?: 0
            if (size > 1) return true
        }
        return false
    }
    return true
}
