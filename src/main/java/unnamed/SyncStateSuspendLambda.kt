/*
 * Maps s to an action: 0 disables, 1 refreshes, 2 updates, anything else clears.
 */
package unnamed

public fun ShareAccessCallback.runSyncState(s: Int) {
    when (s) {
        0 -> enabled = false
        1 -> refresh()
        2 -> update(enabled)
        else -> clear()
    }
}
