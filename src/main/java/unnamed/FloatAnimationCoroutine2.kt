/*
 * Runs a float animation with threshold and animationSpec, passing in a SwitchedFunction2 built
 * from case 21, offsetRef and scope.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatAnimationCoroutine2(
    val threshold: Float,
    val animationSpec: Converter,
    val offsetRef: Ref.FloatRef
) {
    suspend operator fun invoke(scope: AnimatableSource) {
        val block = SwitchedFunction2(21, offsetRef, scope)
        AnimationRunner.runFloatAnimation(threshold, animationSpec, block, 4)
    }
}
