/*
 * Saves the resume result, flags label with its sign bit and re-enters outer.load with a null
 * first argument and this continuation.
 */
package unnamed


class StateLoaderContinuation(
    @JvmField val outer: StateLoader,
    completion: ContinuationImpl
) : ContinuationImpl(
    completion
) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.load(null, this)
    }
}
