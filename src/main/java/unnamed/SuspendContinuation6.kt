package unnamed


class SuspendContinuation6(
    val owner: SuspendCallWrapper,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var state: ResumeState? = null
    var lastInput: Any? = null
    var result: Any? = null
    var resumeLabel: Int = 0


    /**
     * Stores the resumed Result and re-enters owner.execute with this same continuation, so the
     * state fields survive across suspensions.
     */
    override fun invokeSuspend(input: Result<Any?>): Any? {
        result = input
        // sign bit tells the owner's state machine that it is being resumed
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return owner.execute(this)
    }

}
