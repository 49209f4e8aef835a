package unnamed

import kotlin.jvm.internal.Ref

/**
 * Only records that an error arrived; the throwable itself is dropped.
 */
class SetFlagSuspendLambda(@JvmField val flag: Ref.BooleanRef) : suspend (CollectorScope, Throwable) -> Unit {
    override suspend fun invoke(collector: CollectorScope, e: Throwable) {
        flag.element = true
    }
}
