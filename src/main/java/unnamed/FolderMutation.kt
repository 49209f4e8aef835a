package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

data class FolderMutation(
    val operation: FolderAction2,
    val folderId: Long?,
    val movedToWorkspaceRoot: Boolean,
    override val zdErrorType : ZDErrorType
) : MutationResult(), ErrorState2 {

    override fun isReady() = isNoneType()

    // The success message is chosen by the position of the operation in FolderAction2.
    override val message: LocalizationData
        get() = LocalizationData(
            when {
                // A failure always yields FolderErrorText, whatever the operation.
                !isNoneType() -> FolderErrorText
                else -> when (operation.ordinal) {
                    0 -> FolderCreatedText
                    1 -> FolderChangedText
                    2 -> FolderRenamedText
                    // Ordinal 3 shows the root-move text only when movedToWorkspaceRoot is set.
                    // Otherwise it shares the text of ordinal 4.
                    3 -> if (movedToWorkspaceRoot) FolderMovedToRootText else FolderUpdateText
                    4 -> FolderUpdateText
                    5 -> FolderColorUpdatedText
                    else -> ErrorReporter2.noWhenBranchMatched()
                }
            }, listOf()
        )
}
