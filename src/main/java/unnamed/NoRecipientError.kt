package unnamed

/** The share screen's own check: sharing was asked for with no recipient entered. It carries no request error. */
object NoRecipientError : ShareError(null) {
    override fun toString(): String = "NoRecipientError"
}
