/*
 * Closed set of gallery screens: the root, search, and one workspace's dashboards.
 */
package com.zoho.dashboards.zdfeature.gallery.viewmodel

sealed class ZDGalleryDestination {
    data object Root : ZDGalleryDestination()
    data class Dashboards(val workspaceId: Long) : ZDGalleryDestination()
    data object Search : ZDGalleryDestination()
}
