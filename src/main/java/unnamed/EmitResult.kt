package unnamed

import kotlin.jvm.internal.Ref

/**
 * Handler for each received result: a value is stored in [ref]; once the
 * channel fails, a close cause is rethrown, otherwise the stored value is
 * emitted and [ref] is marked as done.
 */
internal fun <R> emitResult(
    collector: FlowCollector3<R>,
    ref: Ref.ObjectRef<Any?>
): suspend (ResultHolder) -> Unit = { holder ->
    val result = holder.valueProducer
    if (result !is FailedResult) {
        // Each non-failed result overwrites the last, so only the latest is kept.
        ref.element = result
    }
    if (result is FailedResult) {
        (result as? Closed<*>)?.cause?.let { cause -> throw cause }
        // An unset ref emits nothing; FlowSymbols.NULL is emitted as null.
        val last = ref.element
        if (last != null) {
            @Suppress("UNCHECKED_CAST")
            val value = (if (last !== FlowSymbols.NULL) last else null) as R
            collector.emit(value)
        }
        ref.element = FlowSymbols.DONE
    }
}
