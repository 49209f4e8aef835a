package com.zoho.dashboards.zdfeature.dashboard.ui

import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.ApiSuccess
import unnamed.ApiUnit
import unnamed.DashboardViewState

/**
 * A filter failure still counts as ready. Only an ApiUnit filter result holds the shell back, and
 * only after the dashboard has succeeded.
 */
internal fun isDashboardShellReady(dashboard: ApiResult, filters: ApiResult): Boolean {
    if (dashboard !is ApiSuccess) return false
    return filters !is ApiUnit
}

/** A failure without any cached dashboard state has nothing left to show. */
internal fun isUnrecoverableDashboardError(dashboard: ApiResult): Boolean {
    return dashboard is ApiFailure && usableDashboardViewState(dashboard) == null
}

/**
 * An unrecoverable error never shows the skeleton; a refresh always does; otherwise it is
 * shown until the shell is ready or while no usable state exists or filters are pending.
 */
internal fun shouldShowDashboardSkeleton(
    isRefreshing: Boolean,
    dashboard: ApiResult,
    filters: ApiResult
): Boolean {
    if (isUnrecoverableDashboardError(dashboard)) return false
    if (isRefreshing) return true
    if (isDashboardShellReady(dashboard, filters)) return false
    // A failure that has cached state, with filters loaded, yields false, so the cached state
    // shows without a skeleton.
    return usableDashboardViewState(dashboard) == null || filters is ApiUnit
}

/**
 * A success value must be a DashboardViewState, because the hard cast throws otherwise. A failure
 * yields only cached data of that type, else null.
 */
internal fun usableDashboardViewState(dashboard: ApiResult): DashboardViewState? = when (dashboard) {
    is ApiSuccess -> dashboard.value as DashboardViewState
    is ApiFailure -> dashboard.cachedData as? DashboardViewState
    is ApiUnit -> null
}
