/*
 * Resumption state for a suspended invokeLambda call. On resume it stores the result and ORs
 * Int.MIN_VALUE into label, setting its sign bit. It then calls invokeLambda on the receiver with
 * null arguments and itself as the continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.foundation.MutatePriority

/** Continuation that resumes [PagedNavigator.invokeLambda]. */
class SuspendInvokeContinuation3(
    val receiver: PagedNavigator,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var owner: PagedNavigator? = null
    var argument: MutatePriority? = null
    var lambda: SuspendLambda? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return receiver.invokeLambda(null as MutatePriority?, null, this)
    }
}
