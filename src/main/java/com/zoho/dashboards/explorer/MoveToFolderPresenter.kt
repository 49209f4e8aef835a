/*
 * ViewModel behind the move-to-folder screen, serving the FolderListActions calls from the list
 * view. folderListState is assigned from outside and holds the current selection;
 * onListItemSelection writes the chosen id into it. moveToFolder reads that id and either moves a
 * folder with moveFolder or moves this view with moveViews. After a successful view move it
 * rewrites the folderId in the locally stored dashboard or report before reporting success.
 * onBackPressed hides the keyboard and forwards the back press to the current activity.
 */
package com.zoho.dashboards.explorer

import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.database.BaseDashboardDBOperations
import com.zoho.dashboards.explorer.views.FolderListActions
import com.zoho.dashboards.explorer.views.FolderListViewProtocol
import androidx.lifecycle.ViewModel
import unnamed.ErrorType
import unnamed.SelectionListItem
import unnamed.WorkspaceInfo
import unnamed.hideKeyboard
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class MoveToFolderPresenter(
    val workspaceViewMeta: WorkspaceInfo,
    val viewId: Long,
    private val folderListViewProtocol: FolderListViewProtocol
) : ViewModel(), FolderListActions {

    /**
     * Stays null until it is assigned; while it is null, moveToFolder and onListItemSelection do
     * nothing.
     */
    var folderListState by mutableStateOf<FolderListState?>(null)

    override fun moveToFolder(onComplete: (Boolean, ErrorType) -> Unit) {
        folderListState?.let { state ->
            if (state.isFolder) {
                // The selected id is looked up in state.folders; if it is not found, no move is
                // sent and onComplete is not called.
                state.folders[state.selectedFolderId]?.let { selectedFolder ->
                    state.folderDataManager.moveFolder(
                        viewId.toString(),
                        selectedFolder.id
                    ) { success, errorType ->
                        onComplete.invoke(success, errorType)
                    }
                }
            } else {
                // Sends a one-element list holding this viewId, with the selected id as the target
                // folder.
                state.folderDataManager.moveViews(
                    workspaceViewMeta,
                    state.selectedFolderId,
                    listOf(viewId)
                ) { success, errorType ->
                    if (success && state.isDashboard) {
                        val helper: BaseDashboardDBOperations = DashboardDataManager.getHelper(false)
                        // If no dashboard is stored for viewId, nothing is written and onComplete
                        // is not called.
                        helper.retrieveDashboardFromDB(viewId) { properties: DashboardProperties? ->
                            properties?.let {
                                it.folderId = state.selectedFolderId
                                helper.writeDashboardToDB(it) {
                                    onComplete.invoke(success, errorType)
                                }
                            }
                        }
                    } else if (success) {
                        val helper: BaseDashboardDBOperations = DashboardDataManager.getHelper(false)
                        helper.retrieveReportFromDB(
                            viewId,
                            0L,
                            0L,
                            workspaceViewMeta.workspaceID
                        ) { properties: ReportProperties? ->
                            properties?.let {
                                // The report is updated the same way as a dashboard, with the same
                                // rule that nothing happens if the record is missing.
                                it.folderId = state.selectedFolderId
                                helper.writeReportToDB(it, false) {
                                    onComplete.invoke(success, errorType)
                                }
                            }
                        }
                    } else {
                        // On failure, the database is left unchanged and the error is passed
                        // straight back.
                        onComplete.invoke(success, errorType)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the back press is dispatched.
        folderListViewProtocol.getCurrentActivity()?.hideKeyboard()
        folderListViewProtocol.getCurrentActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onListItemSelection(item: SelectionListItem) {
        // Only records the selection; nothing moves until moveToFolder is called.
        folderListState?.selectedFolderId = item.itemId
    }
}
