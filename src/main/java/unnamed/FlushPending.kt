package unnamed

// Moved unchanged out of InsightDataRepository (uncalled): the copied datastore-core
// RunOnce.runIfNeeded body; it runs refreshAll (RefreshAll.kt).
suspend fun InsightDataRepository.flushPending() {
    // The check runs once without the lock for speed and again under it, so concurrent callers
    // run refreshAll only once the signal completes.
    val done = (dispatchState as kotlinx.coroutines.CompletableDeferred<Unit>).isCompleted
    if (done) {
        return
    }

    val lock = dataSource as kotlinx.coroutines.sync.Mutex
    lock.lock()
    try {
        if (!(dispatchState as kotlinx.coroutines.CompletableDeferred<Unit>).isCompleted) {
            refreshAll()
            (dispatchState as kotlinx.coroutines.CompletableDeferred<Unit>).complete(Unit)
        }
    } catch (th: Throwable) {
        // On failure the lock is released and the signal stays incomplete, so a later call
        // tries again.
        lock.unlock(null)
        throw th
    }
    lock.unlock(null)
}
