/*
 * Holds the trash list of one workspace as observable state and keeps it in step with the server
 * through TrashViewApi. Construction starts a fetch, which fills itemsList newest-deleted first
 * and raises then clears isFetching. A restore goes through the same api and then either drops the
 * one item locally or refetches quietly, leaving isFetching untouched.
 */
package com.zoho.zdcore.trashView

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.trashView.api.TrashViewApi
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import kotlinx.coroutines.flow.MutableStateFlow

internal class TrashViewData(
    zdkmpService: ZDKMPService,
    private var workspaceViewMeta: WorkspaceViewMeta
){
    private val api = TrashViewApi(zdkmpService)

    val itemsList = MutableStateFlow<List<TrashItemsDataModel>>(emptyList())

    val isFetching = MutableStateFlow(false)

    init {
        initialize()
    }

    private fun initialize(
        isChangeRefreshState: Boolean = true,
        errorCallback: () -> Unit = {}
    ){
        // With an invalid meta nothing is fetched: itemsList stays as it was, isFetching stays
        // false and errorCallback is not called.
        if(workspaceViewMeta.isInvalid()){
            ZDLogger.e("TrashViewState","Invalid Workspace Meta")
            return
        }
        isFetching.value = isChangeRefreshState
        api.getTrashItemsList(
            workspaceViewMeta = workspaceViewMeta
        ) { trashItemsList, error ->
            if (error == ZDErrorType.None) {
                // On error the previous list is kept, so a failed refresh does not blank the
                // screen; deletion times 300, 100 and 200 come out as 300, 200, 100.
                itemsList.value = trashItemsList.sortedByDescending { it.deletedTime }
            }
            // Cleared on success and on failure alike, so the fetching flag cannot stay set after
            // a completed call.
            isFetching.value = false
            if (error != ZDErrorType.None) errorCallback()
        }
    }

    fun onRestoreTab(trashItemsDataModel: TrashItemsDataModel, restoreDependentView: Boolean = false, onComplete: (Boolean, ZDErrorType) -> Unit){
        api.restoreItem(
            workspaceViewMeta = workspaceViewMeta,
            restoreDependentView = restoreDependentView,
            viewId = trashItemsDataModel.viewId.toLong()
        ) { status, error ->
            // A single restored view is dropped locally; otherwise the list is reloaded
            if(status && !restoreDependentView){
                // List minus drops the first element equal to trashItemsDataModel and publishes a
                // new list, so collectors see the change.
                itemsList.value = itemsList.value - trashItemsDataModel
            } else {
                // This branch also runs when the restore failed, and passing false keeps
                // isFetching unchanged while reloading.
                initialize(
                    isChangeRefreshState = false
                )
            }
            onComplete(status, error)
        }
    }
}
