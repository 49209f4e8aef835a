package unnamed

/** What the create-under folder picker asks its producer ([SelectionViewModel]) to do; it tells them apart by class. */
interface FolderPickerAction

/** The create-under view model's name for [FolderPickerAction]. */
typealias SelectionAction = FolderPickerAction

/** Load the folders of workspace [id], with [selectedId] chosen and [query] as the top-level row's label. */
data class LoadFolderAction(@JvmField val id: Long, @JvmField val selectedId: Long?, @JvmField val query: String) : FolderPickerAction

/** Expand or collapse the folder [id]. */
data class ToggleFolderAction(@JvmField val id: Long) : FolderPickerAction

/** Choose the folder [folderId] as the parent (null: the workspace's top level). */
data class ChooseFolderAction(@JvmField val folderId: Long?) : FolderPickerAction

/** The picker's search text changed to [query]. */
data class QueryChanged(@JvmField val query: String) : FolderPickerAction
