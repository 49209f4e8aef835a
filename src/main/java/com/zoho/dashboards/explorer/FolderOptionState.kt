/*
 * Holds the Compose-observable form state for a dialog that either creates a folder or renames
 * one, and sends the request through FolderDataManager. The UI reads the title and button string
 * ids and the validation flags, then calls updateFolderState. That method stops when the name or
 * description is out of range; otherwise it calls renameFolder or createFolder, chosen by
 * isRename. Both paths finish in onComplete, which clears the busy flag, shows a snackbar, may
 * mark a new folder as the default landing folder, resets the manager and hands the error type to
 * the caller's close callback.
 */
package com.zoho.dashboards.explorer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import unnamed.ErrorType
import unnamed.FolderDataManager
import unnamed.FolderItem

/**
 * isRename is fixed at construction and decides both the dialog strings and which request
 * updateFolderState sends.
 */
class FolderOptionState(
    val folderManager: FolderDataManager,
    val isRename: Boolean
) {
    var folderName by mutableStateOf("")
    var description by mutableStateOf("")
    var parentFolderId by mutableStateOf("")

    var isDefault by mutableStateOf(false)

    /**
     * updateFolderState sets this before either request starts, and onComplete clears it when the
     * response arrives.
     */
    var isRequestInProcess by mutableStateOf(false)
    var isFolderNameEdited by mutableStateOf(false)
    var isNameAlreadyExists by mutableStateOf(false)

    val doneButtonId: Int
        get() = if (isRename) {
            R.string.reportsView_saveButton_title
        } else {
            R.string.zd_folder_create_text
        }

    val titleId: Int
        get() = if (isRename) {
            R.string.zd_folder_rename_folder_title
        } else {
            R.string.zd_create_folder_option
        }

    // Both the id and the parent id are taken from parentFolderId.
    val folderModal: FolderItem
        get() = FolderItem(
            id = parentFolderId,
            name = folderName,
            description = description,
            parentFolderId = parentFolderId
        )

    /**
     * Hidden folders are dropped; the order follows the manager map's values.
     */
    val folders: List<FolderItem>
        get() = folderManager.folders.value.values.toList().filter {
            !it.isHidden
        }

    /**
     * Shows "/" when parentFolderId matches no folder the manager holds.
     */
    val parentFolderName: String
        get() = folderManager.folders.value[parentFolderId]?.name ?: "/"

    /**
     * A description of 250 characters passes; one of 251 characters fails.
     */
    val isFolderDescInvalid: Boolean
        get() = description.length > 250

    /**
     * An empty name counts as invalid only after the user has edited the field, so an untouched
     * dialog shows no error; a name of 51 characters is always invalid.
     */
    val isFolderNameInvalid: Boolean
        get() = (folderName.length > 50) ||
                (isFolderNameEdited && folderName.isEmpty())

    fun createFolder(closeCallback: (ErrorType) -> Unit) {
        isRequestInProcess = true
        val modal = folderModal

        // Success is derived from errorType == ErrorType.None, and the created folder is passed on
        // so onComplete can set it as the default.
        folderManager.createFolder(modal) { folder, errorType ->
            isRequestInProcess = false
            onComplete(folder, errorType == ErrorType.None, errorType, closeCallback)
        }
    }

    fun renameFolder(closeCallback: (ErrorType) -> Unit) {
        val modal = folderModal

        // Rename passes a null folder, so the default-landing step in onComplete never runs for
        // renames.
        folderManager.renameFolder(modal) { isRenamed, errorType ->
            onComplete(null, isRenamed, errorType, closeCallback)
        }
    }

    fun updateFolderState(closeView: (ErrorType) -> Unit) {
        // For example, a 60-character name returns here, so no request is sent and the busy flag
        // stays unchanged.
        if (isFolderDescInvalid || isFolderNameInvalid) {
            return
        }
        isRequestInProcess = true

        if (isRename) {
            renameFolder(closeView)
        } else {
            createFolder(closeView)
        }
    }

    /**
     * Shared completion handler for both requests; isCompleted is compared with true, so a null
     * value takes the failure branch.
     */
    val onComplete = { folderItem: FolderItem?,
                       isCompleted: Boolean?,
                       errorType: ErrorType,
                       callback: (ErrorType) -> Unit ->

        isRequestInProcess = false

        AppDelegate.getInstance()?.let { context ->
            if (isRename) {
                if (isCompleted == true) {
                    SimpleCustomSnackbar.make(
                        context.getString(R.string.zd_folder_rename_success_message),
                        true
                    )?.show()
                } else {
                    // NameAlreadyExists shows no snackbar here, but the error type still reaches
                    // the callback.
                    if (errorType != ErrorType.NameAlreadyExists) {
                        SimpleCustomSnackbar.make(
                            DashboardUtils.getErrorMessage(errorType) ?: "",
                            false
                        )?.show()
                    }
                }
            } else {
                if (isCompleted == true) {
                    SimpleCustomSnackbar.make(
                        context.getString(R.string.zd_folder_create_success_message),
                        true
                    )?.show()

                    if (isDefault && folderItem != null) {
                        // The result of setting the default landing folder is ignored.
                        folderManager.setDefaultLandingFolder(folderItem) { _, _ ->
                        }
                    }

                } else {
                    if (errorType != ErrorType.NameAlreadyExists) {
                        SimpleCustomSnackbar.make(
                            DashboardUtils.getErrorMessage(errorType) ?: "",
                            false
                        )?.show()
                    }
                }
            }
            // The manager reset and the callback run after success and after failure alike, but
            // only when AppDelegate.getInstance() returns an instance.
            FolderDataManager.reset(folderManager)
            callback.invoke(errorType)
        }
    }
}
