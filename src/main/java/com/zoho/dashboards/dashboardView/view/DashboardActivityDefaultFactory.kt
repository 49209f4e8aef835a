/*
 * Function object that returns the activity's default ViewModelProvider factory, read from the
 * activity on every invocation.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DashboardActivityDefaultFactory(private val activity: ComponentActivity):  () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
