/*
 * Bundles a report with the view operation, a save flag and an optional view state.
 */
package com.zoho.dashboards.reportView.presenter

import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.ReportViewState

class LoadReport(
    val reportProperties: ReportProperties,
    val operation: ReportViewState.Operation,
    val isSave: Boolean,
    val state: ReportViewState?
)
