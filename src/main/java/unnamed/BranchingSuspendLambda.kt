package unnamed

class BranchingSuspendLambda(
    private val mode: Int,
    private val delayMillis: Long,
    private val target: Any
) {
    suspend fun run() {
        // mode fixes the runtime type target must have; a mismatched target throws
        // ClassCastException.
        when (mode) {
            0 -> (target as FlingSource).connection.preFling(delayMillis)
            1 -> (target as AnimatableState).animateInternal(ActionResult(delayMillis), VectorConstants.DEFAULT_SPRING)
            2 -> {
                oz1.b(delayMillis - 8L)
                oz1.b(8L)
                val waiter = target as TimeoutWaiter
                // With no continuation set, no waiter is pending and nothing is resumed.
                waiter.continuation?.resumeWith(Result.failure(TimeoutCancellation(delayMillis)))
            }
            else -> {
                val viewModel = target as SearchViewModel
                // The repository must be a GalleryLoader; any other type throws here.
                val loader = viewModel.repository as GalleryLoader
                // The flow is keyed on the gallery_catalog_revision table of the loader's
                // database.
                val revisionFlow = androidx.room.coroutines.createFlow(
                    loader.store.database,
                    false,
                    arrayOf<String>("gallery_catalog_revision"),
                    { connection: androidx.sqlite.SQLiteConnection -> connection.prepare("SELECT revision FROM gallery_catalog_revision WHERE id = 0").use { st -> if (st.step() && !st.isNull(0)) st.getLong(0) else null } }
                )
                val mappedFlow = CombinedFlow(6, revisionFlow, loader)

                val dataBlock = DataFlowBlock(viewModel, null, 0)
                val dataFlow = CombinedFlow(1, mappedFlow, dataBlock)

                val lambdaBlock: suspend (Any?, Throwable) -> Unit = { _, cause -> if (cause is kotlin.coroutines.cancellation.CancellationException) throw cause; viewModel.roomDatabase(cause) }
                val resultFlow = CombinedFlow(0, dataFlow, lambdaBlock)

                val collector = SearchResultsCollector(viewModel, delayMillis)
                // Suspends for as long as the combined flow runs.
                resultFlow.collect(collector)
            }
        }
    }
}
