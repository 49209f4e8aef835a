/*
 * Holds the state of a suspended operation.execute call. Each resume stores the result, marks
 * label and re-enters execute with this object, so execution continues from its saved point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed


class SuspendingOperationContinuation(
    @JvmField val operation: SuspendingOperation,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks this continuation as being resumed
        this.label = this.label or Int.MIN_VALUE
        return operation.execute(this)
    }
}
