/*
 * Serializable pairing of a view name with its columns, both empty by default.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class InvolvedViewModel {
    val viewName: String = ""
    val columns: List<ColumnDataModel> = listOf()
}
