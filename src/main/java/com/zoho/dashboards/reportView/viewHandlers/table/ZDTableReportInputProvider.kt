package com.zoho.dashboards.reportView.viewHandlers.table

import com.zoho.dashboards.dataModals.DashboardsChartType
import unnamed.TableModal
import unnamed.ZDReportMeta as ReportMeta

/**
 * What a table or pivot report hands to its ZDTableReportState: the report's saved JSON, type,
 * table data and meta, the loading of further rows, and the writing back of a saved pivot.
 */
interface ZDTableReportInputProvider {
    val jsonString: String
    val metaChartType: DashboardsChartType?
    val zdTableModal: TableModal?
    val zdReportMeta: ReportMeta

    /**
     * Loads the rows around position (upwards when isBottomToTop) and hands them, or null when
     * the request fails, to returnWithData.
     */
    fun loadMoreData(
        position: Int,
        isBottomToTop: Boolean,
        isButtonTriggered: Boolean,
        returnWithData: (TableModal?) -> Unit
    )

    /**
     * Receives the id of a pivot configuration once it has been saved. Reports that keep no saved
     * JSON of their own need not take it.
     */
    fun updateSavedJson(json: String) {}
}
