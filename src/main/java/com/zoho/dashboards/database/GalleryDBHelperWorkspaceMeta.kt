/*
 * Looks up one workspace by ID on the IO dispatcher and passes the result to the callback.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.WorkspaceModal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GalleryDBHelper.getWorkspaceMeta(workspaceID : Long, completionBlock: (WorkspaceModal?) -> Unit) {
    val workspaceEntity = withContext(Dispatchers.IO) {
        galleryDAO.getWorkspace(workspaceID)
    }

    // The callback's type allows null.
    completionBlock(workspaceEntity)
}
