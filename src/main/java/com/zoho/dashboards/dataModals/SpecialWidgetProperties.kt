/*
 * Holds a special widget's optional display settings, all as nullable strings.
 */
package com.zoho.dashboards.dataModals

data class SpecialWidgetProperties(
    val htmlPadding: String?,
    val htmlBorder: String?,
    val htmlWrap: String?,
    val embedTitle: String?,
    val htmlBgColor: String?
)
