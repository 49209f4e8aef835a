/*
 * Runs the gallery fetch for a presenter. retrieveData asks the remote data manager; onFetched
 * stores the parsed workspaces, reads them back and reports them with ErrorType.None. Errors reach
 * the presenter with null properties.
 */
package com.zoho.dashboards.gallery

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.GalleryParserModal
import com.zoho.dashboards.dataModals.GalleryProperties

class GalleryInteractor (val presenter: GalleryInteractorToPresenterProtocol) : GalleryInteractorProtocol, GalleryDataManagerToInteractorProtocol {
    private val dataManagerProtocol: GalleryDataManagerProtocol = GalleryRemoteDataManager(this)

    override fun retrieveData() {
        dataManagerProtocol.retrieveFeatureSample()
    }

    override fun onFetched(parserModal: GalleryParserModal) {
        // The read is nested inside the write's callback, so the presenter receives the list as it
        // is stored in the database.
        DashboardDataManager.galleryDBHelper.writeWorkspacesListToDB(parserModal) {
            DashboardDataManager.galleryDBHelper.retrieveWorkspaceListFromDB { galleryProperties ->
                presenter.onDataRetrieved(GalleryProperties(galleryProperties),ErrorType.None)
            }
        }
    }

    override fun onError(error: ErrorType) {
        presenter.onDataRetrieved(null, error)
    }
}
