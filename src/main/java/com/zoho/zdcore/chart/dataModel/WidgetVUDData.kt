/*
 * Holds whether VUD is allowed for a widget, plus an optional parameter string.
 */
package com.zoho.zdcore.chart.dataModel

data class WidgetVUDData(
    val isVUDAllowed: Boolean,
    val paramString: String? = null
)
