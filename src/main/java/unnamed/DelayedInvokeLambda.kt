/*
 * A suspendable callback: with useDelay it resets the access queue, fetches the new folder and
 * refreshes; otherwise it refreshes the whole workspace.
 */
package unnamed

class DelayedInvokeLambda(val useDelay: Boolean, val manager: WorkspaceDataManager, val invokedFromForeground: Long, val newFolderIds: FolderIds) {

    suspend operator fun invoke() {
        if (useDelay) {
            this.manager.resetAccessQueue(this.invokedFromForeground)
            this.manager.fetchData(this.newFolderIds.id)
            this.manager.refreshCurrent(false)
        } else {
            this.manager.refreshWorkspace()
        }
    }
}
