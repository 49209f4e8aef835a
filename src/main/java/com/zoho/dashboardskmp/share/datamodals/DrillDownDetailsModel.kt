/*
 * Deserialized drill-down settings: default and allowed columns, a flat table id and a dashboard
 * flag.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class DrillDownDetailsModel {
    val defaultDrillColumns: List<AllowedViewColumnModel> = emptyList()
    /**
     * Unlike defaultDrillColumns, callers can reassign this list.
     */
    var drillAllowedColumns: List<AllowedViewColumnModel> = emptyList()
    val flatTableId: String = ""
    var isDashBoard: Boolean = false
        private set
}
