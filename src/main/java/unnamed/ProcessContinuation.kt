/*
 * Resumes SuspendProcessor.process: invokeSuspend stores the result, sets the label's sign bit
 * with Int.MIN_VALUE, and then calls process again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class ProcessContinuation(val processor: SuspendProcessor, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var pendingProcessor: SuspendProcessor? = null
    var input: ProcessInput? = null
    var flag: Boolean = false
    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return processor.process(null, this)
    }
}
