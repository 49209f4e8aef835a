package unnamed

/** One of the listing loader's table flows (ChartEventBus.contentFlow combines them): a kotlinx [kotlinx.coroutines.flow.Flow]. */
typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
