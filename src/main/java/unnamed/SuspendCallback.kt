/*
 * Declares a callback that executes a request with a two-argument function and a suspend lambda,
 * and checks a continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

interface SuspendCallback : SuspendCallbackBase {
    fun execute(request: SuspendRequest, block: Function2<*, *, *>, lambda: SuspendLambda): Any?

    fun check(continuation: Continuation<*>): Boolean?
}
