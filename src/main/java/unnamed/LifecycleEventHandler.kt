/*
 * Drives a recomposition controller from lifecycle events. Create launches the runner, start opens
 * the frame clock's latch and unpauses the controller, stop pauses it, and destroy cancels it. The
 * latch and the controller each guard their state with their own lock. The continuation freed by
 * unpausing is resumed only after the controller lock is released.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef
import androidx.lifecycle.Lifecycle.Event as Event2
import kotlinx.coroutines.CoroutineScope

class LifecycleEventHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val frameClock: PausableFrameClock?,
    @JvmField val controller: RecompositionController,
    @JvmField val resultRef: ObjectRef<Any?>,
) : LifecycleEventListener {

    override fun onStateChanged(source: LifecycleSource, event: Event2) {
        when (event) {
            Event2.ON_CREATE -> {
                // The runner is started with CoroutineStart.UNDISPATCHED on create.
                CoroutineLaunch.launchDefault(scope, null, CoroutineStart.UNDISPATCHED, RecomposeRunner(resultRef, this.controller, source, this, null), 1)
                return
            }
            Event2.ON_START -> {
                val clock = this.frameClock
                if (clock != null) {
                    val latch = clock.latch
                    synchronized(latch.lock) {
                        // This inner synchronized enters the same monitor again, which Java
                        // monitors allow.
                        val open = synchronized(latch.lock) {
                            latch.isOpen
                        }
                        if (!open) {
                            // Release all waiters and keep the emptied list as the spare one.
                            val awaiters = latch.awaiters as ArrayList<Any?>
                            latch.awaiters = latch.spareList as ArrayList<Any?>
                            latch.spareList = awaiters
                            latch.isOpen = true
                            val size = awaiters.size
                            for (i in 0 until size) {
                                (awaiters[i] as Continuation<Unit>).resumeWith(Result.success(Unit))
                            }
                            // Cleared after resuming, so the list is empty when it serves as the
                            // spare list next time.
                            awaiters.clear()
                        }
                    }
                }
                val controller = this.controller
                var pending: ResumeContinuation? = null
                // The state is derived under the lock, but the continuation it returns is resumed
                // after the lock is released.
                synchronized(controller.stateLock) {
                    if (controller.isPaused) {
                        controller.isPaused = false
                        pending = controller.deriveStateLocked()
                    }
                }
                if (pending != null) {
                    (pending as CancellableResume).resumeWith(Result.success(Unit))
                }
            }
            // Only sets the pause flag; a later ON_START clears it and resumes any pending work.
            Event2.ON_STOP -> {
                val controller = this.controller
                synchronized(controller.stateLock) {
                    controller.isPaused = true
                }
                return
            }
            Event2.ON_DESTROY -> {
                this.controller.cancel()
                return
            }
            // These events need no action.
            Event2.ON_PAUSE, Event2.ON_RESUME, Event2.ON_ANY -> {
            }
            else -> {
                ErrorReporter2.unexpected()
                return
            }
        }
    }
}
