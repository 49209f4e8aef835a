/*
 * Holds the state of one open dashboard and drives its loading, filtering, tab switching and
 * report fetching for the dashboard screen. The usual path starts in viewOnCreate, which takes the
 * dashboard from the database or from the interactor. It then goes through validateFilterData,
 * which syncs zdFilterData with ZDDashUFStore and publishes the dashboard through
 * dashboardLiveData. The view then calls validateReportsFilter for each card, which ends in
 * getReportData. The DashboardProperties held in dashboardLiveData is changed in place (reports,
 * tabs, web config, chart selections) and then posted again, so observers see changes only when it
 * is re-posted. dashboardID, and for some paths orgID and workspaceID, must be set before
 * viewOnCreate or getDashboardMetaData runs.
 */
package com.zoho.dashboards.dashboardView.presenter

import android.app.Application
import android.graphics.Color
import android.graphics.Point
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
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
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Dashboards_View
import com.zoho.dashboards.components.filterView.FilterViewUtil
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractorProtocol
import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dashboardView.view.DashboardPreviewActivity
import com.zoho.dashboards.dashboardView.view.DashboardViewProtocol
import com.zoho.dashboards.dataModals.ChartSelectionType
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.ReportAsFilter
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import com.zoho.dashboards.dataModals.filters.ZDDashUFStore
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.dataModals.filters.ZDReportFilterHandlers
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState
import kotlinx.coroutines.Job
import unnamed.DashboardSettings
import unnamed.FeatureItem
import unnamed.LogHolder
import com.zoho.zdcore.comment.api.CommentsAPI
import unnamed.WorkspaceInfo
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals as WorkspacePermissions
import com.zoho.zdcore.comment.datamodals.CommentsCountMeta
import unnamed.WorkspaceApiRepository

/**
 * isGallery picks the gallery database helper and the gallery filter mode and skips permission
 * fetching. isFromDeepLink makes viewOnCreate and getWorkspaceName go to the network instead of
 * the local database.
 */
class DashboardPresenter constructor(application: Application, val isGallery : Boolean, val isFromDeepLink : Boolean): AndroidViewModel(application), FilterPresenterProtocol {
    var dashboardID : Long? = null
    var tabId : Long? = null
    var workspaceID : Long? = null
    /**
     * Built once at construction with this presenter as its delegate, so the two flags cannot
     * change for the interactor afterwards.
     */
    val interactor : DashboardInteractorProtocol = DashboardInteractor(isGallery,isFromDeepLink,this)
    var orgID : Long? = null
    /**
     * Report-as-filter selections; resetInterActiveMode swaps in a fresh list, while
     * clearReportFilters and resetReportAsFilter change this one in place.
     */
    var reportAsFilters  = ArrayList<ReportAsFilter>()
    var userInteraction : Boolean = true
    /**
     * Backing store of the dashboard getter; posting here is what makes the screen redraw, and
     * posting null clears it.
     */
    var dashboardLiveData = MutableLiveData<DashboardProperties?>()
    /**
     * Posted alongside dashboardLiveData after filter loads, and by workspace operations: the
     * dashboard after a Default operation, null after a Delete.
     */
    var dashboardPropertiesLiveData = MutableLiveData<DashboardProperties?>()
    var reportUpdateIndex = MutableLiveData<Int?>()
    var lastSelected : Entry? = null
    var highlightCommentId = ""
    var isFromNotification = false
    var workspaceName = MutableLiveData<String?>()
    var errorType: ErrorType = ErrorType.None
    var expandedIndex : Int? = null
    var layoutEditModeForIndex: Int? = null
    val moreViewState = ZDGlobalMoreViewState()
    var layoutEditMode : MutableLiveData<Boolean> = MutableLiveData(false)
    var layoutReOrderMode : Boolean = false
    /**
     * Set while a layout update is in flight so updateLayout cannot send a second request.
     */
    override var isDataRequestInProgress = false
    override var searchMode : Boolean = false
    override var searchQuery : String = ""
    var moreViewShown : Boolean = false
    /**
     * Starts as an empty object implementing the protocol, so calls such as updateQuickFilterView
     * made before a real view is attached go to the protocol's default members.
     */
    var view : DashboardViewProtocol = object : DashboardViewProtocol {}
    /**
     * Read once from the app config at construction; false when the config has no value.
     */
    val showAsWebView : Boolean = AppProperties.appConfig.dashboardWebView?.value ?:  false
    var removeFilterView: MutableLiveData<Boolean>  = MutableLiveData()
    var removeTabbedListView: MutableLiveData<Boolean>  = MutableLiveData()
    var needOpenComment : Boolean = false
    /**
     * Compose state, so composables reading it recompose when it changes.
     */
    var tabbedViewShown : Boolean by mutableStateOf(false)
    var hasUnreadComments = MutableLiveData<Boolean>()
    var shouldDisableCommentIcon : Boolean = false
    /** A search opener names the view by its toolbar title; the activity passes "" when the intent names none. */
    fun isViewFromSearch(title: String?): Boolean = !title.isNullOrEmpty()
    /** The comment icon is the one icon state the presenter holds; the action bar reads it at its next validation. */
    fun hideIcon() { shouldDisableCommentIcon = true }
    var dashboardSelectionTabViewShown : Boolean by mutableStateOf(false)
    var isZDSubTabSwitcherVisible : Boolean by mutableStateOf(false)
    var currentSelectedTabIndex : Int by mutableStateOf(0)
    var screenshotFeature = false
    /**
     * Consumed by viewOnRestart, which resets interactive mode only when this is set and a report
     * is expanded, then clears it.
     */
    var restInteractiveModeOnRestart = false
    override var copyFilter : Filter? = null
    var permissionDetails : PermissionDetails? = null
    override var filter : Filter? = null
    override var preAppliedfilter : Filter? = null
    override var parentFilter  : ZDFilterData? = null
    /**
     * Starts as an empty dashboard filter; clearAllFilters fills in the viewId when the id is
     * still 0.
     */
    override var zdFilterData : ZDFilterData = ZDFilterData(isDashboardFilter = true)
    override var isGalleryFilter : Boolean = isGallery
    /**
     * Non-null while a setFilterData subscription is running; validateFilterData cancels and
     * replaces it, and showTabAtIndex drops it for tabs without global user filters.
     */
    override var filterJob  : Job? = null
    var isPermissionDetailsFetched = false
    /**
     * Keeps getPermissiondetails from starting a second request while one is pending.
     */
    private var isPermissionFetching = false
    override val filterApi : FilterAPI = FilterAPI(this)
    var filterViewShown : Boolean = false
    var zdWorkspacePermissionDataModals: WorkspacePermissions = WorkspacePermissions()
    /**
     * Passed to every loadDashboardMetaData call; "0" unless the opener sets a folder.
     */
    var viewFolderId : String = "0"
    val scrollToIndex = MutableLiveData<Int>()
    val isInScrollState = MutableLiveData<Boolean>()

