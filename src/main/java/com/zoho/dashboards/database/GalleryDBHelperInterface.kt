/*
 * A gallery version of the base contract that exposes a galleryDAO and reads and writes its
 * workspace list as a GalleryParserModal.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.GalleryParserModal

interface GalleryDBHelperInterface : BaseDashboardDBOperations {

    val galleryDAO: GalleryDAO

    fun writeWorkspacesListToDB(galleryParserModal: GalleryParserModal, completionBlock: (() -> Unit))
    fun retrieveWorkspaceListFromDB(completionBlock: (workspacesListProperties: GalleryParserModal) -> Unit)
}
