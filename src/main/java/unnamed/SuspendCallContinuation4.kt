/*
 * Continuation-style state holder: invokeSuspend stores the resumed result, sets the sign bit of
 * label, then re-enters owner.invokeBlock, passing itself as the continuation.
 */
package unnamed

class SuspendCallContinuation4(
    val owner: SuspendOwner
) {
    var result: Any? = null
    var label = 0
    var name: String? = null
    var block: Function1<*, *>? = null

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.invokeBlock(null, null, this)
    }
}
