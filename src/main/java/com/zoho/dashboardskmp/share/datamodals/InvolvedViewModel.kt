/*
 * Serializable view name and its columns, both defaulting to empty.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class InvolvedViewModel {
    val viewName: String = ""
    val columns: List<ColumnDataModel> = emptyList()
}
