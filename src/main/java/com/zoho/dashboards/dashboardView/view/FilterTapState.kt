package com.zoho.dashboards.dashboardView.view

import com.zoho.dashboards.dataModals.ReportAsFilter

/**
 * What a tap on the quick filter bar asks for: reset every filter, reset one report-as-filter or
 * one quick filter's values, or open a quick filter (by its index) or a report-as-filter.
 */
sealed class FilterTapState {
    object OnResetFilter : FilterTapState()
    class OnResetReportAsFilter(val item: ReportAsFilter) : FilterTapState()
    class OnResetQuickFilter(val index: Int) : FilterTapState()
    class OnTapFilter(val index: Int) : FilterTapState()
    class OnTapReportAsFilter(val item: ReportAsFilter) : FilterTapState()
}
