/*
 * Names the two kinds of gallery content: the catalogue and the dashboards.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

enum class ZDGalleryResultContent {
    Catalogue,
    Dashboards,
}
