package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a report screen's requests against [api] in [context] (the request context the service
 * gives for the screen's scope). [launchLatest] keeps one load running at a time: a new load (a
 * refresh, a drill) cancels the one still in flight, so an older response never overwrites a newer.
 */
class ReportRequestRunner(
    private val scope: CoroutineScope,
    private val api: AnalyticsReportsApi,
    private val config: ReportRequestConfig,
    private val context: CoroutineContext,
) {
    private var latest: Job? = null

    /** Runs one request and returns its result; cancellation passes through. */
    suspend fun <T> run(block: suspend (AnalyticsReportsApi, ReportRequestConfig) -> T): T =
        withContext(context) { block(api, config) }

    /** Starts [block] on the screen's scope after cancelling the previous one started here. */
    fun launchLatest(block: suspend (AnalyticsReportsApi, ReportRequestConfig) -> Unit): Job {
        latest?.cancel()
        val job = scope.launch(context) { block(api, config) }
        latest = job
        return job
    }
}
