/*
 * Reads plot["plotoptions"]["line" or "area"]["marker"]["enabled"], picking the key by chart type.
 * A missing level, a wrong type or an absent flag yields true, so markers default to enabled.
 */
package com.zoho.dashboards.reportView

import com.zoho.dashboards.dataModals.DashboardsChartType

data class LineAndAreaPlotOption(val chartType: DashboardsChartType, val plot: Map<*, *>){

    fun isMarkerEnabled():Boolean{
        return (plot["plotoptions"] as? Map<*,*>)?.get(if(this.chartType.isLine())"line" else "area")?.let {
            (it as? Map<*,*>)?.let {
                it["marker"]
            }?.let {
                it as? Map<*,*>
            }?.let {
               it["enabled"] as? Boolean
            }
        } ?: true
    }
}
