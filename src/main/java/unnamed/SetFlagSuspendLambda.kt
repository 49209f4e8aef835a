package unnamed

import kotlin.jvm.internal.Ref

/**
 * A Flow.catch action (its receiver is the flow's collector): only records that an error arrived; the throwable itself
 * is dropped.
 */
class SetFlagSuspendLambda(@JvmField val flag: Ref.BooleanRef) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, e: Throwable) {
        flag.element = true
    }
}
