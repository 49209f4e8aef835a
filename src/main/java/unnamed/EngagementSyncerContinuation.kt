package unnamed


/**
 * Keeps sync's locals across suspensions so it can continue from the saved index and flow.
 */
final class EngagementSyncerContinuation(val owner: EngagementSyncer, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var savedState: EngagementSyncer? = null
    var savedFlow: DataStore? = null
    var savedIndex: Int = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks that the suspend function is resumed from its saved state
        this.label = label or Int.MIN_VALUE
        // Re-enters sync with this continuation, which carries the saved state and label.
        return EngagementSyncer.sync(owner, 0, this)
    }
}
