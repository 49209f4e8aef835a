package com.zoho.dashboards.reportView.viewHandlers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcore.zdtable.pivot.ZDPivotState
import com.zoho.zdcore.zdtable.table.ZDTableState

class ZDTableReportState(
    val report: ReportProperties,
    val filterJson: Map<String, Any>? = null,
    val isFromDashboardView: Boolean = true
) {
    // Holds the state for a regular table view
    var zdTableState by mutableStateOf<ZDTableState?>(null)

    // Holds the state for a pivot table view
    var zdPivotState by mutableStateOf<ZDPivotState?>(null)

    /**
     * Both states are set when reportData holds both modals.
     */
    init {
        // Initialize table state if tableData is available
        report.reportData?.zdTableModal?.let {
            zdTableState = ZDTableState(it)
        }

        // Initialize pivot state if pivotData is available
        report.reportData?.zdPivotModal?.let {
            zdPivotState = ZDPivotState(it)
        }
    }

    // Function to load more data when scroll reaches the end
    fun loadMoreData(
        position: Int,
        isBottomToTop: Boolean,
        isButtonTriggered: Boolean,
        returnBlock: () -> Unit,
    ) {
        // The report's isFetching flag allows one fetch at a time; a null flag counts as not
        // fetching, and overlapping calls return at once.
        if (report.isFetching == true) {
            returnBlock()
        } else {
            report.isFetching = true
            // Rows are fetched in batches of 200; offset is the 1-based start of the batch
            val offset = (position - (position % 200) + 1)
            val tableState = zdTableState
            if (tableState != null && tableState.shouldFetchRow(offset)) {

                // Log for offset fetch
                ZDLogger.d("loadMoreData", "$offset called")
                NetworkHelperFunctions.instance.getNewTableData(report, null, filterJson?.toMutableMap(), offset){ zdTableModal, result->
                    if (result == true){
                        zdTableModal?.let {
                            zdTableState?.addNextBatchData(it)
                        }
                    }

                    // Runs whether or not the fetch succeeded.
                    returnBlock()
                }
            }else{
                // Clears the flag when no fetch starts, so later calls are not blocked;
                // returnBlock is not invoked on this path.
                report.isFetching = false
            }
        }
    }
}
