/*
 * Continuation that records the result, sets label's top bit and calls PivotTableModel.loadData
 * again with itself.
 */
package unnamed


class StatefulContinuation(val owner: PivotTableModel, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return PivotTableModel.loadData(owner, null, this)
    }

}
