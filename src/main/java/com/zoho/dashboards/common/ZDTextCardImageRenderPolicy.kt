package com.zoho.dashboards.common

/**
 * Sets a text card image's dp size, placement and host, with optional fraction caps defaulting to
 * null.
 */
data class ZDTextCardImageRenderPolicy(
    val widthDp: Int?,
    val heightDp: Int?,
    val placement: ZDTextCardImagePlacement,
    val host: ZDTextCardImageHost,
    val maxWidthFraction: Float? = null,
    val maxHeightFraction: Float? = null,
)
