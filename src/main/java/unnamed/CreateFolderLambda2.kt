/*
 * Validates a folder's name and description, then creates the folder through the workspace client
 * and, if requested, marks it as the default. Validation failures return ApiFailure without
 * calling the client.
 */
package unnamed

suspend fun CreateFolderLambda2(
    dataManager: WorkspaceDataManager,
    folderIds: FolderIds,
    folderName: String,
    folderDescription: String,
    parentFolderId: Long?,
    setAsDefault: Boolean
): ApiResult {
    val workspaceViewClient = dataManager.listener.source as WorkspaceViewClient
    val workspaceId = folderIds.workspaceId
    // For example, "   " fails as blank, and a 51-character name fails the length check.
    val nameError = when {
        folderName.isBlank() -> "Folder name must not be blank."
        folderName.length > 50 -> "Folder name must not exceed 50 characters."
        else -> null
    }
    if (nameError != null) {
        return ApiFailure(IllegalArgumentException(nameError))
    }

    val descriptionError = when {
        folderDescription.length > 250 -> "Folder description must not exceed 250 characters."
        else -> null
    }
    if (descriptionError != null) {
        return ApiFailure(IllegalArgumentException(descriptionError))
    }

    val apiResult = workspaceViewClient.createFolder(workspaceId, folderName, folderDescription, parentFolderId, folderIds.rootOwnerId)
    if (apiResult is SuccessResult) {
        if (setAsDefault) {
            // The success value is read as the new folder's numeric id.
            val folderId = (apiResult.value as Number).toLong()
            // The result of this call is discarded; the create result is returned either way.
            workspaceViewClient.setDefaultFolder(workspaceId, folderId, folderIds.rootOwnerId)
        }
    }
    return apiResult
}
