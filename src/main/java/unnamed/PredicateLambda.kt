/*
 * A two-argument suspend lambda that answers whether a value is present or the owner channel is
 * done. It yields false only when the received value is null and owner.isDone is false. invoke
 * creates a fresh instance holding the first argument and runs invokeSuspend directly, so the call
 * never suspends. kind is carried into each new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import io.ktor.utils.io.ByteReadChannel

internal class PredicateLambda(
    val owner: ByteReadChannel,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create, from the lambda's first argument.
     */
    private var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> PredicateLambda(owner, completion as Continuation<Any?>, 0).apply {
                this.value = value
            }
                as Continuation<Unit>
            else -> PredicateLambda(owner, completion as Continuation<Any?>, 1).apply {
                this.value = value
            }
                as Continuation<Unit>
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1, p2 as Continuation<*>) as PredicateLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as PredicateLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> {
            // Rethrows a failed result before the check is made.
            result.getOrThrow()
            if (value == null && !owner.isDone) false else true
        }
        else -> {
            result.getOrThrow()
            if (value == null && !owner.isDone) false else true
        }
    }
}
