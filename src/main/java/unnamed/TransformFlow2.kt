/*
 * Wraps an upstream flow in one of two ways, picked by which constructor is used. Kind 0 first
 * runs the transform once against a context-bound collector and then collects upstream into the
 * caller's collector. Kind 1 collects upstream through a Collector wrapper that is given the
 * transform.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class TransformFlow2 private constructor(
    val kind: Int,
    val upstream: CollectableFlow,
    val transform: suspend (Any?) -> Any?,
) : CollectableFlow {

    constructor(transform: suspend (Any?) -> Any?, upstream: CollectableFlow) : this(0, upstream, transform)

    constructor(upstream: CollectableFlow, transform: suspend (Any?) -> Any?) : this(1, upstream, transform)

    override suspend fun collect(collector: FlowCollector3) {
        if (kind == 0) {
            // Run the transform once before delegating to the upstream flow.
            val safeCollector = ContextCollector(collector, coroutineContext)
            try {
                transform(safeCollector)
            } catch (e: Throwable) {
                // The context collector is released on both the failure path and the normal path,
                // before upstream collection starts.
                safeCollector.releaseIntercepted()
                throw e
            }
            safeCollector.releaseIntercepted()
            upstream.collect(collector)
        } else {
            val wrapped = Collector(collector, transform, 1)
            upstream.collect(wrapped)
        }
    }
}
