/*
 * Wraps a dashboard entity with its reports, layout entities and flags. Callers compare two modals
 * by list details or by full equality, and check whether a refetch is due from lastUpdatedAt.
 * orderReportsByLayout parses the first layout's JSON into DashboardLayoutModal, so layoutEntity
 * and reports should be set before it is called.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.database.DashboardEntity
import com.zoho.dashboards.database.DashboardReportData
import com.zoho.dashboards.database.LayoutEntity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class DashboardModal (
    private var fetchAlwaysBoolean: Boolean = false
){

    var dashboardEntity: DashboardEntity = DashboardEntity()
    var reports: List<DashboardReportData>? = null
    var isFetching: Boolean = false
    var isToolBarEnabled: Boolean = false
    var layoutEntity: List<LayoutEntity>? = null
    var isOrdered: Boolean = false

    fun checkListDetailsAreSame(otherModel: DashboardModal): Boolean {
        // Compares only id, name, favourite flag and modified time, so reports and other entity
        // fields are ignored.
        return dashboardEntity.id == otherModel.dashboardEntity.id && dashboardEntity.name == otherModel.dashboardEntity.name && dashboardEntity.isFavorite == otherModel.dashboardEntity.isFavorite && dashboardEntity.modifiedTime == otherModel.dashboardEntity.modifiedTime
    }

    fun isFetchNeeded(): Boolean {
        // 300000 ms is five minutes; when fetchAlwaysBoolean is true this always returns true.
        return (fetchAlwaysBoolean || dashboardEntity.lastUpdatedAt < (System.currentTimeMillis() - 300000))
    }

    fun isUnknownFolderId(): Boolean {
        // Zero or negative ids count as unknown.
        return dashboardEntity.folderId <= 0L
    }

    /**
     * Orders reports as the dashboard layout places them (each report config's index). Reports the
     * layout does not name go after the named ones, in their old order. Runs once per modal.
     */
    fun orderReportsByLayout() {
        if (isOrdered) return
        val layoutJson = layoutEntity?.firstOrNull()?.layoutJson ?: return
        val layout = try {
            Gson().fromJson(layoutJson, DashboardLayoutModal::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: return
        // Each early return leaves isOrdered false, so a later call tries again.
        val indexById = layout.report_config?.associate { it.id to it.index } ?: return
        // Example: with indexes {a:2, b:0}, reports [c, a, b] become [b, a, c]. A null reports
        // list stays null.
        reports = reports?.sortedBy { indexById[it.configId] ?: Int.MAX_VALUE }
        isOrdered = true
    }

    fun toListDataModal(): ListDataModal {
        return ListDataModal(dashboardModal = this, folderModal = null, type = ListDataType.Dashboard)
    }

    override fun equals(other: Any?): Boolean {
        val otherModel = other as? DashboardModal
        // Unlike checkListDetailsAreSame, this compares the whole entity and the reports list, and
        // ignores the layout and the flags.
        return otherModel != null && otherModel.dashboardEntity == dashboardEntity && otherModel.reports == reports
    }
}
