/*
 * Drives value toward zero one frame at a time through a vectorized animation state and calls the
 * callback after every frame. The running flag rejects overlapping calls. The finally block resets
 * the frame time, the velocity and the flag, so the next call starts fresh even after
 * cancellation. A scale factor of 0 in the coroutine context skips state updates and ends the loop
 * after its first frame.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(animationSpec: Converter) {

    val state = animationSpec.vectorize(FloatConverters.converter)
    var value = 0f

    var velocity: FloatVector1D = ZERO
    /**
     * Long.MIN_VALUE means no frame has been seen yet, so the first frame gets an age of 0.
     */
    var lastFrameTime = Long.MIN_VALUE
    var running = false

    companion object {
        val ZERO = FloatVector1D(0f)
    }

    suspend fun animateToZero(dispatcher: CaseDispatcher, callback: ChartScrollCallback) {
        if (running) {
            Preconditions5.throwIllegalState("animateToZero called while previous animation is running")
        }

        // If the context has no ErrorKey element, the scale is 1.
        val scale = coroutineContext[ErrorKey]?.scaleFactor() ?: 1f

        try {
            running = true

            // The loop continues while the magnitude is at least 0.01: 0.005 ends it, while -0.01
            // keeps it going.
            while (abs(value) >= 0.01f) {
                MonotonicFrameClockProvider.getMonotonicFrameClock(coroutineContext).withFrameNanos { nanos ->
                    val time = nanos / 1_000_000L
                    val age = if (lastFrameTime == Long.MIN_VALUE) 0L else time - lastFrameTime
                    lastFrameTime = time

                    if (scale != 0f) {
                        state.set(0f, dispatcher, null, 0f, 0f, 0L, age, null, velocity)
                        // The new velocity feeds the next frame's set call.
                        velocity = state.velocityVector
                        value = state.currentValue
                    }
                }

                callback.invoke()

                if (scale == 0f) break
            }

            // Settles whatever offset is left in one final frame.
            if (value != 0f) {
                MonotonicFrameClockProvider.getMonotonicFrameClock(coroutineContext).withFrameNanos { nanos ->
                    val time = nanos / 1_000_000L
                    val age = if (lastFrameTime == Long.MIN_VALUE) 0L else time - lastFrameTime
                    lastFrameTime = time

                    // The settling frame always targets zero.
                    val snapTarget = 0f
                    state.set(snapTarget, dispatcher, null, 0f, 0f, 0L, age, null, velocity)
                    velocity = state.velocityVector

                    // value is forced to 0 only when the state reports zero velocity; otherwise it
                    // keeps its last value.
                    if (state.velocityVector.value == 0f) {
                        value = 0f
                    }
                }

                callback.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            running = false
        }
    }
}
