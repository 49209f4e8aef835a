/*
 * Passes list and an empty collection to the DataStoreUpdater's updateData inside a SuspendBlock.
 * Once updateData returns, it runs each suspend block found in that collection, in order, one
 * after another.
 */
package unnamed

import java.util.ArrayList

public object SuspendRunner { @JvmStatic public suspend fun runAllSuspending(list: List<*>, action: DataAction) {
            val collected = ArrayList<Any?>()
            (action as DataStoreUpdater).updateData(SuspendBlock(list, collected, null, 7))

            // Runs every collected block; the first failure is rethrown with the later ones suppressed
            var failure: Throwable? = null
            for (block in collected) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (block as suspend () -> Any?).invoke()
                } catch (e: Throwable) {
                    val current = failure
                    // A failing block does not stop the loop. With no blocks, or no failures, the
                    // function returns normally.
                    if (current == null) {
                        failure = e
                    } else {
                        current.addSuppressed(e)
                    }
                }
            }
            val thrown = failure
            if (thrown != null) {
                throw thrown
            }
        } }
