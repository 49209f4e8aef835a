/*
 * Pairs a special widget card's optional properties with its optional content string.
 */
package com.zoho.dashboards.dataModals

data class SpecialWidgetCardContent(
    val properties: SpecialWidgetProperties?,
    val content: String?,
)
