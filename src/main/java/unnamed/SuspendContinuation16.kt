/*
 * invokeSuspend stores the result, sets label's sign bit and calls CacheDatabase.load again with
 * 0L, nulls and itself.
 */
package unnamed


class SuspendContinuation16(private val owner: CacheDatabase, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(p: Result<Any?>): Any? {
        result = p
        label = label or Int.MIN_VALUE
        return owner.load(0L, null, null, this)
    }
}