    /**
     * Reads the LiveData's current value, so an in-place change is visible here at once even
     * before it is posted.
     */
    val dashboard : DashboardProperties?
    get() = dashboardLiveData.value
    /**
     * Falls back to DashboardSettings.defaultSettings when the dashboard or its web config is
     * missing.
     */
    val dashboardSettingsModal
    get() : DashboardSettings {
        return dashboard?.zdWebConfig?.settings ?: DashboardSettings.defaultSettings
    }
    /**
     * Turning a refresh on disposes every pivot state and empties the table-state map, so no table
     * keeps a pivot built from the old data; turning it off leaves the map alone.
     */
    var refreshInProgress : Boolean = false
    set(value) {
        if (value) {
            zdTableReportStates.values.forEach { it.zdPivotState?.dispose() }
            zdTableReportStates.clear()
        }
        field = value
    }
    /**
     * Keyed by report configId parsed to Long; filled by validateReportsFilter.
     */
    var reportFiltersMap: MutableMap<Long, ZDReportFilterHandlers> =  mutableMapOf()
    val updateInterActiveMode = MutableLiveData<Boolean>()
    var filterViewUtil: FilterViewUtil? = null

    var isDashboardWebLayoutEnabled = true
    /**
     * Keyed by report configId as a String; getReportData removes an entry before fetching.
     */
    val zdTableReportStates: MutableMap<String, ZDTableReportState> = mutableMapOf()

    override val orgId: Long?
        get() = orgID

    /**
     * For each configId holding a table state, finds the report with that configId in the current
     * dashboard. It sets the report's isFetching back to null so the report is fetched again, and
     * removes and clears that report's filter handler. Table-state ids with no matching report are
     * ignored, and the table states themselves stay in the map.
     */
    fun refreshPivots() {
        for((reportid) in zdTableReportStates) {
            dashboard?.reports?.filter {
                it.configId == reportid
            }?.firstOrNull()?.let {
                it.isFetching = null
                reportFiltersMap.remove(reportid.toLong())?.clear()
            }
        }
    }
    /**
     * Selects the first tab whose string id equals tabId as text. For example, tabId 42 with tab
     * ids ["7","42"] calls showTabAtIndex(1).
     */
    fun updateTabDashboard() {
       val count =  dashboard?.tabDetails?.size ?: 0
            for (i in 0 until count) {
                val tabDetails = dashboard?.tabDetails?.get(i)?.tabID
                if (tabId.toString() == tabDetails) {
                    showTabAtIndex(i)
                    break
                }
            }
    }

    /**
     * Draws a vertical guide line from the top of the card to the touched point. It is drawn only
     * for axis charts and for packed-bubble or word charts, and only when the chart is not
     * rotated. The x and y offsets of the container and of the chart are added to the point. For
     * example, container x 10, chart x 5 and point x 100 give a line at x 115, running from y 0
     * down to the point's y.
     */
    fun addLine(viewHolder: DashboardHolderView?, point: Point) {
        val report = viewHolder?.report
        val type = report?.metaChartType
        val isCartesian = report != null && type != null && type.isAxisChart
        val isPackedBubbleOrWord = report?.metaChartType == DashboardsChartType.PackedBubble ||  report?.metaChartType == DashboardsChartType.Word
        if(isCartesian || isPackedBubbleOrWord) {

            //  common check for both types
            val zChart = viewHolder?.chartContainer
            val chart = zChart?.chart

            // A missing chart counts as not rotated; only the container must exist.
            if (zChart != null && !(chart?.isRotated ?: false)) {

                val tooltipPointX = (zChart.x + zChart.chart.x + point.x).toInt()
                val tooltipPointY = (zChart.y + zChart.chart.y + point.y).toInt()

                val customConstraintLayout = viewHolder.reportCustomConstraintLayout
                customConstraintLayout?.run {
                    drawLine = true
                    startPoint = Point(tooltipPointX, 0)
                    endPoint = Point(tooltipPointX, tooltipPointY)
                    isDashboardView = true
                    viewHolder.reportTooltipView?.let { tooltipRecyclerView = it }
                    invalidate()
                }
            }
    }
    }
    /**
     * Removes every filter tied to this dashboard: the dashboard filter through deleteFilter, the
     * stored user filters of each tab, then the report-level filters. When the filter data's id is
     * still 0, it first takes dashboardID as its viewId, so the tab store keys below use that id.
     * Tabs whose id does not parse as a Long are skipped.
     */
    fun clearAllFilters() {
        if (zdFilterData.id == 0L) {
            dashboardID?.let {
                zdFilterData = zdFilterData.copy(viewId = it)
            }
        }
        deleteFilter()
        val viewId = zdFilterData.viewId
        dashboard?.tabDetails?.forEach { tabDetail ->
            val tabID = tabDetail.tabID?.toLongOrNull()
            tabID?.let {
                val uFHandler = ZDFilterData(viewId = viewId, tabId = it, isDashboardFilter = true, isGlobalUFEnabled = false)
                ZDDashUFStore.delete(uFHandler)
            }
        }
        clearReportFilters()

    }
    /** The dashboard's quick filters as the filter bar shows them (none before the filter data is fetched). */
    val appliedQuickFilters: List<Filter>
        get() = zdFilterData.filters ?: arrayListOf()

