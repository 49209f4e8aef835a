/*
 * Delegates every DensityScale member to upstream and adds a mutex gate: awaitFinish locks it and
 * clears both flags, finish or cancel set their flag and unlock it, and waitUntilSettled suspends
 * while it is locked and returns whether cancel ran.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class ThrottledDensity(upstream: DensityScale) : DensityScale by upstream {

    // locked by awaitFinish(), released by finish() or cancel()
    private val signal = Mutex()
    private var isClosed = false
    private var isFinished = false

    fun finish() {
        isFinished = true
        if (signal.isLocked) signal.unlock()
    }

    fun cancel() {
        isClosed = true
        if (signal.isLocked) signal.unlock()
    }

    suspend fun awaitFinish() {
        signal.lock()
        isFinished = false
        isClosed = false
    }

    suspend fun waitUntilSettled(): Boolean {
        if (!isClosed && !isFinished) {
            signal.lock()
            signal.unlock()
        }
        return isClosed
    }
}
