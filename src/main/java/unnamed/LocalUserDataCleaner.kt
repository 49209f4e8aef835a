package unnamed

/**
 * The reason the account switch closes the current session with when it clears the local user data: a close that
 * keeps the caches (the next user's data lives in that user's own database).
 */
typealias LocalUserDataCleaner = SessionCloseReasonB
