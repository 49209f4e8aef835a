package unnamed

/**
 * TransitionState's derived-state lambdas (R8 lambda class; kind picks the body):
 * 0 - whether the transition still has to animate: target differs from the host's current state,
 *     a start time is recorded, or a run was requested;
 * 1 - the longest duration over the transition's animations and children.
 */
class LazyHelper(private val transition: TransitionState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> transition.currentState.value != transition.host.currentState ||
            transition.startTimeNanos.getLongValue() != Long.MIN_VALUE ||
            transition.isRunning.value
        else -> transition.maxDuration
    }
}
