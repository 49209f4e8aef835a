package com.zoho.dashboards.dashboardView.view

import unnamed.f51
import unnamed.o98

/**
 * Reads the activity's default factory on each call, not at construction.
 */
private class DashboardActivityDefaultFactory(private val activity: f51):  () -> o98 {
    override fun invoke(): o98 {
        return activity.defaultViewModelProviderFactory
    }
}
