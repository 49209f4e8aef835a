/*
 * Continuation for AsyncOperation.execute. On resume it stores the result, sets the sign bit of
 * label and re-enters execute with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class StateMachineContinuation4(
    val owner: AsyncOperation,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.execute(null, this)
    }
}
