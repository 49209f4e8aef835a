package com.zoho.dashboards.zdfeature.gallery.ui

/** The attribute a Gallery listing is sorted by — one of the three entries in the sort menu. */
internal enum class GallerySortField { NAME, RECENTLY_ACCESSED, CREATED_ON }
