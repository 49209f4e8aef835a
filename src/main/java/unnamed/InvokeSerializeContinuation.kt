/*
 * Acts as the coroutine continuation for SerializationSupport.decodeContent. Its fields keep the
 * serializer, charset, buffer and delimiters across a suspension, and label records the resume
 * point. When the coroutine resumes, invokeSuspend stores the result and calls decodeContent again
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.charset.Charset
import kotlinx.serialization.KSerializer

class InvokeSerializeContinuation(@JvmField val outer: SerializationSupport, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var state: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var keySerializer: KSerializer<*>? = null

    @JvmField
    var charset: Charset? = null

    @JvmField
    var buffer: InputBuffer? = null

    @JvmField
    var dm: JsonDelimiters? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override
    fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label before re-entry; the low bits still hold the resume point.
        label = label or Int.MIN_VALUE
        // The argument slots are passed as null; what is needed to continue is held in this
        // object's fields.
        return SerializationSupport.decodeContent(outer, null, null, null, null, this)
    }
}
