/*
 * Continuation for a suspending ProcessSource.process call: on resume it stores the whole Result
 * object, not its value, sets label's sign bit and calls process again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class ProcessContinuation2(
    @JvmField val owner: ProcessSource,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.process(null, null, null, this)
    }
}
