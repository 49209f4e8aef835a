/*
 * Wraps a continuation so it reports another coroutine context while resuming through the
 * delegate; stack walking passes to the delegate's frame, adding no element itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContextualContinuation(val delegate: Continuation<Any?>, override val context: CoroutineContext) :
    Continuation<Any?> by delegate, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
