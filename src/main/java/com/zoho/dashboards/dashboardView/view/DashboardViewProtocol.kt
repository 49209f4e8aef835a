/*
 * Adds dashboard callbacks to ViewProtocol. Each one defaults to doing nothing, so implementers
 * override only what they need.
 */
package com.zoho.dashboards.dashboardView.view

import com.zoho.dashboards.common.ViewProtocol

interface DashboardViewProtocol : ViewProtocol {
    fun updateQuickFilterView() {}
    fun updateCard(configId: Long, reloadRequired: Boolean) {}
    fun validateErrorView() {}
    fun validateActionBar() {}
}