    /** The quick filter (its index) and the report-as-filter last tapped on the filter bar. */
    var currentFilterIndex: Int? = null
    var currentReAsFilterModal: ReportAsFilter? = null

    /**
     * Drops one report-as-filter. With none left the interactive mode is reset (the charts'
     * selections cleared); otherwise the dashboard is posted again.
     */
    fun resetReportAsFilter(item: ReportAsFilter) {
        reportAsFilters.remove(item)
        if (reportAsFilters.isEmpty()) resetInterActiveMode() else dashboardLiveData.postValue(dashboard)
    }

    /**
     * Puts the quick filter at [index] back to its loaded values (as resetFilter does for all of
     * them) and applies the filters again under its title.
     */
    fun clearQuickFilterValues(index: Int) {
        // Returns without doing anything when either the filter list or its loaded copy has no
        // entry at index.
        val filter = zdFilterData.filters?.getOrNull(index) ?: return
        val loaded = zdFilterData.copyFilters?.getOrNull(index) ?: return
        loaded.copyTo(filter)
        applyFilter(filter.title)
    }

    /**
     * Puts every quick filter back to its loaded values: clearQuickFilterValues' copy step over all
     * of them (what resetFilter does for the filter data). Nothing is applied here: the tab switch
     * that calls this runs showTabAtIndex next, which reloads the tab and its filters.
     */
    fun resetAppliedQuickFilters() {
        // Filters are paired with their copies by position; a filter with no copy at the same
        // index keeps its current values.
        zdFilterData.filters?.forEachIndexed { index, filter ->
            zdFilterData.copyFilters?.getOrNull(index)?.copyTo(filter)
        }
    }

    /**
     * Clears each handler before dropping the whole map, then starts over with an empty map and no
     * report-as-filters.
     */
    fun clearReportFilters() {
        reportFiltersMap.forEach { _, handler ->
            handler.clear()
        }
        reportAsFilters.clear()
        reportFiltersMap =  mutableMapOf()
    }

    /**
     * When the store has no entry for the current filter id, the filter data is rebuilt through
     * validateFilterData, and onComplete is not called on that path.
     */
    override fun refreshFilterIfNeeded(onComplete: () -> Unit) {
        if (filterStore?.getValueForId(zdFilterData.id) == null) {
            validateFilterData()
            return
        }
        super.refreshFilterIfNeeded(onComplete)
    }

    /**
     * Binds zdFilterData to the store entry for the dashboard and tab, loads the filters if they
     * have never been fetched, and then reloads the reports. The store key is built from the
     * dashboard id and the tab: the presenter's tabId, else the current tab. A stored entry is
     * preferred over the fresh key. The subscription's callback reloads the reports when the
     * filters change and always refreshes the quick filter bar. Nothing happens when dashboardData
     * is null.
     */
    private fun validateFilterData(dashboardData: DashboardProperties? = dashboard, reloadTabbedReports: () -> Unit = {}) {
        dashboardData?.let { data ->
            val defaultId = data.id.toLongOrNull() ?: 0L
            val defaultTabID = tabId ?: data.currentTabDetails?.tabID?.toLongOrNull()
            val globalUFEnabled =data.isGlobalUFEnabled
            val uFHandler = ZDFilterData(viewId = defaultId, tabId = defaultTabID, isDashboardFilter = true, isGlobalUFEnabled = globalUFEnabled)
            val uFHandler1 = ZDDashUFStore.getValueForId(uFHandler.id)
            val filterDataValue =  uFHandler1?: uFHandler
            // With no subscription yet, the data found or built above becomes the current filter
            // data and is watched.
            if (filterJob == null) {
                zdFilterData = filterDataValue
                filterJob = setFilterData(viewModelScope, filterDataValue) { _, isUpdated ->
                    if (isUpdated) {
                        reloadReports()
                    }
                    view.updateQuickFilterView()
                }
            }
            else {
                // An existing subscription is replaced, but keeps watching the current
                // zdFilterData rather than the entry looked up above.
                filterJob?.cancel()
                filterJob = setFilterData (viewModelScope, zdFilterData) { _, isUpdated ->
                    if (isUpdated) {
                        reloadReports()
                    }
                    view.updateQuickFilterView()
                }
            }
            // Fetch filter data if filter data has not yet been initialized
            if (zdFilterData.filters == null) {
                // Filters never loaded: the ids are aligned to this dashboard and its current tab,
                // the filters are fetched, and both LiveData get the dashboard once they arrive.
                zdFilterData = zdFilterData.copy(viewId = data.id.toLong(),  isGlobalUFEnabled = data.isGlobalUFEnabled)
                val tabId = data.currentTabDetails?.tabID?.toLongOrNull()
                zdFilterData = tabId?.let { zdFilterData.copy(tabId = it) } ?: zdFilterData
                fetch(zdFilterData, isGallery) {_, _ ->
                    dashboardPropertiesLiveData.postValue(dashboardData)
                    dashboardLiveData.postValue(dashboardData)
                }
            }
            else  {
                // With global user filters, only the ids are moved to the current tab; the
                // report-level map is fetched first when it is missing, then the tabbed reports
                // are reloaded.
                if (zdFilterData.isGlobalUFEnabled) {
                    zdFilterData = zdFilterData.copy(viewId = data.id.toLong(),  isGlobalUFEnabled = data.isGlobalUFEnabled)
                    val tabId = data.currentTabDetails?.tabID?.toLongOrNull()
                    zdFilterData = tabId?.let { zdFilterData.copy(tabId = it) } ?: zdFilterData
                    if (zdFilterData.reportLevelMap == null) {
                        fetch(zdFilterData, isGallery) { _, _ ->
                            reloadTabbedReports()
                        }
                    } else {
                        reloadTabbedReports()
                    }
                }
                else {
                    // Per-tab filters: each loaded filter is saved to the store with date
                    // selection and date getter turned off. Where a pre-applied filter has the
                    // same title, ft and filterType, that filter is saved in its place.
                    var userFilters = ArrayList<Filter>()
                    zdFilterData.copyFilters?.forEach { filter ->
                        var index = zdFilterData.preAppliedFilters?.indexOfFirst {
                            it.title == filter.title && it.ft == filter.ft && it.filterType == filter.filterType
                        }
                        val preAppliedFilter = if (index != null)  zdFilterData.preAppliedFilters?.getOrNull(index) else null
                        val copiedFilter = preAppliedFilter?.copy() ?: filter.copy()
                        copiedFilter.run {
                            copiedFilter.isDateSelectionEnabled = false
                            copiedFilter.isDateGetterEnabled = false
                        }
                        userFilters.add(copiedFilter)
                    }
                    reloadTabbedReports()
                    // The store gets the rebuilt list after the reload callback has run, and the
                    // dashboard is then posted to both LiveData.
                    ZDDashUFStore.update(zdFilterData.copy(filters = userFilters))
                    dashboardPropertiesLiveData.postValue(dashboardData)
                    dashboardLiveData.postValue(dashboardData)

                }
            }

        }
    }

