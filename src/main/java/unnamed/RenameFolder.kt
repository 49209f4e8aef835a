/*
 * Parameters for renaming a folder: its id, new name and description, passed as a
 * FolderParamsBase.
 */
package unnamed

data class RenameFolder(val folderId: Long, val folderName: String, val folderDesc: String) :
    FolderParamsBase()
