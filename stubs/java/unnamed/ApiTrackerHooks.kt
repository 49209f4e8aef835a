// Stand-in for the Apptics analytics SDK's API tracker hooks (outside code that no registry serves), which
// ZDApiTracker calls under the name ApiTrackerHooks. Plain stand-in: only the member that caller uses. It counts
// the SDK-tracked calls that ended (removed from the tracker's ongoing calls).
package unnamed

import java.util.concurrent.atomic.AtomicInteger

object ApiTrackerHooks {
    private val removedCount = AtomicInteger(0)

    /** Called when a call tracked by the SDK itself ends; returns how many have ended so far. */
    @JvmStatic
    fun onActiveApiRemoved(): Int = removedCount.incrementAndGet()
}
