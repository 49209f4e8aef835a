/*
 * Holds the filter state for one report config and drives its loading. The constructor reuses data
 * cached in ZDReportUFStore under configId or builds empty data. initialize starts the filter job
 * and fetches when no filters exist, and clear cancels that job and removes the data from the
 * store. Each completion reports to onUpdate with a reload flag.
 */
package com.zoho.dashboards.dataModals.filters

import androidx.annotation.Keep
import com.zoho.dashboards.common.FilterAPI
import com.zoho.dashboards.common.FilterApiProvider
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.Filter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Keep
class ZDReportFilterHandlers(
        private var coroutineScope: CoroutineScope,
        dashId: Long,
        val tabId: Long?,
        val configId: Long,
        override var isGalleryFilter: Boolean,
        override val orgId: Long?,
        val onUpdate: (isUpdate: Boolean) -> Unit
) : FilterPresenterProtocol, FilterApiProvider {

    /**
     * Last reload flag passed to the setFilterData callback; stays false until that callback runs.
     */
    var isReloadRequired = false

    override var filter: Filter? = null
    override var copyFilter: Filter? = null
    override var parentFilter: ZDFilterData? = null
    override var zdFilterData: ZDFilterData = ZDReportUFStore.getValueForId(configId)
            ?: ZDFilterData(dashId = dashId, tabId = tabId, configId = configId)
    override var searchMode = false
    override var searchQuery = ""
    override var isDataRequestInProgress = false
    override var filterJob: Job? = null
    override var preAppliedfilter: Filter? = null
    override val filterApi = FilterAPI(this)

    fun initialize() {
        filterJob = setFilterData(coroutineScope, zdFilterData) { _, reloadRequired ->
            isReloadRequired = reloadRequired
            onUpdate(reloadRequired)
        }
        // Runs after filterJob is assigned, so a failed fetch can cancel that job.
        validateFilterData()
    }

    fun clear() {
        filterJob?.cancel(null)
        ZDReportUFStore.delete(zdFilterData)
    }

    private fun validateFilterData() {
        if (zdFilterData.filters.isNullOrEmpty()) {
            fetch(zdFilterData, isGalleryFilter) { isSuccess, _ ->
                if (!isSuccess) filterJob?.cancel(null)
                // Called with true even when the fetch fails, after the job has been cancelled.
                onUpdate(true)
            }
        }
    }

    override fun resetFilterval(dashboardval: DashboardProperties) {}

    // Drops the pre-applied dashboard filters before handing the data to the filter store
    fun updateForDashboards() {
        // The local copy lets the compiler smart-cast the property to non-null.
        val filterStore = filterStore
        if (filterStore != null) {
            // apply returns the same lists, so removeAll also strips pre-applied dashboard filters
            // from zdFilterData itself, not only from the copy.
            filterStore.update(zdFilterData.copy(
                    filters = zdFilterData.filters?.apply { removeAll { it.isPreAppliedDashboardFilter } },
                    copyFilters = zdFilterData.copyFilters?.apply { removeAll { it.isPreAppliedDashboardFilter } }
            ))
        }
    }
}
