package unnamed

/**
 * One tree-picker row, with its nesting level, selectability, children and expansion flags, and
 * its parent path.
 */
data class TreePickerRowUi(
    val folderId: Long?,
    val name: String,
    val level: Int,
    val isSelectable: Boolean,
    val hasChildren: Boolean,
    val isExpanded: Boolean,
    val parentPath: String?,
)
