/*
 * Entry point a presenter calls to start loading gallery data.
 */
package com.zoho.dashboards.gallery

interface GalleryInteractorProtocol {
    fun retrieveData()
}
