/*
 * Lets the interactor ask a data source to fetch gallery samples.
 */
package com.zoho.dashboards.gallery

interface GalleryDataManagerProtocol {
    fun retrieveFeatureSample()
}
