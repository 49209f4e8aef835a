package com.zoho.dashboards.zdfeature.gallery.ui

import unnamed.ZDGallerySample

/** A gallery category as the previews build it: its [header] and the [products] (samples) listed under it. */
data class ZDGalleryCategory(
    val header: ZDGalleryCategoryHeader,
    val products: List<ZDGallerySample>,
)

/** A gallery category's heading: its [category] name and how many products it lists. */
data class ZDGalleryCategoryHeader(
    val category: String,
    val productsCount: Int,
)
