@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


class ContinuationWrapper(private val collector: ViewScopeCollector, completion: ContinuationImpl) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Saved so the re-entered collectValues can read the value it was waiting on.
        this.result = obj.value

        // Flags the label so the resumed call continues from its saved state
        this.label = this.label or Integer.MIN_VALUE

        return collector.collectValues(null, this)
    }
}
