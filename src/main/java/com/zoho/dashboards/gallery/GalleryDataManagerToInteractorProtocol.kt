/*
 * Callbacks a gallery data source uses to return a parsed result or an error.
 */
package com.zoho.dashboards.gallery

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.GalleryParserModal

interface GalleryDataManagerToInteractorProtocol {
    fun onFetched(parserModal: GalleryParserModal)
    fun onError(error : ErrorType)

}
