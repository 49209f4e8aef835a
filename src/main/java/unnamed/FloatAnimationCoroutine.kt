/*
 * Lets a fling velocity decay through the handler's decay spec, starting an AnimationState at
 * value 0, and returns the velocity left when the decay ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

suspend fun FloatAnimationCoroutine(
    initialVelocity: Float,
    scrollHandler: AnimateScrollHandler,
    source: AnimatableSource
):
        Float {
    // Magnitudes of 1 or less skip the animation and come back unchanged; for example, 0.5f
    // returns 0.5f.
    if (abs(initialVelocity) > 1.0f) {
        val velocityLeft = Ref.FloatRef()
        velocityLeft.element = initialVelocity
        val lastValue = Ref.FloatRef()
        val animationState = AnimationState(
            0.0f,
            initialVelocity
        )
        try {
            val decaySpec = scrollHandler.decayAnimationSpec
            // The block shares lastValue and velocityLeft by reference, so whatever it writes on
            // each frame is what gets returned.
            val block = CaseDispatcher(
                lastValue,
                source,
                velocityLeft,
                scrollHandler
            )
            animationState.animateDecay(
                decaySpec,
                false,
                block
            )
        } catch (e: CancellationException) {
            // on cancellation the remaining velocity is the one the animation had reached
            velocityLeft.element = animationState.velocity
        }
        return velocityLeft.element
    } else {
        return initialVelocity
    }
}
