/*
 * Holds the suspended state of BodyReader.decode (result, step label, decoder) and re-enters
 * decode with itself when resumed.
 */
package unnamed

import java.nio.charset.CharsetDecoder
import kotlin.coroutines.Continuation

class DecodeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        @JvmField
        var result: Any? = null
        @JvmField
        var label: Int = 0
        @JvmField
        var decoder: CharsetDecoder? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return BodyReader.decode(null, null, this)
    }
}
