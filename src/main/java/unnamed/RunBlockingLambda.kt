/*
 * Blocks the calling thread until a deferred built around block completes. invoke makes a fresh
 * instance through create, which stores the CoroutineScope. invokeSuspend takes that scope's
 * interceptor, starts a DeferredBlockLambda undispatched through ComposeUtils.callSuspend with
 * IoDispatcher, then waits in runBlockingLoop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineStart

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RunBlockingLambda(
    @JvmField val block: Function2<*, *, *>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = RunBlockingLambda(block, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as RunBlockingLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        ResultKt.throwOnFailure(result)
        // The !! throws NullPointerException when the scope's context has no interceptor.
        val interceptor = (scope as CoroutineScope).coroutineContext[ContinuationInterceptor.Key]!!
        val deferred = ComposableLambdas.create()
        val startMode = CoroutineStart.UNDISPATCHED
        val task = DeferredBlockLambda(deferred, block, null, 15)
        ComposeUtils.callSuspend(IoDispatcher, interceptor, startMode, task)
        // The loop repeats only after an InterruptedException. A normal return from
        // runBlockingLoop ends the method with that value.
        while (!deferred.isCompleted()) {
            try {
                return ComposeUtils.runBlockingLoop(interceptor, BackgroundTaskLambda(deferred, null, 20))
            } catch (unused: InterruptedException) {
                // interrupted while blocking: check for completion and block again
            }
        }
        return deferred.getCompleted()
    }
}
