/*
 * Resumes a suspended loadData call: it stores the resumed value, sets the sign bit of label, then
 * calls repository.loadData again with fixed arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class AskZiaRepositoryContinuation(@JvmField val repository: AskZiaRepository, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return repository.loadData(0L, null, null, null, this)
    }
}
