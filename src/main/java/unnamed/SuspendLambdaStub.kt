/*
 * Holds a one-argument suspending lambda that tracks its progress in label. invoke creates a fresh
 * instance for the given continuation and runs its body once, returning Unit. The first run sets
 * label to 1 and throws NullPointerException; a run at label 1 returns Unit; any other label
 * raises IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SuspendLambdaStub(arity: Int, continuation: Continuation<Any?>?) : SuspendLambda(arity, continuation), Function1<Any?, Any?> {
    var label: Int = 0

    override fun invoke(p1: Any?): Any? {
        val lambda = create(p1 as Continuation<*>) as SuspendLambdaStub
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        return SuspendLambdaStub(1, continuation as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = label
        if (i == 0) {
            label = 1

            throw NullPointerException()
        } else {
            if (i == 1) return Unit
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
