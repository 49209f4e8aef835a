/*
 * Suspends while animating a Dp-valued Animatable to the given target, using the scroll state's
 * animation spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.Dp

private class AnimateScrollLambda(
    private val animator: Animatable<Dp, *>,
    private val targetValue: Float,
    private val state: ScrollState2,
) {

    suspend fun animate(){
        animator.animateTo(Dp(targetValue), state.animationSpec)
    }
}
