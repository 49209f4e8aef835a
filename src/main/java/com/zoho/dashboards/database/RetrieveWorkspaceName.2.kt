package com.zoho.dashboards.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryDBHelper.retrieveWorkspaceName(
        completionBlock: (String?) -> Unit,
        id: Long
) {

    var workspaceName: String? = null

    withContext(Dispatchers.IO) {
        workspaceName = galleryDAO.getWorkspaceNameTitle(id)
    }

    // Hands back the DAO's result as is, null included, on the caller's context.
    completionBlock.invoke(workspaceName)
}
