package com.zoho.dashboards.zdapp.whatsnew

/**
 * A release version and the What's New pages shown for it.
 */
internal data class ZDWhatsNewRelease(
    val version: String,
    val pages: List<ZDWhatsNewPage>,
)
