package unnamed

/**
 * Restore the trashed item [itemId]. [actionType] is true when the user confirmed restoring it together with
 * the data it depends on, false for a plain restore.
 */
data class RestoreItemsAction(val itemId: String, val actionType: Boolean) : TrashAction()
