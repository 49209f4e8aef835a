/*
 * One folder tree row: its level, selectability, children and expansion state.
 */
package unnamed

data class FolderPickerRow(
    val folderId: Long?,
    val name: String,
    val level: Int,
    val isSelectable: Boolean,
    val hasChildren: Boolean,
    val isExpanded: Boolean,
    val parentPath: String?,
)
