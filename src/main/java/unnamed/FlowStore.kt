package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine home of one producer: its work runs in [scope], a child of the given parent scope
 * under its own supervisor [job], so the producer's work can be cancelled (and awaited) without
 * touching the parent. [reset] installs a fresh job after a cancel; [scope] stays the same object
 * and launches into the current job.
 */
class FlowStore(private val parent: CoroutineScope) {

    @Volatile
    var job: Job = SupervisorJob(parent.coroutineContext[Job])
        private set

    @JvmField
    val scope: CoroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = parent.coroutineContext + job
    }

    /** Cancels the producer's work (its [job]) when the producer closes; the parent scope keeps running. */
    fun release() {
        job.cancel()
    }

    /** Replaces the (cancelled) job with a fresh child of the parent's job. */
    fun reset() {
        job.cancel()
        job = SupervisorJob(parent.coroutineContext[Job])
    }
}
