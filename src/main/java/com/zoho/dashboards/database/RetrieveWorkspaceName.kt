/*
 * Reads a workspace name title for an id on the IO dispatcher and passes it to a callback once the
 * read is done. One variant writes the result into a caller-supplied Ref holder, the other into a
 * local variable.
 */
package com.zoho.dashboards.database

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun retrieveWorkspaceName(
    completionBlock: (String?) -> Unit,
    workspaceName : Ref.ObjectRef<String?>,
    helper : DashboardDBHelper,
    id : Long
){

    withContext(Dispatchers.IO) {

        workspaceName.element = helper.dashboardDatabaseDOA.getWorkspaceNameTitle(id)

    }
    // This runs back on the caller's context after withContext returns, so the callback sees the
    // value read on IO.
    completionBlock(workspaceName.element)

}

internal suspend fun GalleryDBHelper.retrieveWorkspaceName(
        completionBlock: (String?) -> Unit,
        id: Long
) {

    var workspaceName: String? = null

    withContext(Dispatchers.IO) {
        workspaceName = galleryDAO.getWorkspaceNameTitle(id)
    }

    completionBlock.invoke(workspaceName)
}
