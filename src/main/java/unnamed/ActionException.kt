package unnamed

/**
 * The failure a [SuspendableAction] reports from execute.
 */
class ActionException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
