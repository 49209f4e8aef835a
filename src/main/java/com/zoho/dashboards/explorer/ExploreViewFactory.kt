/*
 * Builds the explorer presenter as a ViewModel, handing it the repositories, workspace meta, view
 * callback and starting folder ID it needs.
 */
package com.zoho.dashboards.explorer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.reportView.reporsitory.ReportRepository
import com.zoho.dashboards.workspaceView.WorkspaceRepository
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

class ExploreViewFactory(private val workspaceRepository : WorkspaceRepository, private val workspaceViewMeta: WorkspaceViewMeta, private val explorerView: ExplorerViewProtocol, private val reportRepository: ReportRepository, val folderID : Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ExplorerActivityPresenter or a supertype of it passes; any other class throws, so
        // the unchecked cast below matches the request.
        if (modelClass.isAssignableFrom(ExplorerActivityPresenter::class.java)) {
            return (ExplorerActivityPresenter(workspaceRepository, workspaceViewMeta,
                explorerView,reportRepository,folderID) as T)
        } else {
            throw IllegalArgumentException("ViewModel class of type ${modelClass.name} not found")
        }
    }
}
