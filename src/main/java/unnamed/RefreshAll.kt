package unnamed

// Moved unchanged out of InsightDataRepository (uncalled): the copied datastore-core
// InitDataStore.doRun body, whose names (SyncController/SyncResult/SyncTask) have no source in the tree.
suspend fun InsightDataRepository.refreshAll() {
    val controller = this.pending as SyncController
    val queued = this.ownerState as List<*>?
    val result: SyncResult = if (queued != null && !queued.isEmpty()) {
        controller.runner().run(SyncTask(controller, this, null)) as SyncResult
    } else {
        SyncController.fetch(controller, false) as SyncResult
    }
    (this.pending as SyncController).state.post(result)
}
