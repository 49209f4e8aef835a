/*
 * Runs a debounce. A producer coroutine copies the source into a channel. The main loop holds at
 * most one pending value and uses select to race a 300 ms timer against the next arrival.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/** Emits the latest upstream value once no newer value has arrived within the debounce timeout. */
class DebounceLambda(
    val source: CollectableFlow,
    val collector: ChunkVisitorHolder
) : suspend (CoroutineScope, FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, downstream: FlowCollector<Any?>) {
        // null values travel through the channel as FlowSymbols.NULL
        val values = scope.produce<Any> {
            source.collect { value -> send(value ?: FlowSymbols.NULL) }
        }
        // lastValue is null when nothing is pending and holds a value or FlowSymbols.NULL while
        // one waits to be emitted. It becomes FlowSymbols.DONE once the channel closes, which ends
        // the loop.
        var lastValue: Any? = null
        while (lastValue !== FlowSymbols.DONE) {
            var timeoutMillis = 0L
            if (lastValue != null) {
                // fixed debounce timeout
                timeoutMillis = 300L
                require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
                if (timeoutMillis == 0L) {
                    downstream.emit(if (lastValue === FlowSymbols.NULL) null else lastValue)
                    lastValue = null
                }
            }
            select<Unit> {
                if (lastValue != null) {
                    onTimeout(timeoutMillis) {
                        downstream.emit(if (lastValue === FlowSymbols.NULL) null else lastValue)
                        lastValue = null
                    }
                }
                values.onReceiveCatching { result ->
                    result
                        .onSuccess { lastValue = it }
                        .onFailure { cause ->
                            cause?.let { throw it }
                            if (lastValue != null) {
                                downstream.emit(if (lastValue === FlowSymbols.NULL) null else lastValue)
                            }
                            lastValue = FlowSymbols.DONE
                        }
                }
            }
        }
    }
}
