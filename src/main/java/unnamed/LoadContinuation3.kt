@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


/**
 * Resuming keeps the result and calls load again with this continuation, so load continues from
 * label.
 */
class LoadContinuation3(
    val loader: LoadCoordinator,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the state machine it is being resumed.
        label = label or Int.MIN_VALUE
        return loader.load(this)
    }
}
