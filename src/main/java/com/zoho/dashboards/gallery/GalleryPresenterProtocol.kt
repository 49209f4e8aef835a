/*
 * Presenter operations: loading gallery data, optionally refetching, and filtering by search text.
 */
package com.zoho.dashboards.gallery

interface GalleryPresenterProtocol {

    fun loadGalleryData(fetch : Boolean)
    fun onDebouncingQueryTextChange(text : String?)

}
