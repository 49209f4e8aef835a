// Stand-in for the Apptics analytics SDK's provider of its API tracker (outside code that no registry serves),
// which ZDApiTracker calls under the name ApiTrackerProvider. Plain stand-in: only the member that caller uses,
// the one tracker of the process, made on first use.
package unnamed

object ApiTrackerProvider {
    @JvmField
    val lazyTracker: Lazy<ApiTracker> = lazy { ApiTracker() }
}
