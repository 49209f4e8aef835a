/*
 * Provides a coroutine frame clock on an Android Choreographer. withFrameNanos suspends until the
 * next frame and resumes with onFrame's result or its exception. When the shared FrameState drives
 * the same choreographer, waiters are collected under its lock behind one shared frame callback.
 * Otherwise each waiter posts its own callback.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock(
    val choreographer: Choreographer,
    val frameState: FrameState
) : FrameClock {

    /**
     * Acts as the only element of its own context, so a fold visits just this clock.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    // When the shared frame state drives the same choreographer, the callback is queued there;
    // otherwise it is posted to this choreographer directly.
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        return suspendCancellableCoroutine { co ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                co.resumeWith(runCatching { onFrame(frameTimeNanos) })
            }
            if (frameState.choreographer == choreographer) {
                synchronized(frameState.lock) {
                    frameState.pendingCallbacks.add(callback)
                    // Only the first waiter since frameScheduled was last cleared posts the shared
                    // callback; later waiters only join the pending list.
                    if (!frameState.frameScheduled) {
                        frameState.frameScheduled = true
                        frameState.choreographer.postFrameCallback(frameState.frameCallback)
                    }
                }
                co.invokeOnCancellation {
                    // Takes the same lock as the additions above, so a removal cannot interleave
                    // with a waiter being queued.
                    synchronized(frameState.lock) {
                        frameState.pendingCallbacks -= callback
                        choreographer.removeFrameCallback(callback)
                    }
                }
            } else {
                choreographer.postFrameCallback(callback)
                co.invokeOnCancellation {
                    choreographer.removeFrameCallback(callback)
                }
            }
        }
    }
}
