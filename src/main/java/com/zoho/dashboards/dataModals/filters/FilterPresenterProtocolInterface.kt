package com.zoho.dashboards.dataModals.filters

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.FilterAPI
import com.zoho.dashboards.common.FilterApiProvider
import com.zoho.dashboards.common.FilterUtils
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.Filter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Filter state shared by the dashboard, report and per-report filter handlers. The filter data
 * lives in a [FilterStore] keyed by [ZDFilterData.id]; [zdFilterData] is this presenter's copy,
 * kept in step by the subscription that [setFilterData] starts.
 */
interface FilterPresenterProtocol : FilterApiProvider {

    var filter: Filter?
    var copyFilter: Filter?
    var preAppliedfilter: Filter?
    var searchQuery: String
    var searchMode: Boolean
    var isDataRequestInProgress: Boolean
    var isGalleryFilter: Boolean
    var filterJob: Job?
    val filterApi: FilterAPI

    fun resetFilterval(dashboardval: DashboardProperties)

    /** Dashboard filters live in the dashboard store, report filters in the report store. */
    val filterStore: FilterStore?
        get() = if (zdFilterData.isDashboardFilter) ZDDashUFStore else ZDReportUFStore

    /** The criteria of the filters applied to this view (vmf_info / tl_info). */
    override val filterJson: Map<String, Any>?
        get() = zdFilterData.filterJson

    /** Sent with value requests so each filter lists the values left by the others. */
    override val defaultFilterJson: Map<String, Any>?
        get() = zdFilterData.filterJson ?: parentFilter?.filterJson

    /**
     * Puts [data] in the store (when it has no entry yet) and follows its entry: each change
     * becomes [zdFilterData] and is passed to [onChange] with whether the applied criteria changed.
     */
    fun setFilterData(scope: CoroutineScope, data: ZDFilterData, onChange: (ZDFilterData, Boolean) -> Unit): Job? {
        val store = filterStore ?: return null
        if (store.getValueForId(data.id) == null) {
            store.addFilter(data)
        }
        return store.subscribeToItem(data.id, scope) { newData ->
            newData?.let {
                val isUpdated = zdFilterData.filterJson != it.filterJson
                zdFilterData = it
                onChange(it, isUpdated)
            }
        }
    }

    /** Loads the filters of [data] and stores them; [onComplete] gets whether filters were parsed. */
    fun fetch(data: ZDFilterData, isGallery: Boolean, onComplete: (Boolean, ErrorType) -> Unit) {
        zdFilterData = data
        isDataRequestInProgress = true
        filterApi.retrieveFiltersMetaData(isGallery) { filterData, isSuccess, errorType ->
            isDataRequestInProgress = false
            zdFilterData = filterData
            filterStore?.update(filterData)
            onComplete(isSuccess, errorType)
        }
    }

    fun retrieveFilterData(filter: Filter, isGallery: Boolean = isGalleryFilter, onComplete: (ErrorType, Filter) -> Unit) {
        filterApi.retrieveFilterData(filter, isGallery, onComplete)
    }

    fun retrieveFilterDataForSearch(searchKey: String, filter: Filter, onComplete: (ErrorType) -> Unit) {
        filterApi.retrieveFilterDataForSearch(isGalleryFilter, searchKey, filter, onComplete)
    }

    /**
     * Builds the criteria from the current filters and stores them, with the filters that differ
     * from their snapshot as pre-applied ones. An invalid date range stops here (its message shown).
     */
    fun applyFilter(label: String? = null) {
        val filters = zdFilterData.filters
        val appliedJson = FilterUtils.buildFilterJson(filters) ?: return
        val preAppliedFilters = ArrayList<Filter>()
        filters?.forEachIndexed { index, filter ->
            val copyFilter = zdFilterData.copyFilters?.getOrNull(index)
            if (copyFilter != null && !filter.isSame(copyFilter)) {
                preAppliedFilters.add(filter.copy())
            }
        }
        val appliedData = zdFilterData.copy(
            filterJson = appliedJson,
            filterApplied = true,
            updatedFilterLabel = label,
            preAppliedFilters = preAppliedFilters.takeIf { it.isNotEmpty() }
        )
        filterStore?.update(appliedData) ?: run { zdFilterData = appliedData }
    }

    /** Puts every filter back to its loaded snapshot and drops the applied criteria. */
    fun resetFilter() {
        val resetFilters = zdFilterData.copyFilters?.mapTo(ArrayList()) { it.copy() }
        val resetData = zdFilterData.copy(
            filters = resetFilters,
            filterJson = null,
            filterApplied = false,
            updatedFilterLabel = null,
            preAppliedFilters = null
        )
        filterStore?.update(resetData) ?: run { zdFilterData = resetData }
    }

    /** Drops this view's stored filters; the next load fetches them again. */
    fun deleteFilter() {
        filterStore?.delete(zdFilterData)
        zdFilterData = ZDFilterData(
            viewId = zdFilterData.viewId,
            tabId = zdFilterData.tabId,
            workspaceID = zdFilterData.workspaceID,
            dashId = zdFilterData.dashId,
            isDashboardFilter = zdFilterData.isDashboardFilter,
            configId = zdFilterData.configId,
            isGlobalUFEnabled = zdFilterData.isGlobalUFEnabled
        )
    }

    /** Takes up what another screen stored for this view, fetching the filters when none are held. */
    fun refreshFilterIfNeeded(onComplete: () -> Unit) {
        val stored = filterStore?.getValueForId(zdFilterData.id)
        if (stored?.filters == null) {
            fetch(stored ?: zdFilterData, isGalleryFilter) { _, _ -> onComplete() }
        } else {
            if (stored != zdFilterData) {
                zdFilterData = stored
            }
            onComplete()
        }
    }

    /**
     * The dashboard's criteria that reach the report [reqConfig] (a criterion whose report-level
     * detail is disabled for it is left out) joined with the report's own criteria. The dashboard's
     * timeline criteria go along only when [isTimeLineFilterEnabled].
     */
    fun getCombinedFilterJson(reqConfig: String, isTimeLineFilterEnabled: Boolean, forWeb: Boolean = false): Map<String, Any> {
        val dashboardData = if (zdFilterData.isDashboardFilter) zdFilterData else parentFilter
        val reportData = if (zdFilterData.isDashboardFilter) reqConfig.toLongOrNull()?.let { ZDReportUFStore.getValueForId(it) } else zdFilterData
        val reportLevelDetails = dashboardData?.reportLevelMap?.vmfReportLevelMap?.get(reqConfig)?.details
        val filterInfo = ArrayList<Any>()
        (dashboardData?.filterJson?.get("vmf_info") as? List<*>)?.forEach { info ->
            val label = (info as? Map<*, *>)?.get("lbl")?.toString()
            val detail = label?.let { reportLevelDetails?.get(it) }
            if (info != null && (detail == null || detail.enabled)) {
                filterInfo.add(info)
            }
        }
        (reportData?.filterJson?.get("vmf_info") as? List<*>)?.filterNotNull()?.let { filterInfo.addAll(it) }
        val result = mutableMapOf<String, Any>()
        if (filterInfo.isNotEmpty()) {
            result["vmf_info"] = filterInfo
        }
        val timelineInfo = reportData?.filterJson?.get("tl_info")
            ?: dashboardData?.filterJson?.get("tl_info")?.takeIf { isTimeLineFilterEnabled }
        timelineInfo?.let { result["tl_info"] = it }
        return result
    }
}
