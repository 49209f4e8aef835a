package unnamed

/** The launcher's data load failed with [message]; the launcher logs it and still goes on. */
data class LoadFailed(val message: String?)
