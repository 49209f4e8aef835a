/*
 * Deletes or restores trashed items one at a time through the workspace repository, each item
 * given as a view id and data id pair. Exceptions other than cancellation become failure results,
 * so one failing item doesn't stop the rest. After the loop, one snackbar reports the batch
 * outcome, and if anything succeeded the workspace is refreshed and the trash list is pruned or
 * reloaded. A lone item processed without dependents that fails because dependents exist instead
 * emits an event and returns early.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.deleteTrashItems(items: ArrayList<Pair<String, Long>>, deleteTrashVM: DeleteTrashVM, withDependents: Boolean
) {
    val viewIdsDeletedSuccessfully = ArrayList<String>(items.size)
    var hasAnyFailures = false
    items.forEach { (viewId, dataId) ->
        coroutineContext.ensureActive()
        val result = try {
            deleteTrashVM.workspaceRepository.deleteFromTrash(deleteTrashVM.workSpaceId, dataId, withDependents, deleteTrashVM.orgId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = "delete failed: ${e.message}"
            AppLog.tag("ZDTrashDataManager")
            AppLog.error(message)
            ApiFailure(e, zdErrorType = ZDErrorType.ResponseError)
        }
        when (result) {
            // ApiUnit neither removes the item locally nor counts as a failure.
            ApiUnit -> {}
            is SuccessResult -> viewIdsDeletedSuccessfully.add(viewId)
            is ErrorResult -> {
                if (items.size == 1 && !withDependents) {
                    // valueOf maps by constant name and throws if ZDErrorType has no constant of
                    // that name.
                    val errorCode = ZDErrorType.valueOf(result.errorType.name)
                    if (errorCode == ZDErrorType.DependentPresentTrashError) {
                        deleteTrashVM.eventFlow.emit(DependentDataPresentDelete(viewId))
                        // Returns from the whole function, so no snackbar is shown and no list is
                        // updated.
                        return
                    }
                }
                hasAnyFailures = true
            }
        }
    }

    // A single failure anywhere turns the whole batch's snackbar into the failure message.
    deleteTrashVM.showSnackBar(!hasAnyFailures, if (hasAnyFailures) TrashDeleteFailed else TrashDeleted)

    if (viewIdsDeletedSuccessfully.isNotEmpty()) {
        deleteTrashVM.refreshWorkspace()
        // Removes only the items that succeeded; failed ones stay listed.
        deleteTrashVM.trashItems = deleteTrashVM.trashItems.filter { it.viewId !in viewIdsDeletedSuccessfully }
        deleteTrashVM.updateUiState()
    }
}

/**
 * Same flow as deleteTrashItems, but it calls trashFolder and checks DependentDataPresent instead.
 */
internal suspend fun CoroutineScope.restoreTrashItems(items: ArrayList<Pair<String, Long>>, deleteTrashVM: DeleteTrashVM, withDependents: Boolean
    ) {
    val viewIdsRestoredSuccessfully = ArrayList<String>(items.size)
    var hasAnyFailures = false
    items.forEach { (viewId, dataId) ->
        coroutineContext.ensureActive()
        val result = try {
            deleteTrashVM.workspaceRepository.trashFolder(deleteTrashVM.workSpaceId, dataId, withDependents, deleteTrashVM.orgId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = "restore failed: ${e.message}"
            AppLog.tag("ZDTrashDataManager")
            AppLog.error(message)
            ApiFailure(e, zdErrorType = ZDErrorType.ResponseError)
        }
        when (result) {
            ApiUnit -> {}
            is SuccessResult -> viewIdsRestoredSuccessfully.add(viewId)
            is ErrorResult -> {
                if (items.size == 1 && !withDependents) {
                    val errorCode = ZDErrorType.valueOf(result.errorType.name)
                    if (errorCode == ZDErrorType.DependentDataPresent) {
                        deleteTrashVM.eventFlow.emit(DependentDataPresent(viewId))
                        return
                    }
                }
                hasAnyFailures = true
            }
        }
    }

    deleteTrashVM.showSnackBar(!hasAnyFailures, if (hasAnyFailures) TrashRestoreFailed else TrashRestored)
    if (viewIdsRestoredSuccessfully.isNotEmpty()) {
        deleteTrashVM.refreshWorkspace()
        if (withDependents) {
            // Restores with dependents reload the trash rather than filtering it locally.
            deleteTrashVM.startRefresh(false)
        } else {
            deleteTrashVM.trashItems = deleteTrashVM.trashItems.filter { it.viewId !in viewIdsRestoredSuccessfully }
            deleteTrashVM.updateUiState()
        }
    }
}
