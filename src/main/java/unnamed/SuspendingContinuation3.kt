/*
 * Continuation for DataTransform.execute. invokeSuspend records the result, sets the top bit of
 * label and calls execute again with this same object.
 */
package unnamed


class SuspendingContinuation3(
    val owner: DataTransform,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var label = 0

    var state: DataTransform? = null
    var savedInt = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.execute(this)
    }
}
