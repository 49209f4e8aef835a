package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

data class FolderMutation(
    val operation: FolderOperation,
    val folderId: Long?,
    val movedToWorkspaceRoot: Boolean,
    override val zdErrorType : ZDErrorType
) : MutationResult(), ErrorState2 {

    override fun isReady() = isNoneType()

    // The success message is chosen by the position of the operation in FolderOperation.
    override fun getMessage(): LocalizationData =
        LocalizationData(
            when {
                // A failure always yields FolderFailed, whatever the operation.
                !isNoneType() -> FolderFailed
                else -> when (operation.ordinal) {
                    0 -> FolderCreated
                    1 -> FolderDefaultSet
                    2 -> FolderRenamed
                    // Ordinal 3 shows the root-move text only when movedToWorkspaceRoot is set.
                    // Otherwise it shares the text of ordinal 4.
                    3 -> if (movedToWorkspaceRoot) FolderMovedAsParent else FolderMoved
                    4 -> FolderMoved
                    5 -> FolderDeleted
                    else -> ErrorReporter2.noWhenBranchMatched()
                }
            }, listOf()
        )
}
