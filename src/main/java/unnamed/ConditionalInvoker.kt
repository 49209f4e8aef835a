/*
 * Zero-argument function over a TransitionState: kind 0 reports whether a change is still pending,
 * and any other kind returns the owner's maximum duration.
 */
package unnamed

private class ConditionalInvoker(
    private val owner: TransitionState,
    private val kind: Int          // 0 = pending-change check, otherwise the max duration
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Pending while the states differ, a start time is set, or it is running.
            0 ->
                owner.currentState.value != owner.host.getCurrentState() ||
                        owner.startTimeNanos.getLongValue() != Long.MIN_VALUE ||
                        owner.isRunning.value as Boolean
            else ->
                owner.getMaxDuration()
        }
    }
}
