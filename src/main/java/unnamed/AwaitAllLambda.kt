/*
 * Combines the latest value from each source. One IndexedWorker coroutine per source sends index
 * and value pairs into a bounded channel. The loop stores each value in latestValues and calls the
 * combiner only once every source has emitted at least once. Pending values are drained in
 * batches, but a batch ends when a source repeats. The function returns when receiveCatching
 * reports that the channel has closed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

suspend fun CoroutineScope.awaitAll(
    sources: Array<CollectableFlow>,
    snapshot: () -> Array<Any?>?,
    combiner: suspend (FlowCollector3, Array<Any?>) -> Unit,
    collector: FlowCollector3
) {
    if (sources.size == 0) return

    val latestValues = arrayOfNulls<Any?>(sources.size).also {
        // The sentinel marks sources that have not been heard from yet, so a real null value still
        // counts as an emission.
        it.fill(ArrayUtils.uninitializedSentinel)
    }

    val channel = Channel<IndexedValue<Any>>(sources.size)
    val nonClosedFlowsCount = AtomicInteger(sources.size)

    val emittedSourcesLog = ByteArray(sources.size)
    var currentRoundId = 1.toByte()

    for (sourceIndex in sources.indices) {
        launch {
            IndexedWorker(
                sources = sources,
                index = sourceIndex,
                nonClosedFlows = nonClosedFlowsCount,
                channel = channel
            )
        }
    }

    var emissionsLeftToBeRound = sources.size

    combinerLoop@while (true) {
        var nextValue = channel.receiveCatching().getOrNull() ?: break@combinerLoop

        do {
            val (index, value) = nextValue

            val latestValue = latestValues[index]
            latestValues[index] = value
            if (latestValue === ArrayUtils.uninitializedSentinel) {
                emissionsLeftToBeRound--
            }

            // The repeated value has already overwritten the earlier one, so the round ends here
            // and is combined with it.
            if (emittedSourcesLog[index] == currentRoundId) {
                break
            } else {
                emittedSourcesLog[index] = currentRoundId
            }

            nextValue = channel.tryReceive().getOrNull() ?: break
        } while (true)

        if (emissionsLeftToBeRound == 0) {
            // When snapshot returns null, the combiner gets the live array, which later rounds
            // overwrite. Otherwise it gets a copy.
            val clone = snapshot()
            if (clone == null) {
                combiner(collector, latestValues)
            } else {
                latestValues.copyInto(clone)
                combiner(collector, clone)
            }
        }

        currentRoundId++
    }
}
