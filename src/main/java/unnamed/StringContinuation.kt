/*
 * Resumption state for PivotTableModel.loadNode that keeps a String key and a label. Unlike
 * CollectContinuation2, it stores the whole Result rather than its unwrapped value.
 */
package unnamed


class StringContinuation(
    val owner: PivotTableModel,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var key: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.loadNode(null, this)
    }
}
