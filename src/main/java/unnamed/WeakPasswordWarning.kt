package unnamed

/** The share link's password check: a password of 1 to 5 characters is too short (ZDShareViewModel). It carries no request error. */
object WeakPasswordWarning : ShareError(null) {
    override fun toString(): String = "WeakPasswordWarning"
}
