/*
 * ViewModel that keeps the current FolderOptionState and FolderListState in Compose state and
 * implements FolderListActions and FolderDetailsAction. updateFolderOptionState must run before
 * updateFolderListState, which reads that state and does nothing while it is null. Picking a list
 * item stores its id as the option's parent folder and then navigates back.
 */
package com.zoho.dashboards.explorer

import androidx.compose.runtime.mutableStateOf
import com.zoho.dashboards.explorer.views.FolderDetailsAction
import com.zoho.dashboards.explorer.views.FolderListActions
import com.zoho.dashboards.explorer.views.FolderListViewProtocol
import unnamed.hideKeyboard
import androidx.lifecycle.ViewModel
import unnamed.FolderDataManager
import unnamed.FolderItem
import unnamed.SelectionListItem
import com.zoho.dashboards.components.ZDListItemModal
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

internal class FolderOptionPresenter(
    val folderListViewProtocol: FolderListViewProtocol
): ViewModel(),
    FolderListActions,
    FolderDetailsAction {

    private val folderListStateHolder = mutableStateOf<FolderListState?>(null)
    private val folderOptionStateHolder = mutableStateOf<FolderOptionState?>(null)

    var folderListState: FolderListState?
        get() = folderListStateHolder.value
        set(value) {
            folderListStateHolder.value = value
        }
    var folderOptionState: FolderOptionState?
        get() = folderOptionStateHolder.value
        set(value) {
            folderOptionStateHolder.value = value
        }


    /**
     * Each call builds a fresh FolderListState, which resets its parent and selected ids to empty.
     * isFolder keeps its false default, so no folders are filtered out. A folder keyed by an empty
     * id would replace the root entry.
     */
    fun updateFolderListState(){
        folderOptionState?.run {
            // Root entry "/" keyed by an empty id comes first
            folderListState = FolderListState(
                folderManager,
                mapOf(Pair("" , FolderItem(name = "/"))).plus(FolderDataManager.toMapById(folders) as Map<String, FolderItem>)
            )
        }
    }

    fun updateFolderOptionState(folderDataManager: FolderDataManager, isRename: Boolean){
        folderOptionState = FolderOptionState(folderDataManager,isRename)
    }

    /**
     * If there is no FolderOptionState, the callback is never invoked.
     */
    override fun updateFolderState(errorCallback: (ZDErrorType?) -> Unit) {
        folderOptionState?.updateFolderState {
            errorCallback(it)
        }
    }

    /**
     * Explicitly uses FolderListActions' default implementation.
     */
    override fun moveToFolder( onResponse: (Boolean, ZDErrorType) -> Unit) {
        super<FolderListActions>.moveToFolder(onResponse)
    }

    /**
     * Hides the keyboard before dispatching back; if there is no current activity, both steps are
     * skipped.
     */
    override fun onBackPressed() {
        folderListViewProtocol.getCurrentActivity()?.hideKeyboard()
        folderListViewProtocol.getCurrentActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onListItemSelection(item: SelectionListItem) {
        folderOptionState?.parentFolderId = item.itemId
        onBackPressed()
    }

    override fun onListSwitchItemToggle(item: ZDListItemModal, isItemEnable: Boolean){
        super<FolderListActions>.onListSwitchItemToggle(item, isItemEnable)
    }

}
