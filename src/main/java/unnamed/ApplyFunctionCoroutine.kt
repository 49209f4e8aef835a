// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda that applies [function] to the style of the captured [DelegateWrapper].
 */
internal class ApplyFunctionCoroutine(
    completion: Continuation<Any?>?,
    val function: Function1<Any?, Any?>,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create to the first argument of the lambda call; invokeSuspend casts it to
     * DelegateWrapper, so any other type fails with ClassCastException when the body runs.
     */
    public var value: Any? = null

    /**
     * Builds a fresh instance that shares this one's function and records the caller's
     * continuation as its completion. Only the parent's value is stored, so the same lambda object
     * can be invoked again.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val parent = completion as Continuation<Any?>
        // Both branches build the same class, and any kind other than 0 becomes 1. For example,
        // kind 5 yields a copy with kind 1.
        val coroutine = when (kind) {
            0 -> ApplyFunctionCoroutine(parent, function, 0)
            else -> ApplyFunctionCoroutine(parent, function, 1)
        }
        coroutine.value = value
        return coroutine
    }

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call goes through create, so value lands on a new instance rather than this one. p2
        // must be a Continuation.
        return (create(p1, p2 as Continuation<*>) as ApplyFunctionCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed resume before the wrapper is touched.
        result.getOrThrow()
        val delegateWrapper = value as DelegateWrapper
        // The wrapper must be a DelegateWrapperImpl, because the style is read through that
        // concrete type; the function's return value becomes the lambda's result.
        return function((delegateWrapper as DelegateWrapperImpl).getStyle())
    }
}
