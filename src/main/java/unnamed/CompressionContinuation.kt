/*
 * Holds the coroutine state for Compression.deflate, which is the source, deflater, last result
 * and label, across suspensions, and re-enters deflate when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.zip.Deflater
import kotlin.coroutines.Continuation

class CompressionContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var source: ByteSource? = null
    var deflater: Deflater? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit of label is set before re-entering deflate, which is passed only this
        // continuation and null for its other arguments.
        label = label or Int.MIN_VALUE
        return Compression.deflate(null, null, null, this)
    }
}
