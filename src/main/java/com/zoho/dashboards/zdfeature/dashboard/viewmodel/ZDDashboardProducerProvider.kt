package com.zoho.dashboards.zdfeature.dashboard.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.DashboardApi

/**
 * Creates the producer backing [ZDDashboardViewModel] in the given scope.
 */
fun interface ZDDashboardProducerProvider {

    /**
     * The view model calls this once, with its viewModelScope, so work started in that scope is
     * cancelled when the view model is cleared.
     */
    fun create(scope: CoroutineScope): DashboardApi
}
