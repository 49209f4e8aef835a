/*
 * Resumption point for repository.putOrThrow: stores the result in throttle, sets label's top bit
 * and calls back into putOrThrow with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


// Continuation of the suspending putOrThrow call on [repository].
internal class MapContinuation(
    val repository: AppConfigRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var key: SuccessResult? = null
    var map: Map<*, *>? = null
    var throttle: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        throttle = result
        label = label or Int.MIN_VALUE
        return repository.putOrThrow(this)
    }
}
