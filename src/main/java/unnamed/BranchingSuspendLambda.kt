/*
 * Runs one of four suspend actions, chosen by mode, and casts target to the type that branch
 * expects. A target of the wrong type throws ClassCastException.
 */
package unnamed

class BranchingSuspendLambda(
    private val mode: Int,
    private val delayMillis: Long,
    private val target: Any
) {
    suspend fun run() {
        when (mode) {
            0 -> (target as FlingSource).connection.preFling(delayMillis)
            1 -> (target as AnimatableState).animateInternal(ActionResult(delayMillis), VectorConstants.DEFAULT_SPRING)
            2 -> {
                // The two arguments add up to delayMillis, so 100 gives 92 and then 8. After that,
                // the waiter's continuation, if it has one, is failed with TimeoutCancellation.
                oz1.b(delayMillis - 8L)
                oz1.b(8L)
                val waiter = target as TimeoutWaiter
                waiter.continuation?.resumeWith(Result.failure(TimeoutCancellation(delayMillis)))
            }
            else -> collectCatalogue(target as SearchViewModel, delayMillis)
        }
    }
}
