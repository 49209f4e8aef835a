/*
 * Acts as the continuation that a SuspendChain hands to suspended calls: every resume is routed
 * back into the chain, and the chain's stored continuations are exposed as a stack of frames. The
 * callerFrame getter uses the mutable index as a cursor that starts at topIndex and moves down one
 * slot per read, so successive reads walk the frames from top to bottom.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationStackFrame(@JvmField val chain: SuspendChain) : Continuation<Any?>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() {
            var label: Continuation<*>? = StackWalkFallback.frame
            val chain = chain
            // Int.MIN_VALUE means no walk is in progress, so this read starts at the chain's top
            // slot.
            if (index == Int.MIN_VALUE) {
                index = chain.topIndex
            }
            val currentIndex = index
            // Below slot zero the walk ends: null is returned and the cursor is reset so the next
            // read starts from the top again.
            if (currentIndex < 0) {
                index = Int.MIN_VALUE
                label = null
            } else {
                try {
                    val continuation = chain.continuations[currentIndex]
                    if (continuation != null) {
                        index = currentIndex - 1
                        label = continuation
                    }
                } catch (e: Throwable) {
                    // Stack walking is best effort; the fallback frame is kept.
                }
            }
            return label as? CoroutineStackFrame
        }

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<Any?>) {
        val originException = result.exceptionOrNull()
        if (originException != null) {
            return chain.resumeRoot(Result.failure(originException))
        } else {
            // A success value is not passed on; the chain continues its own loop instead.
            return chain.loop(false)
        }
    }

    override val context: CoroutineContext
        get() {
            val chain = chain
            val p = chain.continuations
            val q = chain.topIndex
            val label = p[q]
            if (label != this && label != null) {
                return label.context
            } else {
                var i = q - 1
                while (i >= 0) {
                    val label = p[i--]
                    if (label != this && label != null) {
                        return label.context
                    }
                }

                error("Not started")
            }
        }

    @JvmField
    var index = Int.MIN_VALUE
}
