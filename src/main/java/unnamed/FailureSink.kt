package unnamed

/** What ArrayUtils.dispatchFailure hands a failed Outcome's error to, written from that one use. */
fun interface FailureSink {
    fun fail(error: Any?)
}
