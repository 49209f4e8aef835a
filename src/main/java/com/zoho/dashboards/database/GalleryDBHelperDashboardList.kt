/*
 * Loads the dashboard list off the main thread and passes it to the callback.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Get the list of dashboards
suspend fun GalleryDBHelper.getDashboardList(completionBlock : (dashboardList : List<DashboardEntity>) -> Unit){
    val dashboardModals = withContext(Dispatchers.IO) {
        galleryDAO.getDashboardsList()
    }
    // Called on the caller's context.
    completionBlock(dashboardModals)
}
