/*
 * Describes one x axis: its label, formatting and category values.
 */
package com.zoho.dashboards.dataModals

data class XAxisData(
    var axisLabel:String,
    var formatter:ValuesFormatter? = null,
    var categories: ArrayList<Any>,
    var columnOrder:Int? = null,
)
