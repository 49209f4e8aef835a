/*
 * Serializable filter settings, where each field falls back to empty or false when absent.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class FilterDetailModel {
    val filterCriteriaMessage: String = ""
    var isFilterCriteriaAllowed: Boolean = false
        private set
    val filterAllowedColumns: List<AllowedViewColumnModel> = emptyList()
}
