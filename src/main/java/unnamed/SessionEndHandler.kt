package unnamed

/**
 * Told, last of all, that a session was closed and why (AppDataManager's onSignOut).
 */
fun interface SessionEndHandler {
    suspend operator fun invoke(reason: SessionCloseReason)
}
