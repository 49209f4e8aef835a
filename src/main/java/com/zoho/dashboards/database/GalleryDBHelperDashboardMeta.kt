/*
 * Fetches one dashboard's metadata by ID on the IO dispatcher and passes it to the callback.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Get the particular dashboard details
suspend fun GalleryDBHelper.getDashboardMeta(dashboardID : Long, completionBlock: (DashboardModal?) -> Unit) {

    val dashboardModal = withContext(Dispatchers.IO) {
        galleryDAO.getDashboardMeta(dashboardID)
    }
    // The callback must handle a null result.
    completionBlock(dashboardModal)
}
