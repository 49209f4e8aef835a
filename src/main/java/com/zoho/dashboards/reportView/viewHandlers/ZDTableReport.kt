/*
 * Composables that build a table report's state once and render it in the app theme with small
 * horizontal padding, drawing the regular table when its state exists and otherwise the pivot
 * table. Reaching the table's end asks the state to fetch the next batch of rows.
 */
package com.zoho.dashboards.reportView.viewHandlers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.zdcore.zdtable.table.ZDTableState
import com.zoho.zdviews.pivot.ZDPivotView
import com.zoho.zdviews.table.ZDTableView
import com.zoho.zdviews.table.ZDTableViewOutActions
import com.zoho.zdviews.theme.ZDTheme

@Composable
fun rememberTableState(
    reportProperties: ReportProperties,
    filterJson: Map<String, Any>? = null,
    isFromDashboardView: Boolean
): ZDTableReportState {
    // remember has no keys, so the state is created on first composition only; later changes to
    // these arguments are ignored here.
    return remember {
        ZDTableReportState(reportProperties, filterJson,isFromDashboardView)
    }
}

@Composable
fun ZDReportTable(state: ZDTableReportState) {
    ZDTheme(darkMode = AppProperties.isNightMode, useSystemTheme = false) {

        Surface(

            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp)
        ) {
            // zdTableState is Compose state, so this read recomposes the surface when it changes.
            val modal = state.zdTableState

            // If Table modal is available, render ZDTableView
            if (modal != null) {
                ZDTableView(
                    state = modal,
                    actions = object : ZDTableViewOutActions {

                        // Handle end reached to paginate/load more table data
                        override fun onListEndReached(rowIndex: Int) {
                            // While report.isFetching is true, loadMoreData only runs the empty
                            // callback.
                            state.loadMoreData(rowIndex, false, false) { }
                        }

                        // Cell click event - currently unused
                        override fun onCellClicked(cell: ZDTableState.Cell) {}
                    }
                )
            }

            // If Pivot modal is available, render ZDPivotView
            else {
                // If the pivot state is also null, the surface stays empty.
                state.zdPivotState?.let { pivotModal ->
                    ZDPivotView(state = pivotModal)
                }
            }
        }
    }
}
