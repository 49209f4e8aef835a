/*
 * Holds the suspended state of DashboardLayoutUtils.process, whose owner, iterator, count and last
 * result survive between resumptions. Each resume sets label's highest bit and re-enters process
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

class IteratingContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var owner: DashboardRepository2? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var count: Long = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return DashboardLayoutUtils.process(null, null, this)
    }
}
