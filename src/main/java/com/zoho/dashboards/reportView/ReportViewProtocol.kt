/*
 * Extends the common view contract with refresh hooks for widget colours and the quick filter
 * view.
 */
package com.zoho.dashboards.reportView

import com.zoho.dashboards.common.ViewProtocol

interface ReportViewProtocol : ViewProtocol {

    fun updateWidgetViewColors()

    fun updateQuickFilterView()
}
