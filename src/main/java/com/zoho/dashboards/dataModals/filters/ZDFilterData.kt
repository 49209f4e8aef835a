/*
 * Holds one filter context's state as an immutable snapshot and derives the applicable
 * report-level map and the filter's key id from whether it belongs to a dashboard.
 */
package com.zoho.dashboards.dataModals.filters

import com.zoho.dashboards.dataModals.Filter

data class ZDFilterData(
    val viewId: Long = 0L,
    val tabId: Long?=null,
    val workspaceID: Long? = null,
    val dashId: Long? = null,
    val reportLevelMaps: Map<Long, VMFReportLevelMap>? = null,
    val updatedFilterLabel: String? =  null,
    val filters: ArrayList<Filter>? = null,
    val copyFilters: ArrayList<Filter>? = null,
    val preAppliedFilters: ArrayList<Filter>? = null,
    val filterApplied: Boolean = false,
    val reportFilterApplied: Boolean =  false,
    val isDashboardFilter: Boolean = false,
    val configId: Long? = null,
    val filterJson: Map<String, Any>? = null,
    val isGlobalUFEnabled: Boolean = false,
    val parentFilter: ZDFilterData? = null,
    val isFetching: Boolean = false,
) {

    val reportLevelMap: VMFReportLevelMap? get() {
        return if (isDashboardFilter) {
            // Dashboard filters look up their map by tab id, falling back to view id; other
            // filters get null.
            val id = tabId ?: viewId
            reportLevelMaps?.get(id)
        } else {
            null
        }
    }


    val id: Long get() {
        return if (isDashboardFilter) {
            // A tab id counts only while global filtering is off, so tabId 5 with
            // isGlobalUFEnabled yields viewId; non-dashboard filters prefer configId.
            tabId?.takeIf { !isGlobalUFEnabled } ?: viewId
        } else configId ?: viewId
    }
}