    // Clears the data of the reports affected by the current filter so that they are fetched again.
    private fun reloadReports() {
        // Clears selections without posting, then marks for refetch the reports on the dashboard
        // and in every tab that the current filter reaches. It skips special widgets and reports
        // whose layout sets dashFilter to "0". It skips reports with no report-level detail for
        // the changed filter label when the layout sets timeLineFilter to "0". It also skips
        // reports whose detail exists but is disabled, unless the filter is a variable filter. One
        // post at the end redraws everything.
        resetInterActiveMode(false)
        dashboard?.reports?.let { reports ->
            for (report in reports) {
                if (report.isSpecialWidget) {
                    continue
                }
                // The layout entry comes from the flattened web config of the dashboard, matched
                // by configId.
                val layoutItem = dashboard?.zdWebConfig?.getFlattenedValues()?.firstOrNull { it.configId == report.configId }
                // Detail is looked up by report configId, then by the label of the filter that
                // last changed.
                val detail = zdFilterData.reportLevelMap?.vmfReportLevelMap?.get(report.configId)?.details?.get(zdFilterData.updatedFilterLabel)
                val noReportLevelDetail = detail == null
                if (layoutItem?.properties?.dashFilter == "0") {
                    continue
                }
                if (noReportLevelDetail && layoutItem?.properties?.timeLineFilter == "0") {
                    continue
                }
                if ((detail == null || !detail.enabled) && !noReportLevelDetail && filter?.isVariableFilter != true) {
                    continue
                }
                // Clearing the data and flagging isDashFilterApplied makes validateReportsFilter
                // fetch this report directly the next time its card is bound.
                report.isFetching = null
                report.reportData = null
                report.isDashFilterApplied = true
            }
            // The current tab's report list can be the same list as dashboard.reports, as set by
            // showTabAtIndex; marking a report twice has the same effect as once.
            val tabDetails = dashboard?.tabDetails ?: ArrayList()
            for (tab in tabDetails) {
                val tabReports = tab.reports ?: ArrayList()
                for (report in tabReports) {
                    if (report.isSpecialWidget) {
                        continue
                    }
                    val detail = zdFilterData.reportLevelMap?.vmfReportLevelMap?.get(report.configId)?.details?.get(zdFilterData.updatedFilterLabel)
                    val noReportLevelDetail = detail == null
                    val layoutItem = dashboard?.zdWebConfig?.getFlattenedValues()?.firstOrNull { it.configId == report.configId }
                    if (layoutItem?.properties?.dashFilter == "0") {
                        continue
                    }
                    if (noReportLevelDetail && layoutItem?.properties?.timeLineFilter == "0") {
                        continue
                    }
                    if ((detail == null || !detail.enabled) && !noReportLevelDetail && filter?.isVariableFilter != true) {
                        continue
                    }
                    report.isFetching = null
                    report.reportData = null
                    report.isDashFilterApplied = true
                }
            }
            dashboardLiveData.postValue(dashboard)
        }
    }
    /**
     * If discussion permission is already known, the unread-comment flag is fetched. With no
     * dashboard held yet, a deep-link open loads metadata from the network, while other opens
     * resolve the org id and try the database. A cached dashboard is used unless it is flagged
     * shouldFetchData or the screen came from a notification. Workspace permissions are requested
     * at the end in every case.
     */
    fun viewOnCreate() {
        val permissionFetched =  permissionDetails?.discussion ?: false
        if(permissionFetched){
            getCommentsCount()
        }
        if (dashboard == null) {
            if (isFromDeepLink) {
                dashboardID?.let { dashboardID ->
                    interactor.loadDashboardMetaData(dashboardID, orgId, viewFolderId) { dashboardProperties, errorType ->
                        this.errorType = errorType
                        // The error type is stored even on failure; filters are set up only on
                        // success with a dashboard.
                        if (errorType == ErrorType.None && dashboardProperties != null) {
                            validateFilterData(dashboardData = dashboardProperties)
                        }
                    }
                }
            } else {
                dashboardID?.let { dashboardID ->
                    DashboardUtils.getViewOrgIdIfNeeded(viewId = dashboardID, orgId =  orgID) { orgID ->
                            this.orgID = orgID
                            DashboardDataManager.getHelper(isGallery).retrieveDashboardFromDB(dashboardID) { dashboard ->
                                if(dashboard != null && !dashboard.shouldFetchData && !isFromNotification) {
                                    validateFilterData(dashboardData = dashboard)
                                } else {
                                    getDashboardMetaData()
                                }
                            }
                            val modal = DashboardUtils.OperationModal()
                            // The access operation only needs the dashboard id, so the name is
                            // left empty.
                            modal.idNamePair = mutableMapOf(dashboardID to "")
                            DashboardUtils.performOperation(modal, DashboardOperation.Access, ListDataType.Dashboard, orgId = this.orgID) { _, _, _, _ -> }
                    }
                }
            }
            // With no dashboard held, resetInterActiveMode only clears expandedIndex and
            // lastSelected.
            resetInterActiveMode()
        }
        // In landscape the selection state is reset on every create.
        if(AppDelegate.isLandscape()) {
            resetInterActiveMode()
        }
        getWorkspacePermission()
    }
    /**
     * Re-checks the filter store and refreshes the quick filter bar. It drops the interactive
     * selection only when a report was expanded and restInteractiveModeOnRestart was set, and it
     * always clears that flag.
     */
    fun viewOnRestart() {
        refreshFilterIfNeeded {
            view.updateQuickFilterView()
        }
        if (expandedIndex != null &&  restInteractiveModeOnRestart ) {
            resetInterActiveMode()
        }
        restInteractiveModeOnRestart = false
        // A reload requested elsewhere in the app is consumed here: selections are cleared, the
        // filter view is removed, fresh metadata is requested and null is posted so observers
        // clear the screen.
        if(AppProperties.isDashboardReloadNeeded) {
            AppProperties.isDashboardReloadNeeded = false
            resetInterActiveMode(false)
            filterViewShown = true
            removeFilterView.postValue(true)
            getDashboardMetaData()
            dashboardLiveData.postValue(null)
        } else if (zdFilterData.reportFilterApplied) {
            AppProperties.isDashboardReloadNeeded = false
            ZDDashUFStore.update(zdFilterData.copy(reportFilterApplied = false))
        }
    }

