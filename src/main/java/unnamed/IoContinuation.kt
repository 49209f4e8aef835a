@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation

internal class IoContinuation(
    val holder: SdkRequestHolder,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These fields are kept on the continuation so their values persist across suspension of
     * SdkRequestHolder.fetch.
     */
    var savedValue: Any? = null
    var firstText: String? = null
    var secondText: String? = null
    var savedObject: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit is set on label while its lower bits are kept, before fetch is re-entered
        // with this continuation.
        this.label = this.label or Int.MIN_VALUE
        return SdkRequestHolder.fetch(this.holder, null, null, null, null, this)
    }
}
