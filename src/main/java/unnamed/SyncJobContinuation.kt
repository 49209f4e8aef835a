/*
 * Runs one suspend job of the app data manager, picked by `kind`. Kind 0 hands a `StoreTask` to
 * the cache store's dispatcher. Kinds 1 and 2 run write blocks on the user and report databases,
 * and any other kind runs one on the view database.
 */
package unnamed

// Suspend job of the app data manager, chosen by kind.
internal class SyncJobContinuation(
    private val manager: AppDataManager,
    private val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws `ClassCastException` if the delegate is not a
                // `ContextBoundStore`; the store's own `kind` then picks task 5 or 6.
                val store = manager.dataSources.cacheStore.delegate as ContextBoundStore
                when (store.kind) {
                    0 -> runWithContext(store.dispatcher, StoreTask(store, null, 5))
                    else -> runWithContext(store.dispatcher, StoreTask(store, null, 6))
                }
            }
            1 -> runDatabaseBlock(manager.dataSources.userSource.dao.database, false, true, UserWriteBlock(29))
            2 -> runDatabaseBlock(manager.reportSource.dao.database, false, true, ReportWriteBlock(14))
            else -> runDatabaseBlock((manager.viewSource.delegate as ViewDao).database, false, true, ViewWriteBlock(22))
        }
    }
}
