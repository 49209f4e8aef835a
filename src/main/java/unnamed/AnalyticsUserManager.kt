package unnamed

/**
 * The analytics side that keeps the signed-in user: what the local data cleaner asks to forget the
 * user when the app's data is cleared.
 */
interface AnalyticsUserManager {
    fun removeUser()
}
