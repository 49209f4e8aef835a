/*
 * Holds a tips page's title and description as strings, with a single image resource.
 */
package com.zoho.dashboards.zdcore.tips

data class ZDTipsPageUiModel(
    val title: String,
    val description: String,
    val imageRes: Int
)
