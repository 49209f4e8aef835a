/*
 * Composes a table report into the table view of a dashboard card's binding. loadData puts
 * ZDReportTable into the Compose host and gives it the report state and a CellActionsHolder.
 * Expand actions from table cells go back to that same report state. The getters expose the
 * objects the helper was built with.
 */
package com.zoho.dashboards.dashboardView.new_

import android.view.View
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.databinding.ZdDashboardNewTableBinding
import com.zoho.dashboards.reportView.viewHandlers.table.ZDReportTable
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState
import unnamed.CellActionsHolder
import unnamed.NamedItem

class ZDNewTableViewHelper(private val report: ReportProperties, private val reportState: ZDTableReportState, private val binding: ZdDashboardNewTableBinding, private val provider: ZDashWebProvider, private var zdFilterData: ZDFilterData? = null, private val isInteractive: Boolean, private val dashHolderView: View?) {

    fun loadData() {
        // setContent replaces whatever was composed in the table view before, so calling loadData
        // again swaps in a new table.
        binding.tableView.setContent {
            val tableActions = object : CellActionsHolder {
                override fun expandPerformedOnCell(action: NamedItem) {
                    // Expand actions are routed to the same reportState object that is passed to
                    // ZDReportTable below.
                    getReportState().expandPerformedOnCell(action)
                }

                override fun onConfigChangedAndFetch() {

                }

                override fun openVUD(config: String?) {}
            }
            // The isInteractive flag from the card is passed on, so the table's own behaviour
            // follows the same flag that the mask in the view holder checks.
            ZDReportTable(reportState, tableActions, isInteractive)
        }
    }

    fun getReportState(): ZDTableReportState {
        return reportState
    }

    fun getReport(): ReportProperties {
        return report
    }

    fun getProvider(): ZDashWebProvider {
        return provider
    }

    fun getBinding(): ZdDashboardNewTableBinding {
        return binding
    }
}
