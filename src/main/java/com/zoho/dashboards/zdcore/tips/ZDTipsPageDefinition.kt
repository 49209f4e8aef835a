/*
 * Holds a tips page's title, description and separate light and dark image resources.
 */
package com.zoho.dashboards.zdcore.tips

data class ZDTipsPageDefinition(
    val titleRes: Int,
    val descriptionRes: Int,
    val lightImageRes: Int,
    val darkImageRes: Int
)
