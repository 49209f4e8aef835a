/*
 * Describes a serializable dashboard layout as a list of report configs, with a copy method that
 * calls copyReportLayoutModal on each entry.
 */
package com.zoho.dashboards.dataModals

import java.io.Serializable

data class DashboardLayoutModal(
    var id: Long,
    var theme_id: Long,
    var report_config: ArrayList<ReportLayoutModal>?
): Serializable {
    fun copyDashboardLayoutModal(): DashboardLayoutModal {
        val list = arrayListOf<ReportLayoutModal>()
        (report_config ?: arrayListOf()).forEach {
            list.add(it.copyReportLayoutModal())
        }
        return DashboardLayoutModal(id, theme_id, list)
    }
}
