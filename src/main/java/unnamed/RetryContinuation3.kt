/*
 * Suspended state of ReportViewModel.refreshChart; when resumed it records the result, sets the
 * top bit of label and calls refreshChart again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


internal class RetryContinuation3(val owner: ReportViewModel, impl: ContinuationImpl?)
    : ContinuationImpl(impl)
{
    public var state: RemoteSettingsClient? = null
    public var label: Int = 0
    public var delayMillis: Long = 0L

    public var result: Any? = null
    public var firstResult: Any? = null

    override public fun invokeSuspend(result: Result<Any?>): Any?
    {
        this.result = result
        label = label or Integer.MIN_VALUE
        return ReportViewModel.refreshChart(owner, 0L, false, this)
    }
}
