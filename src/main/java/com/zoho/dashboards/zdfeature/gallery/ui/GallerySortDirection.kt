package com.zoho.dashboards.zdfeature.gallery.ui

/** Which way a [GallerySortField] is sorted. */
internal enum class GallerySortDirection { ASCENDING, DESCENDING }
