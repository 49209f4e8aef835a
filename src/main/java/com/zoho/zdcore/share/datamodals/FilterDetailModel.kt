/*
 * Serializable filter settings with empty defaults; outside code can only read the allow flag,
 * which starts false.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class FilterDetailModel {
    val filterCriteriaMessage: String = ""
    var isFilterCriteriaAllowed: Boolean = false
        private set
    val filterAllowedColumns: List<AllowedViewColumnModel> = listOf()
}
