/*
 * One slide's text and image resource ids, plus its filter id.
 */
package com.zoho.dashboards.zdapp.whatsnew

internal data class ZDWhatsNewPage(
    val titleRes: Int,
    val descriptionRes: Int,
    val phoneImageRes: Int? = null,
    val tabletImageRes: Int? = null,
    val id: String = "",
)
