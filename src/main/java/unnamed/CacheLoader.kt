package unnamed

/**
 * Apptics' store of the signed-in user's state: reads the stored user info off the main thread,
 * says whether analytics may go on (no user stored, or an active one), and stores one flag.
 */
interface CacheLoader {
    suspend fun fetchInBackground(): UserInfo?

    suspend fun isReady(): Boolean

    suspend fun runWithFlag(flag: Int, enabled: Boolean): Any?
}
