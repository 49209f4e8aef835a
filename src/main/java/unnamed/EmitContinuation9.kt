/*
 * Frame for a suspended FlowEmitter.emit call: on resume it stores the result, sets the top bit of
 * label, and re-enters emit with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

public class EmitContinuation9(val collector: FlowEmitter, continuation: Continuation<Any?>?) : ContinuationImpl(continuation)
{
    public var value: Any? = null
    public var label: Int = 0

    override public fun invokeSuspend(result: Result<Any?>): Any?
    {
        value = result
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
