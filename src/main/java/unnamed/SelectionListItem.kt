package unnamed

/**
 * One row of the design kit's selection list (the move-to-folder list): the row's id, the caption of its group
 * (the parent folder's name, "" when none), its kind ("Custom") and its text.
 */
data class SelectionListItem(
    val itemId: String,
    val groupName: String,
    val itemType: String,
    val itemText: String,
)