    fun viewOnStart() {}

    /**
     * A deep-link open reads the name from the network and leaves it unchanged on any error; other
     * opens read it from the local database.
     */
    fun getWorkspaceName(workspaceId: Long) {
        if (isFromDeepLink){
            NetworkHelperFunctions.instance.getWorkSpaceProperties(id = workspaceId, isGallery = isGallery, orgId = orgId)  { properties, errorType ->
                if (errorType == ErrorType.None) {
                    workspaceName.postValue(properties?.name)
                }
            }
        } else {
            DashboardDataManager.dashboardDBHelper.retrieveWorkspaceName(id = workspaceId) {
                workspaceName.postValue(it)
            }
        }
    }
    fun scrollReportToIndex(index: Int) {
        scrollToIndex.postValue(index)
    }
    /**
     * Does nothing for gallery dashboards or while a request is pending.
     * isPermissionDetailsFetched stays false until the callback runs. When workspaceID or
     * dashboardID is missing, the pending flag is cleared at once. A missing network is handled
     * like success, and the comment count is fetched when discussion is allowed. Any other error
     * is stored in errorType and the view re-checks its error screen.
     */
    fun getPermissiondetails() {
        if (!(isGallery) && !isPermissionFetching) {
            isPermissionFetching = true
            isPermissionDetailsFetched = false
            val workspaceID = workspaceID
            val dashboardID = dashboardID
            if (workspaceID != null && dashboardID != null) {
                DashboardUtils.getViewOrgIdIfNeeded(viewId = dashboardID, orgId =  orgId) { orgID ->
                    this.orgID = orgID
                    PermissionUtils.getPermissionData(workspaceID, orgID, dashboardID) { _, permissiondetails, errorType ->
                        isPermissionDetailsFetched = true
                        isPermissionFetching = false
                        permissionDetails = permissiondetails
                        if (errorType == ErrorType.None || errorType == ErrorType.NoNetworkConnection) {
                            if(permissionDetails != null && permissionDetails?.discussion == true) {
                                getCommentsCount()
                            }
                        }  else  {
                            this.errorType = errorType
                            view.validateErrorView()
                        }
                    }
                }
            } else {
                isPermissionFetching = false
            }

        }
    }

    /**
     * Runs only when both workspaceID and orgID are known; the loaded permissions replace the held
     * ones, and failures leave them unchanged.
     */
    private fun getWorkspacePermission() {
        val repository = WorkspaceApiRepository(ZDAppSetup.getKMPService(), 1)
        val workspaceId = workspaceID
        val orgId = orgID
        if (workspaceId != null && orgId != null) {
            val workspaceInfo = WorkspaceInfo(workspaceId, orgId, isGallery)
            repository.loadWorkspace(workspaceInfo) { workspacePermissions: WorkspacePermissions, _: Any? ->
                zdWorkspacePermissionDataModals = workspacePermissions
            }
        }
    }

