/*
 * Holds the suspended state of ResponseDecoder.decode between resumptions. On resume it stores the
 * result, marks the label and calls decode again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import io.ktor.utils.io.ByteReadChannel

class CharsetContinuation(
    val outer: ResponseDecoder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: ResponseDecoder? = null
    var charset: Charset? = null
    var data: Any? = null
    var state: ByteReadChannel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label and keeps the lower bits; for example, label 1 becomes
        // Int.MIN_VALUE or 1.
        this.label = this.label or Int.MIN_VALUE
        return outer.decode(null, null, null, this)
    }
}
