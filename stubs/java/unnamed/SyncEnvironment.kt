// Stand-in for the Apptics crash SDK's one-time setup that its crash syncer triggers when it is built (outside code
// that no registry serves). Plain stand-in: the stand-in store (CrashStore) needs no setup, so this only records
// that it ran.
package unnamed

object SyncEnvironment {
    @Volatile
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
