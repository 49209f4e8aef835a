package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class SuspendCallWrapper(
    val service: ResourceHolder,
    val config: ValueSource,
    val lock: AsyncLock,
    val dispatcher: PerformanceRespectMode) {

    // Runs the task while holding the lock; the lock is released even if the task fails
    suspend fun execute(): CallResult {
        val heldLock = lock
        // The lock is acquired before the try, so if acquire itself fails, release is not called.
        heldLock.acquire()
        try {
            val task = TaskLambda(this, 6)
            // The task runs interruptibly in the caller's context (kotlinx's runInterruptible), and its result is
            // cast to CallResult.
            return kotlinx.coroutines.runInterruptible(EmptyCoroutineContext) { task.invoke() } as CallResult
        } finally {
            heldLock.release()
        }
    }
}
