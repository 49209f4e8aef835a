package unnamed

/**
 * Why a user session is being closed (AppDataManager.closeSession). Only the default reason clears
 * the app's caches; the other two keep them.
 */
sealed class SessionCloseReason

/** The default reason: the session ends and every cache of it is cleared. */
object SessionCloseReasonDefaults : SessionCloseReason() {
    /** The reason callers pass when they name none. */
    val DEFAULT: SessionCloseReason get() = this
}

/** A close that keeps the caches. */
object SessionCloseReasonB : SessionCloseReason()

/** A close that keeps the caches. */
object SessionCloseReasonC : SessionCloseReason()
