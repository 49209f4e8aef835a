/*
 * Collects the holder's event flow each time it is invoked with an UpdateSignal, passing items to
 * a FlowCollectorImpl that shares a fresh boolean flag with that signal. invoke goes through
 * create, so every call runs on a new instance that carries the signal in stateLabel.
 * invokeSuspend uses label to tell a first run (0) from a resumption after collect suspended (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class FlowTriggerLambda(
    val flowHolder: MutableEventFlowHolder,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label = 0
    var stateLabel: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda =
            FlowTriggerLambda(this.flowHolder, completion)
        lambda.stateLabel = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FlowTriggerLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        val i = this.label
        if (i == 0) {
            result.getOrThrow()
            val updateSignal = this.stateLabel as UpdateSignal
            val emitted = Ref.BooleanRef()
            val updateAdapter = FlowCollectorImpl(emitted, updateSignal)
            // label is set before collecting so that a resumption after suspension takes the label
            // 1 branch; returning the marker hands control back to the caller.
            this.label = 1
            if (MutableEventFlow.collect(this.flowHolder, updateAdapter, this) === coroutineSingletons) {
                return coroutineSingletons
            }
        } else if (i == 1) {
            result.getOrThrow()
        } else {
            // Any other label means the instance was resumed without invoke having set it up, so
            // it only logs and yields null.
            Preconditions.logE("call to 'resume' before 'invoke' with coroutine")

            return null
        }
        Preconditions.unreachable()
        return null
    }
}
