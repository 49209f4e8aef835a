/*
 * Continuation for DashboardRepository2.getDashboard: on resume it stores the result and calls
 * getDashboard again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

internal class DoContinuation(val repository: DashboardRepository2, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit is set, so the lower bits of label stay intact.
        this.label = this.label or Int.MIN_VALUE
        return this.repository.getDashboard(0L, null, this)
    }
}
