package com.zoho.dashboards.askZia

import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.ReportModal
import com.zoho.dashboards.database.DashboardEntity
import com.zoho.dashboards.database.ReportEntity
import unnamed.WorkspaceInfo

/**
 * The list entry of an Ask Zia view, as the share and export screens open it from [activity]: a dashboard when [type]
 * is Dashboard, else a report, named [name], with the id [id] (0 when not numeric) in [workspace]'s workspace and
 * organisation.
 */
internal fun getListDataModalForActivity(
    activity: BaseActivity,
    type: ListDataType,
    name: String,
    id: String,
    workspace: WorkspaceInfo,
): ListDataModal {
    val viewId = id.toLongOrNull() ?: 0L
    return if (type == ListDataType.Dashboard) {
        DashboardModal().apply {
            dashboardEntity = DashboardEntity(id = viewId, wid = workspace.workspaceID, orgId = workspace.orgID, name = name)
        }.toListDataModal()
    } else {
        ReportModal().apply {
            reportEntity = ReportEntity(id = viewId, wid = workspace.workspaceID, name = name, orgId = workspace.orgID)
        }.toListDataModal()
    }
}
