/*
 * Serializable column metadata; missing keys decode to empty strings or false.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ColumnDataModel {
    val columnId: String = ""
    val columnName: String = ""
    val dataType: String = ""
    /**
     * Readable everywhere, but settable only inside this class.
     */
    var isPii: Boolean = false
        private set
    var isAggregate: Boolean = false
        private set
}
