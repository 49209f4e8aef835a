/*
 * Suspends until the Job in the registry's context completes, then evicts every client's pooled
 * connections and shuts down its dispatcher executor, and this cleanup runs even on failure or
 * cancellation.
 */
package unnamed


import kotlinx.coroutines.Job
suspend fun shutdownClients(registry: HttpClientRegistry) {
    try {
        val job = registry.context[Job]!!
        job.join()
    } finally {
        for ((_, client) in registry.clients) {
            client.connectionPool.evictAll()
            client.dispatcher.executorService.shutdown()
        }
    }
}
