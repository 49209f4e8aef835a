package unnamed

/**
 * Which row a folder picker marks as chosen: none ([MovePickerPreset]: the move picker confirms the tapped row
 * in a dialog instead) or the folder of [SelectedFolder] (the create-under picker).
 */
sealed interface FolderPickerPreset

/** The move-destination picker: no row is marked; a tapped row opens the move confirmation. */
data object MovePickerPreset : FolderPickerPreset

/** The row of [folderId] (null: the workspace's top level) is marked as the chosen parent. */
data class SelectedFolder(val folderId: Long?) : FolderPickerPreset
