/*
 * Callbacks the gallery presenter calls to show loading, the category list, search results or an
 * error; GalleryViewFragment implements them.
 */
package com.zoho.dashboards.gallery

import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ViewProtocol
import com.zoho.dashboards.dataModals.GalleryProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties

interface GalleryViewProtocol : ViewProtocol {
    fun setLoading()
    fun updateListView(properties: GalleryProperties)
    fun updateSearchView(searchResults: MutableList<WorkSpaceProperties>)
    fun updateErrorView(errorType: ErrorType)
}
