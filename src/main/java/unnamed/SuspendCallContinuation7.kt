/*
 * A resumption frame for handler.execute. On resume it stores the result in lastResult, sets the
 * top bit of label, and calls execute again with null and this frame.
 */
package unnamed
import androidx.compose.ui.geometry.Rect


class SuspendCallContinuation7(
    val handler: SuspendCallHost, completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var state: Rect? = null
    var values: Array<Any?>? = null
    var index = 0
    var mark = 0
    var lastResult: Any? = null
    var label = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        label = label or Int.MIN_VALUE
        return handler.execute(null, this)
    }
}
