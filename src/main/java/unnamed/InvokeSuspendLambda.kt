/*
 * Suspend lambda driven by a two-step state machine in label. The first run calls
 * density.runOnUiThreadWithResult with itself as the continuation and returns the suspension
 * marker if that call suspends. On resumption it only rethrows a failure and then finishes with
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// Suspend lambda that awaits [ThrottledDensity.runOnUiThreadWithResult]; both [row] variants run the same body.
class InvokeSuspendLambda(
    val density: ThrottledDensity,
    completion: Continuation<Any?>?,
    val row: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the call and 1 after it; any other value means resume came without invoke.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (row) {
        0 -> InvokeSuspendLambda(density, completion as Continuation<Any?>, 0) as Continuation<Unit>
        else -> InvokeSuspendLambda(density, completion as Continuation<Any?>, 1) as Continuation<Unit>
    }

    /**
     * Each call builds a fresh instance, so label starts again at 0.
     */
    override fun invoke(first: Any?, second: Any?): Any? = (create(first, second as Continuation<Any?>) as InvokeSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call so that a later resume lands in branch 1 instead of
                // repeating the call.
                label = 1
                if (density.runOnUiThreadWithResult(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
