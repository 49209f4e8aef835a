/*
 * Renders a table report: initialization finds tableRootView in the given view, binds it, and sets
 * Compose content that remembers a ZDTableReportState built from the report and the presenter's
 * filterJson, then draws it with ZDReportTable. Every toolbar action is empty and the view type is
 * TABLE.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.os.Bundle
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.ReportZdTableViewHandlerBinding
import com.zoho.dashboards.reportView.ReportViewState
import com.zoho.dashboards.reportView.presenter.ReportPresenter

class ZDTableViewHandler(var reportPresenter: ReportPresenter?, val viewHandlerToActivity: ReportViewHandlerToReportActivity): ReportViewActivityToReportViewHandler {

    override fun initializeReportView(reportProperties:ReportProperties?, state:ReportViewState?, savedInstanceState: Bundle?,view: View?) {
        // Returns without showing anything when view is null or has no tableRootView; the next
        // line does the same for a null report.
        val tableRootView = view?.findViewById<ConstraintLayout?>(R.id.tableRootView) ?: return
        reportProperties ?: return
        // filterJson is read only at first composition, so a later filter on the presenter does
        // not reach this table.
        val zdTableViewHandlerBinding = ReportZdTableViewHandlerBinding.bind(tableRootView)


        //ZDTable View
        zdTableViewHandlerBinding.tableView.setContent {

            // Remember the table state across recompositions
            val state = rememberTableState(reportProperties, reportPresenter?.filterJson, true)

            // - Display Zoho table view
            ZDReportTable(state)
        }

    }

    override fun changeChartType(toChartType: DashboardsChartType) {
    }

    override fun undo() {
    }

    override fun filterTapped() {
    }

    override fun moreTapped(offset: Offset) {
    }

    override fun save() {
    }

    override fun cancel() {
    }

    override fun getViewType(): ReportViewType {
        return ReportViewType.TABLE
    }
}
