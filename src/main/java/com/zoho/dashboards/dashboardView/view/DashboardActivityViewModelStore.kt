package com.zoho.dashboards.dashboardView.view

import unnamed.f51
import unnamed.s98

/**
 * Returns the activity's current store on each call, not a captured one.
 */
private class DashboardActivityViewModelStore(private val activity: f51) : () -> s98 {
    override fun invoke(): s98 {
        return activity.viewModelStore
    }
}
