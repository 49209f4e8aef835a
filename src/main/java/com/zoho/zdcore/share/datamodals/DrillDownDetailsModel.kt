/*
 * Holds drill-down settings for kotlinx serialization: default and allowed column lists, a flat
 * table id and a dashboard flag, each defaulting when absent.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

/**
 * Class representing the drillDownDetails object
 */
@Serializable
class DrillDownDetailsModel {
    val defaultDrillColumns: List<AllowedViewColumnModel> = emptyList()
    /**
     * Only this field can be reassigned from outside the class.
     */
    var drillAllowedColumns: List<AllowedViewColumnModel> = emptyList()
    val flatTableId: String = ""
    var isDashBoard: Boolean = false
        private set
}