    /**
     * Sets hasUnreadComments to true when any returned entry has unread comments, else false.
     * setValue is used, which LiveData allows only on the main thread, so the callback must arrive
     * there.
     */
    fun getCommentsCount() {
        val moduleHost = CommentsAPI(ZDAppSetup.getKMPService())
        moduleHost.fetchCommentsCount(listOf(dashboardID.toString())) { commentMetadata: List<CommentsCountMeta>, _ ->
            var hasUnreadComments : Boolean = false
            for(meta in commentMetadata) {
                if (meta.hasUnreadComments) {
                    hasUnreadComments =  true
                    break
                }
            }
            this.hasUnreadComments.value =  hasUnreadComments
        }
    }

    /**
     * Comments are offered only when the Comments feature is supported, permission details have
     * been fetched with discussion allowed, no screenshot is being taken and user interaction is
     * on. While permissions are unknown this is false.
     */
    val isCommentSupported: Boolean
        get() {
            var availability = false
            val isApplied = AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Comments)
            if (isApplied) {
                if (permissionDetails != null) {
                    val disscussionPermission = permissionDetails?.discussion
                    disscussionPermission?.let {
                        availability = !screenshotFeature && userInteraction && it
                    }
                }
            }
            return availability
        }

    /**
     * False only when the view is a DashboardPreviewActivity.
     */
    val isNewInteractiveEnabled : Boolean
        get()  {
            return  view !is DashboardPreviewActivity
        }

    /**
     * The return inside let leaves the whole method, so a refresh already in progress also skips
     * getWorkspacePermission. Otherwise the held dashboard is emptied in place and published
     * synchronously, the filters are cleared and the metadata is requested again. Setting
     * refreshInProgress disposes the pivot states.
     */
    fun getDashboardMetaData() {
        dashboardID?.let {
            if(refreshInProgress) {
                return
            }
            getPermissiondetails()
            dashboardSelectionTabViewShown = false
            refreshInProgress = true
            dashboard?.reports = null
            dashboard?.zdWebConfig = null
            dashboard?.tabDetails = ArrayList()
            dashboard?.currentTabDetails = null
            dashboardLiveData.value = dashboard
            clearAllFilters()
            interactor.loadDashboardMetaData(it, orgId, viewFolderId) { properties, errorType ->
                refreshInProgress = false
                this.errorType = errorType
                expandedIndex = null
                // For a deleted dashboard, a Default operation is sent with the held workspace and
                // dashboard ids (0 when unparsable) when AppProperties.defaultWorkspace holds this
                // dashboard's id.
                if (errorType == ErrorType.DashboardDeleted) {
                    val defaultWorkspace = AppProperties.defaultWorkspace.value
                    if(defaultWorkspace != null && defaultWorkspace == it) {
                        val modal = DashboardUtils.OperationModal()
                        modal.workspaceId = dashboard?.wid?.toLongOrNull() ?: 0L
                        modal.idNamePair = mutableMapOf((dashboard?.id?.toLongOrNull() ?: 0L) to (dashboard?.name ?: ""))
                        performWorkspaceCellOperation(modal, DashboardOperation.Default, ListDataType.Workspaces)
                    }
                }
                // Permission-denied errors are not shown as a snackbar; other known errors are.
                if(errorType != ErrorType.PermissionDenied) {
                    val errorMessage = DashboardUtils.getErrorMessage(errorType)
                    if (errorMessage != null) {
                        showMessage(errorMessage, false)
                    }
                }
                // Runs on failure too; with null properties validateFilterData does nothing.
                validateFilterData(dashboardData = properties)
            }
        }
        getWorkspacePermission()
    }


    /**
     * Fetched report data may come without an org id (null, 0 or -1, as ReportPresenter treats
     * them); it then keeps the report's own, else the dashboard's, before it is copied over.
     */
    private fun restoreDashboardReportOrgId(data: ReportProperties, report: ReportProperties, dashboard: DashboardProperties) {
        // Example: fetched orgId -1, report orgId 0 and dashboard orgId 5 give 5; with report
        // orgId 3 the result is 3.
        val orgId = data.orgId
        if (orgId == null || orgId == 0L || orgId == -1L) {
            data.orgId = report.orgId?.takeIf { it != 0L && it != -1L } ?: dashboard.orgId
        }
    }

    /**
     * Fetches one report's data with the combined filter JSON and copies it into the report
     * object. Any old pivot state for the report is disposed first. isFetching is true during the
     * call and false afterwards. An error message is shown when the error type maps to one. The
     * completion always gets true. With no dashboard held nothing is fetched and the completion is
     * never called.
     */
    fun getReportData(report: ReportProperties, completion: (Boolean)-> Unit) {
            dashboard?.let { dashboard ->
                val zdPivotState =  zdTableReportStates.remove(report.configId)
                zdPivotState?.zdPivotState?.dispose()
                report.isFetching = true
                val jsonModal = getCombinedFilterJson(report.configId, false)
                interactor.loadReportData(dashboard, report, jsonModal) { data, errorType ->
                    if(data != null){
                        restoreDashboardReportOrgId(data, report, dashboard)
                        data.copyTo(report)
                        val index = report.index.toString()
                        LogHolder.logger.tag("Reload Index  ")
                        LogHolder.logger.log(index)
                    }
                    val errorMessage = DashboardUtils.getErrorMessage(errorType)
                    if (errorMessage != null) {
                        showMessage(errorMessage,false)
                    }
                    report.isFetching = false
                    completion(true)
                }
            }
        }

    /**
     * Global filters apply unless the report's layout entry sets timeLineFilter to "0"; a report
     * with no layout entry counts as enabled.
     */
    fun getCombinedFilterJson(reqConfig: String, isWebView: Boolean): Map<String, Any> {
        val globalFilterEnabled = (dashboard?.zdWebConfig
            ?.getFlattenedValues()
            ?.firstOrNull { it.configId == reqConfig }
            ?.properties?.timeLineFilter != "0")
        return super.getCombinedFilterJson(reqConfig, globalFilterEnabled, isWebView)
    }

    /**
     * Has no effect for dashboards.
     */
    override fun resetFilterval(dashboardval: DashboardProperties) {

    }

    /**
     * When make returns null, nothing is shown.
     */
    fun showMessage(message : String , status: Boolean) {
        val snackBar = SimpleCustomSnackbar.make(message, status)
        snackBar?.show()
    }

    /**
     * Sets the chart's tooltip data only when both the report's chart data and the chart exist;
     * null entries clear it. In the interactive branch, a non-empty total label or value is put
     * first in the tooltip with a transparent colour. For example, labels ["A","B"] and total
     * "Total" become ["Total","A","B"]. Because isInterActiveModeEnabled returns false for any
     * index, the unexpanded tooltip is the one built.
     */
    fun updateTooltipData(chart : ZChart?, entries : MutableList<Entry>? , report : ReportProperties) {
        val chartData = report.reportData?.chartData
        chartData?.run {
            if(chart != null) {
                val tooltipUtils = TooltipUtils()
                if(entries != null) {
                    if(isInterActiveModeEnabled(report.index)) {
                        val tooltipData = tooltipUtils.updateTooltipData(chart, entries, report, true)
                        if(tooltipData.totalValue != "" || tooltipData.totalLabel != "") {
                            if(tooltipData.tooltipLabels.isEmpty()) {
                                tooltipData.tooltipLabels.add(tooltipData.totalLabel)
                            } else {
                                tooltipData.tooltipLabels.add(0, tooltipData.totalLabel)
                            }
                            if(tooltipData.tooltipValues.isEmpty()) {
                                tooltipData.tooltipValues.add(tooltipData.totalValue)
                            } else {
                                tooltipData.tooltipValues.add(0, tooltipData.totalValue)
                            }
                            if(tooltipData.tooltipColors.isEmpty()) {
                                tooltipData.tooltipColors.add(Color.TRANSPARENT)
                            } else {
                                tooltipData.tooltipColors.add(0, Color.TRANSPARENT)
                            }
                        }
                        this.toolTipData = tooltipData
                    } else {
                        this.toolTipData  = tooltipUtils.updateUnExpandedTooltipData(chart, entries, report)
                    }
                } else {
                    this.toolTipData = null
                }
            }
        }
    }

    /**
     * Returns false for every index.
     */
    fun isInterActiveModeEnabled(index: Int?): Boolean {
        return false
    }

    /**
     * The line follows the first entry only; a NullPointerException from computing its point is
     * printed and no line is drawn. Null entries remove the line and the chart's background.
     */
    fun updateLine(viewHolder: DashboardHolderView?, chartView: ZChart?, entries: MutableList<Entry>? ) {
        if (entries != null) {
            entries.firstOrNull()?.run {
                chartView?.let {
                    try {
                        val point = TooltipUtils.getPoint(chartView,  this )
                        addLine(viewHolder, point)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            removeLine(viewHolder)
            chartView?.background = null
        }
    }

    /**
     * Only the end points are cleared, and drawLine keeps its value.
     */
    fun removeLine(viewHolder: DashboardHolderView?) {
        val zChart = viewHolder?.chartContainer
        if (zChart != null) {
            val customConstraintLayout = viewHolder.reportCustomConstraintLayout
            customConstraintLayout?.run {
                startPoint = null
                endPoint = null
                invalidate()
            }
        }
    }

    /**
     * Favorite state is flipped before the request and flipped back when the request fails. On
     * success a Default operation re-posts the properties, and a Delete marks the dashboard as
     * deleted and posts null.
     */
    fun performWorkspaceCellOperation(operationModal: DashboardUtils.OperationModal, operation: DashboardOperation, listDataType: ListDataType) {
        if (operation == DashboardOperation.Favorite || operation == DashboardOperation.NotFavorite) {
            dashboard?.isFavorite = dashboard?.isFavorite != true
        }
        DashboardUtils.performOperation(operationModal, operation, listDataType, if (operation == DashboardOperation.Delete) true  else false , orgId = orgId) { isRetrySuccess, it, status, message ->
            if (isRetrySuccess) {
                when (it) {
                    DashboardOperation.Default -> {
                        dashboardPropertiesLiveData.postValue(dashboard)
                    }
                    DashboardOperation.Delete -> {
                        errorType = ErrorType.DashboardDeleted
                        dashboardPropertiesLiveData.postValue(null)
                    }
                    else -> {}
                }
            } else {
                val fav = operation == DashboardOperation.Favorite || operation == DashboardOperation.NotFavorite
                if (fav) {
                    dashboard?.let {
                        it.isFavorite = dashboard?.isFavorite != true
                    }
                }
            }
        }
    }

    /**
     * Clears expandedIndex and lastSelected. When a dashboard is held, it also drops the
     * report-as-filters and every selection, highlight and tooltip on each report's chart data.
     * Callers that post the dashboard themselves pass false to avoid a second post.
     */
    fun resetInterActiveMode(refreshNeeded: Boolean = true) {
        expandedIndex = null
        lastSelected = null
        if (dashboard != null) {
            reportAsFilters = arrayListOf()
            dashboard?.reports?.forEach { report ->
                report.reportData?.chartData?.run {
                    toolTipData = null
                    selectType = ChartSelectionType.None
                    highlightXValue = arrayListOf()
                    currentSelected = ""
                    highlightSValue = arrayListOf()
                    highLightedEntry = null
                    isHighlighted = false
                    colorString = ""
                    isChartAffected = false
                }
            }
            if (refreshNeeded) {
                dashboardLiveData.postValue(dashboard)
            }
        }
    }

    /**
     * Does nothing but remove the tab list when the chosen tab is already current, including when
     * both ids are null. Otherwise it moves the dashboard onto the new tab. It takes the tab's
     * reports and web config, and when the tab has no web config it uses the tab's layout JSON. It
     * then rebinds the filters and reloads the affected reports. An index past the end leaves no
     * current tab, and currentSelectedTabIndex keeps its old value.
     */
    fun showTabAtIndex(index: Int) {
        val tabId = dashboard?.currentTabDetails?.tabID
        val nextTabId = dashboard?.tabDetails?.getOrNull(index)?.tabID
        if (tabId != nextTabId) {
            resetInterActiveMode(false)
            isZDSubTabSwitcherVisible = false
            dashboard?.let {
                it.currentTabDetails = dashboard?.tabDetails?.getOrNull(index)
            }
            this.tabId  = dashboard?.currentTabDetails?.tabID?.toLongOrNull()
            dashboard?.let {
                it.reports = dashboard?.currentTabDetails?.reports
            }

            dashboard?.let {  d ->
                d.zdWebConfig = dashboard?.currentTabDetails?.zdWebConfig?.let {
                    it.copy(
                        themes = dashboard?.zdWebConfig?.themes,
                        settings = dashboard?.zdWebConfig?.settings
                    )
                }
            }
            if (dashboard?.zdWebConfig == null) {
                dashboard?.let {
                    it.layoutJson = dashboard?.currentTabDetails?.layoutJson
                }
            }
            dashboard?.editLayoutJson = null
            if (dashboard?.currentTabDetails != null) {
                currentSelectedTabIndex = index
            }

            // Without global user filters each tab has its own filter entry, so the old
            // subscription is dropped and validateFilterData then subscribes afresh to the entry
            // for the new tab.
            if(dashboard?.isGlobalUFEnabled != true) {
                removeFilterView.setValue(true)
                filterJob?.cancel()
                filterJob = null
            }
            validateFilterData {
                reloadReports()
            }
        }
        removeTabbedListView.setValue(true)
    }

    /**
     * Logs the save event, then sends the edited layout unless a request is pending; gallery
     * dashboards only show a message. On success, edit mode ends. A copy of the edit layout
     * becomes the saved layout, and the current tab keeps the reports and layout so a later tab
     * switch restores them. A response without a message shows the message mapped from its error
     * type.
     */
    fun updateLayout() {
        ZDEvents.addEvent(ZD_Dashboards_View.Reorder_or_rearrange_Save_Edit)
        if (!isDataRequestInProgress) {
            val galleryLayout = isGallery
            if (galleryLayout) {
                AppDelegate.getInstance()?.applicationContext?.let { context ->
                    val text = context.getString(R.string.gallery_modify_layout_message)
                    showMessage(text, false)
                }
            } else {
                dashboard?.let {
                    isDataRequestInProgress = true
                    it.updateLayoutModal()
                    interactor.updateDashboardLayout(it) {status, message, errorType ->
                        isDataRequestInProgress = false
                        if (message != null) {
                            showMessage(message, status)
                            if (status) {
                                layoutEditModeForIndex = null
                                layoutEditMode.postValue(false)
                                it.let { d ->
                                    d.layoutJson =  d.editLayoutJson?.copyDashboardLayoutModal()
                                    d.currentTabDetails?.reports = d.reports
                                    d.currentTabDetails?.layoutJson = d.layoutJson
                                }
                            }
                        } else {
                            val errorMessage = DashboardUtils.getErrorMessage(errorType)
                            if (errorMessage != null) {
                                showMessage(errorMessage, status)
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Picks how a card's data is loaded. A report flagged by reloadReports consumes the flag and
     * is fetched directly. A report whose layout has its own filters gets a handler, stored under
     * its configId, that refetches it whenever those filters change. Special widgets with report
     * filters get neither. Any other report is fetched once.
     */
    fun validateReportsFilter(report: ReportProperties) {
        val layoutItem = dashboard?.zdWebConfig?.getFlattenedValues()?.firstOrNull { it.configId == report.configId }
        // Ids that do not parse become 0.
        val configId = report.configId.toLongOrNull() ?: 0L
        val dbId = report.dbid.toLongOrNull() ?: 0L
        if (report.isDashFilterApplied) {
            report.isDashFilterApplied = false
            getReportData(report) {
                view.updateCard(configId, false)
            }
            return
        }
        // Reports with their own filters get a handler that reloads them when those filters change
        if (layoutItem != null && layoutItem.hasReportFilter()) {
            if (report.isSpecialWidget) {
                return
            }
            val reportTabId = tabId ?: dashboard?.currentTabDetails?.tabID?.toLongOrNull()
            // The handler's tab is the presenter's tabId, else the current tab. On an update,
            // updateCard runs at once and again when the refetch completes.
            val handlers = ZDReportFilterHandlers(viewModelScope, dbId, reportTabId, configId, isGallery, dashboard?.orgId) { isUpdated ->
                if (isUpdated) {
                    getReportData(report) {
                        view.updateCard(configId, isUpdated)
                    }
                    view.updateCard(configId, isUpdated)
                }
            }
            handlers.initialize()
            reportFiltersMap[handlers.configId] = handlers
            return
        }
        getReportData(report) {
            view.updateCard(configId, false)
        }
    }
}
