/*
 * Binds one DashboardApi producer to an Android ViewModel's lifetime. The producer is either
 * passed in or built by the provider in viewModelScope, its dashboard and filter flows are exposed
 * as-is, and it is closed in onCleared. load must be called first because it records the ids that
 * retry and refresh reuse; before that, both do nothing. A collector started in init clears
 * isRefreshing once the skeleton check no longer needs the skeleton.
 */
package com.zoho.dashboards.zdfeature.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdfeature.dashboard.ui.shouldShowDashboardSkeleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.DashboardApi
import unnamed.RefreshRequest
import unnamed.ReportManager

/**
 * Platform binding for dashboard state.
 *
 * Owns one [DashboardApi], exposes its dashboard and filter states, and forwards
 * loading, refresh, retry and per-report report managers.
 *
 * [load] only dispatches once; the producer is created by a [ZDDashboardProducerProvider]
 * unless one is passed in directly.
 */
class ZDDashboardViewModel private constructor(
    producerProvider: ZDDashboardProducerProvider?,
    producerOverride: DashboardApi?
) : ViewModel() {

    constructor(producerProvider: ZDDashboardProducerProvider) : this(producerProvider = producerProvider, producerOverride = null)

    constructor(producer: DashboardApi) : this(producerProvider = null, producerOverride = producer)

    /**
     * The provider receives viewModelScope, so coroutines it starts with that scope end when this
     * ViewModel is cleared.
     */
    private val producer: DashboardApi = producerOverride
        ?: requireNotNull(producerProvider)
            .create(scope = viewModelScope)

    val filterProducer: DashboardApi
        get() = producer

    /**
     * load runs only once per instance: a second call is ignored even if it passes a different
     * dashboard id.
     */
    private var hasDispatchedLoad: Boolean = false
    private var lastDashboardId: Long? = null
    private var lastOrgId: Long? = null

    val dashboardState: StateFlow<ApiResult> = producer.dashboardState
    val filters: StateFlow<ApiResult> = producer.filters

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        // Ends a manual refresh once the skeleton would no longer be shown.
        viewModelScope.launch {
            combine(
                producer.dashboardState,
                producer.filters
            ) { dashboardResult, activeFilters ->
                dashboardResult to activeFilters
            }.collect { (dashboardResult, activeFilters) ->
                if (!_isRefreshing.value) return@collect
                // isRefreshing is passed as false so the answer depends only on the data. Passing
                // true would return true for anything but an unrecoverable error, and the flag
                // would never clear. For example, ApiSuccess with filters that are not ApiUnit
                // gives false, which ends the refresh; an unrecoverable ApiFailure ends it the
                // same way.
                if (!shouldShowDashboardSkeleton(
                        isRefreshing = false,
                        dashboard = dashboardResult,
                        filters = activeFilters
                    )
                ) {
                    _isRefreshing.value = false
                }
            }
        }
    }

    override fun onCleared() {
        // A producer passed in directly is closed here too, since this ViewModel treats it as its
        // own.
        producer.close()
        super.onCleared()
    }

    fun load(dashboardId: Long, orgId: Long?) {
        if (hasDispatchedLoad) return
        hasDispatchedLoad = true
        lastDashboardId = dashboardId
        lastOrgId = orgId
        producer.load(id = dashboardId, orgId = orgId)
    }

    /**
     * Reloads the stored ids with clearCache = true and leaves isRefreshing untouched, unlike
     * refresh.
     */
    fun retry() {
        lastDashboardId?.let { id ->
            producer.reload(id = id, orgId = lastOrgId, clearCache = true)
        }
    }

    fun refresh() {
        if (lastDashboardId == null) return
        // The flag is set before the request because the init collector ignores every emission
        // while the flag is false.
        _isRefreshing.value = true
        producer.refresh(RefreshRequest)
    }

    /**
     * Delegates straight to the producer for the given card id, with no caching in this class.
     */
    fun reportManager(cardId: String): ReportManager = producer.reportFor(cardId = cardId)

    companion object {

        fun factory(producerProvider: ZDDashboardProducerProvider): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked. The factory always builds a ZDDashboardViewModel
                    // from the provider, so it only serves requests for this class.
                    return ZDDashboardViewModel(producerProvider = producerProvider) as T
                }
            }
        }
    }
}
