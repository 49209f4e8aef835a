package unnamed

/** A component told when the system runs low on memory (AppticsDebug implements it; nothing else names it). */
interface LowMemoryListener {
    fun onLowMemory()
}
