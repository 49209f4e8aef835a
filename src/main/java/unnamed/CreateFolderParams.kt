package unnamed

/**
 * Create a folder (name and description) under [parentFolderId] (null: at the top level), and make
 * it the default view when [isDefault].
 */
data class CreateFolderParams(
    val name: String,
    val description: String,
    val parentFolderId: Long?,
    val isDefault: Boolean,
) : FolderParamsBase()
