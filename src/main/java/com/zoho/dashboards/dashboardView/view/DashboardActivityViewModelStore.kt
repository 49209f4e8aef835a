/*
 * Function object returning the activity's ViewModelStore, read from the activity each time it is
 * invoked.
 */
package com.zoho.dashboards.dashboardView.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DashboardActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
