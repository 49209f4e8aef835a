/*
 * Holds the state of a suspended stream write across suspension: the channel, the output stream
 * and the offset. Resuming it stores the outcome, flags the resume and calls
 * DrawInsets.writeStream again, passing this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.Continuation
import io.ktor.utils.io.ByteReadChannel

class StreamWriteContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var writer: ByteReadChannel? = null
    var output: OutputStream? = null
    var offset: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    @Throws(IOException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the suspend function that it is being resumed
        label = label or Int.MIN_VALUE
        return DrawInsets.writeStream(null, null, 0L, this)
    }
}
