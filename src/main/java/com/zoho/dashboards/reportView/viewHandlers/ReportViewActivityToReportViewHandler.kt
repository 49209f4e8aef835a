/*
 * Declares what a report activity calls on the handler that renders its report: toolbar actions,
 * setup through initializeReportView, the view type, and lifecycle hooks forwarded from the
 * activity. Only moreClosed and the lifecycle hooks have empty defaults, so every implementer must
 * supply the other methods; the view argument of initializeReportView defaults to null.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.os.Bundle
import android.view.View
import androidx.compose.ui.geometry.Offset
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.ReportViewState

interface ReportViewActivityToReportViewHandler {
    fun changeChartType(toChartType: DashboardsChartType)
    fun undo()
    fun filterTapped()
    fun moreTapped(offset: Offset)
    fun save()
    fun cancel()
    fun getViewType(): ReportViewType
    fun initializeReportView(reportProperties: ReportProperties?, state: ReportViewState?, savedInstanceState: Bundle?, view: View? = null)

    fun moreClosed(){

    }

    /**
     * Lifecycle of the hosting activity, passed on by it; empty by default.
     */
    fun onSaveInstanceState(outState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
}
