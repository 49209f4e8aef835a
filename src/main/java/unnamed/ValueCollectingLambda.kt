/*
 * Three-argument suspend lambda that, when run, passes source's current float to block and then
 * writes value into target, without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
 class ValueCollectingLambda(val block: (Float) -> Unit,val  value:Float,val source: FloatValueState,val target:FloatValueState,
                            completion: Continuation<Any?>?) :
   kotlin.coroutines.jvm.internal.SuspendLambda(3,completion), Function3<Any?, Any?, Any?, Any?> {
        /**
         * Builds a fresh copy on the given continuation and runs it inline; scope and current are
         * ignored.
         */
        override fun invoke(scope: Any?, current: Any?, continuation: Any?): Any? {
            val lambda = ValueCollectingLambda(block, value, source, target, continuation as Continuation<Any?>)
            lambda.invokeSuspend(Result.success(Unit))
            return Unit
        }

        override fun invokeSuspend(result: Result<Any?>): Any? {
            result.getOrThrow()
            // block sees source before target is set, so when both are the same state it gets the
            // old value.
            block.invoke((source as ParcelableFloatState).floatValue)
            (target as ParcelableFloatState).setFloatValue(value)
            return Unit
        }

    }
