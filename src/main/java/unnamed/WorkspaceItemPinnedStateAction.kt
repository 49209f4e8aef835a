package unnamed

/*
 * Moved unchanged from WorkspaceItemActionLambda.kt: nothing calls it, and its receiver
 * (WorkspaceItemsViewModel) is in no file of the tree.
 */

internal fun WorkspaceItemsViewModel.pinnedStateAction(item: WorkspaceListItem, isEnabled: Boolean): suspend () -> Unit = {
    managePinnedStateWithWorkspaceUpdate(item, isEnabled)
}
