/*
 * Copies a report's dashboard, config, report, workspace and org ids into the chart's
 * ChartUserData through applyWidgetDfsMetadata and returns its Boolean result; a null chart, or
 * user data of another type, passes null instead.
 */
package com.zoho.dashboards.dashboardView.new_

import com.zoho.charts.model.data.ChartData
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.applyWidgetDfsMetadata
import com.zoho.dashboards.dataModals.ReportProperties

internal object DashboardWidgetDfsMetadataBinder {

    fun bind(chartData: ChartData?, reportProperties: ReportProperties): Boolean {
        return applyWidgetDfsMetadata(
            chartData?.userData as? ChartUserData,
            dashboardId = reportProperties.dbid,
            configId = reportProperties.configId,
            reportId = reportProperties.id,
            workspaceId = reportProperties.wid,
            orgId = reportProperties.orgId
        )
    }
}
