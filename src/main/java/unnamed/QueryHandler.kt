@file:JvmName("QueryHandlerKt")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The debounced query launcher that ActionWrapper's query block (kind 10) hands the text to. */
typealias QueryHandler = QueryLauncher

/**
 * The query block of [QueryLauncher.launchQuery] (ActionWrapper kind 10): a null text does nothing; otherwise it waits
 * 300 ms and hands the text to [handler]'s onQuery. Cancelling the job during the delay drops the query.
 */
fun launchDebouncedQuery(scope: CoroutineScope, text: String?, handler: QueryHandler): Job = scope.launch {
    if (text == null) return@launch
    delay(300L)
    handler.onQuery.invoke(text)
}
