/*
 * Loads the workspace list on the IO dispatcher, then passes it to the callback on the caller's
 * context.
 */
package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GalleryDBHelper.getWorkspaceList(completionBlock : (WorkspaceModals : List<WorkspaceEntity>) -> Unit){
    val workspaceModals = withContext(Dispatchers.IO) {
        galleryDAO.getWorkspacesList()
    }
    completionBlock(workspaceModals)
}
