package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the channel is closed, then calls [block]. [block] is also called when the
 * wait fails or is cancelled.
 */
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // Throws if not in producer
    check(currentCoroutineContext()[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    // Resumes only from invokeOnClose; cancellation throws out of the wait, and finally still runs
    // block, so cleanup happens on every exit path.
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
