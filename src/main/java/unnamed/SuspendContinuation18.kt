/*
 * Holds the state of a suspended controller.applyFling call. Each resume stores the result, marks
 * label and calls applyFling again with this object, so that call can continue from where it
 * suspended. savedValue keeps a Long across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed


class SuspendContinuation18(
    @JvmField val controller: OverscrollController,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var savedValue: Long = 0L
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // the sign bit marks this continuation as being resumed
        this.label = this.label or Int.MIN_VALUE
        return controller.applyFling(0L, null, this)
    }
}
