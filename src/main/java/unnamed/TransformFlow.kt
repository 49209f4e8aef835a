/*
 * Collects upstream into the collector, then runs a completion transform. On failure the transform
 * gets the error before it is rethrown. On normal completion it gets null through a
 * GuardedCollector, whose intercepted state is released whether the transform returns or throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class TransformFlow(
    val upstream: CollectableFlow,
    val transform: suspend (FlowCollector, Throwable?) -> Unit,
) : CollectableFlow {

    override suspend fun collect(collector: FlowCollector) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The completion action still sees the failure before it is rethrown.
            FailedCollector(e).invokeSuppressing(transform, e)
            throw e
        }

        val saved = GuardedCollector(collector, coroutineContext)

        try {
            transform(saved, null)
            saved.releaseIntercepted()
        } catch (e: Throwable) {
            saved.releaseIntercepted()
            throw e
        }
    }
}
