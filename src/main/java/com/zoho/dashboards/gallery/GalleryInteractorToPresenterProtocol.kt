/*
 * Carries the gallery data or an error back to the presenter.
 */
package com.zoho.dashboards.gallery

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.GalleryProperties

interface GalleryInteractorToPresenterProtocol {
    fun onDataRetrieved(properties : GalleryProperties?, error: ErrorType)
}
