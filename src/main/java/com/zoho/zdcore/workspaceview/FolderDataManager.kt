/*
 * Keeps an observable, in-memory copy of one workspace's folders, keyed by folder id, together
 * with the default folder and a loading flag. A fetch starts on construction and again after a
 * workspace switch or a reload, each time after the state is cleared. Each edit calls the remote
 * API and only changes local state on success. Most edits patch the map through
 * updateFoldersState, while moves and hierarchy changes refetch everything. The optional action
 * gets the full list after each applied fetch and is told about created and deleted folders.
 */
package com.zoho.zdcore.workspaceview

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.common.datamodals.ZDWorkspaceViewDataModals
import com.zoho.zdcore.workspaceview.api.WorkspaceAPI
import com.zoho.zdcore.workspaceview.datamodals.FolderModal
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import kotlinx.coroutines.flow.MutableStateFlow

class FolderDataManager(
    zdkmpService: ZDKMPService,
    private var workspaceViewMeta: WorkspaceViewMeta,
    private val action: FolderDBAction?
) {

    private val api = WorkspaceAPI(zdkmpService)

    val folders = MutableStateFlow<Map<String, FolderModal>>(emptyMap())
    val defaultFolder = MutableStateFlow<FolderModal?>(null)
    val isFetching = MutableStateFlow(false)

    init {
        initialize()
    }

    private fun initialize(errorCallback: () -> Unit = {}){
        // A zero workspace id is treated as unset, so nothing is fetched and isFetching keeps its
        // current value.
        if(workspaceViewMeta.workspaceID == 0L){
            ZDLogger.e("FolderDataManager", "Invalid Workspace Meta")
            return
        }

        isFetching.value = true
        // The meta is captured at request time so that a response arriving after
        // updateForWorkspace has switched workspaces is dropped instead of overwriting the new
        // workspace's folders.
        val requestedMeta = workspaceViewMeta
        api.getFolders(requestedMeta) { foldersList, error ->
            if (requestedMeta != workspaceViewMeta) return@getFolders
            // State is applied and isFetching cleared before the error check, so an error response
            // still replaces the folders with whatever list came back; errorCallback runs only
            // afterwards.
            defaultFolder.value = foldersList.find { it.isDefault }
            folders.value = getMap(foldersList)
            isFetching.value = false

            action?.updatedFolderList(foldersList, workspaceViewMeta.workspaceID)

            if (error != ZDErrorType.None) {
                errorCallback.invoke()
            }
        }
    }

    /**
     * With duplicate folder ids, associateBy keeps the last folder in the list.
     */
    fun getMap(foldersList: List<FolderModal>) : Map<String, FolderModal> {
        return foldersList.associateBy { it.folderId }
    }

    /**
     * Returns null for an id not in the current map, which includes the window after resetData
     * while a refetch is pending.
     */
    fun getParentFolderName(id: String): FolderModal? {
        return folders.value[id]
    }

    fun getFoldersList(): List<FolderModal> {
        return folders.value.values.toList()
    }

    /**
     * isFetching is left alone here; initialize is what sets it.
     */
    fun resetData() {
        folders.value = emptyMap()
        defaultFolder.value = null
    }

    /**
     * Nothing happens when the new meta equals the current one, so repeated calls with the same
     * workspace do not refetch.
     */
    fun updateForWorkspace(meta: WorkspaceViewMeta){
        if(meta != workspaceViewMeta){
            workspaceViewMeta = meta
            resetData()
            initialize()
        }
    }

    fun makeFolderDefault(folderModal: FolderModal, onComplete: (Boolean, ZDErrorType) -> Unit) {
        api.makeFolderDefault(workspaceViewMeta, folderModal.folderId) { success, error ->
            if (success) {
                // If A was default and B is chosen, A's map entry is rewritten with isDefault
                // false, then B is stored with isDefault true and becomes defaultFolder.
                val previousDefault = defaultFolder.value
                val newDefault = folderModal.copy(isDefault = true)
                defaultFolder.value = newDefault
                previousDefault?.let { prev -> folders.value[prev.folderId]?.let { updateFoldersState(it.copy(isDefault = false)) } }
                updateFoldersState(newDefault)
            }

            onComplete(success, error)
        }
    }

    fun createFolder(newFolderModal: FolderModal, onComplete: (FolderModal?, ZDErrorType) -> Unit) {
        api.createFolder(workspaceViewMeta, newFolderModal) { folderModal, error ->
            if (folderModal != null) {
                updateFoldersState(folderModal)
                action?.addNewFolder(folderModal.folderId, workspaceViewMeta.workspaceID)
            }

            onComplete.invoke(folderModal, error)
        }
    }

    fun reloadData(errorCallback: () -> Unit = {}){
        resetData()
        initialize(errorCallback)
    }

    fun renameFolder(newFolderModal: FolderModal, onComplete: (Boolean, ZDErrorType) -> Unit) {
        api.renameFolder(workspaceViewMeta, newFolderModal) { success, error ->
            if (success) {
                updateFoldersState(newFolderModal, isRename = true)
            }

            onComplete.invoke(success, error)
        }
    }

    /**
     * This uses the meta passed in rather than the stored one, and on success rebuilds all folder
     * state through reloadData.
     */
    fun moveViewsToFolder(workspaceViewMeta: WorkspaceViewMeta, folderId: String, viewIds:List<Long>,onComplete: (Boolean, ZDErrorType) -> Unit) {
        api.moveViewsToFolder(workspaceViewMeta, folderId, viewIds) { success, error ->
            if(success){
              reloadData()
            }
            onComplete.invoke(success, error)
        }
    }

    fun deleteFolder(folderModal: FolderModal, deleteDependentViews: Boolean, onComplete: (Boolean, ZDErrorType) -> Unit) {
        api.deleteFolder(workspaceViewMeta, folderModal.folderId , deleteDependentViews) { success, error ->
            if (success) {
                // isDelete receives success, which is always true inside this branch.
                updateFoldersState(folderModal, isDelete = success)
                action?.deletedFolder(folderModal.folderId)
            }

            onComplete.invoke(success, error)
        }
    }

    fun changeFolderHierarchy(folderId:String, parentFolderId: String="-1", shouldMoveFolderToFolder: Boolean = false,onComplete: (Boolean, ZDErrorType) -> Unit) {
        api.changeFolderHierarchy(workspaceViewMeta, folderId, parentFolderId, shouldMoveFolderToFolder) { success, error ->

            if (success) {
                reloadData()
            }

            onComplete.invoke(success, error)
        }
    }

    /**
     * The view id is compared as a string; if no view matches, a single default-constructed model
     * is returned instead of an empty list, so the callback always gets one element.
     */
    fun getViewsFolderId(viewId: Long, onComplete: (List<ZDWorkspaceViewDataModals>, ZDErrorType) -> Unit) {
        api.getWorkspaceView(workspaceViewMeta) { views, error ->

            val view = views.find { it.viewId == viewId.toString() }

            val viewsList = if (view != null) listOf(view) else listOf(ZDWorkspaceViewDataModals())
            onComplete.invoke(viewsList, error)
        }
    }

    /**
     * Delete takes priority over rename if both flags are set. Rename copies only the name and
     * description onto an existing entry and does nothing when the id is absent. Otherwise the
     * folder is inserted or replaced. A new map is assigned so the flow emits a fresh value.
     */
    fun updateFoldersState(folderModal: FolderModal, isDelete: Boolean = false, isRename: Boolean = false) {
        val mutableList = folders.value.toMutableMap()

        if (isDelete) {
            mutableList.remove(folderModal.folderId)
        } else if(isRename){
            val oldFolder = mutableList[folderModal.folderId]
            val newFolder = oldFolder?.copy(folderName = folderModal.folderName, folderDesc = folderModal.folderDesc)
            newFolder?.run { mutableList[folderModal.folderId] = this }
        }else {
            mutableList[folderModal.folderId] = folderModal
        }

        folders.value = mutableList
    }
}
