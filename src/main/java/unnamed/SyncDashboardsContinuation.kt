package unnamed


/**
 * Holds syncDashboards locals across suspensions: the time range, pending items, the seen set and
 * the loop iterator.
 */
final class SyncDashboardsContinuation(val owner: SlotHolder, impl: ContinuationImpl?) : ContinuationImpl(impl) {
    var startTime: Long = 0
    var endTime: Long = 0
    var item: Any? = null
    var pending: List<CdrActivityDataModel2>? = null
    var items: List<ActivityDataModel>? = null
    var seen: Set<*>? = null
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks that the suspend function is resumed from its saved state
        label = label or Int.MIN_VALUE
        // Re-enters syncDashboards with this continuation, which carries the saved label and
        // locals.
        return owner.syncDashboards(0L, 0L, this)
    }
}
