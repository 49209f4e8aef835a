/*
 * Holds one column's id, name, data type and two flags for kotlinx serialization; any field absent
 * from the input keeps its empty or false default.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

/**
 * Class representing the columnData object
 */
@Serializable
class ColumnDataModel {
    val columnId: String = ""
    val columnName: String = ""
    val dataType: String = ""
    var isPii: Boolean = false
        private set
    var isAggregate: Boolean = false
        private set
}
