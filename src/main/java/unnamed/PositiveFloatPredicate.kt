/*
 * Suspend-lambda form of a test that a number, as a Float, is greater than zero, and it never
 * suspends. Invoke builds a fresh instance holding the value through create, then runs
 * invokeSuspend on it directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspending check that a float value is greater than zero.
 */
internal class PositiveFloatPredicate(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var value: Float = 0.0f

    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val predicate = PositiveFloatPredicate(2, completion as Continuation<Any?>)
        // Any Number is accepted: 3 becomes 3.0f and gives true, while 0, negative numbers and NaN
        // give false.
        predicate.value = (input as Number).toFloat()
        return predicate
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val floatValue = (p1 as Number).toFloat()
        val continuation = p2 as Continuation<*>
        return (create(floatValue, continuation) as PositiveFloatPredicate).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the comparison.
        result.getOrThrow()
        return value > 0.0f
    }
}
