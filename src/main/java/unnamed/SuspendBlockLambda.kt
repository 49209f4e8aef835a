/*
 * Adapts a block that takes a continuation into a two-argument suspend lambda. invoke builds a
 * fresh instance through create, which stores the first argument as receiver, and runs it.
 * invokeSuspend is a two-state machine on label. The first pass calls block and returns its value,
 * or COROUTINE_SUSPENDED if it suspended. A resume returns the value it was resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SuspendBlockLambda(
    completion: Continuation<Any?>?,
    val block: (Continuation<Any?>) -> Any?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var receiver: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val result = SuspendBlockLambda(completion as Continuation<Any?>, block)
        result.receiver = value
        return result as Continuation<Unit>
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // Here the first argument must be a DelegateWrapper or the cast throws, although create
        // itself accepts any value.
        val instance = create(value as DelegateWrapper, continuation as Continuation<*>) as SuspendBlockLambda
        return instance.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val result2 = COROUTINE_SUSPENDED
        var result3: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                // The receiver is checked but not used by the block
                this.receiver as DelegateWrapper
                // label advances before block runs, so a later resume lands in branch 1 instead of
                // calling block again.
                this.label = 1
                result3 = block.invoke(this)
                if (result3 === result2) {
                    return result2
                }
            }

            1 -> {
                result3 = result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result3
    }
}
