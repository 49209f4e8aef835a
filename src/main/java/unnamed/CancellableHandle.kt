package unnamed

/** Something running that can be cancelled ([PatternParser] kind 14: runs its cancel action once). */
interface CancellableHandle {
    fun cancel()
}
