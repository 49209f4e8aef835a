/*
 * Maps an enter/exit state to an animation value for an EnterExitTransitionNode, and classId picks
 * one of three computations. Case 0 gives a size: the enter or exit offset function applied to
 * initialSize, or initialSize itself when the state is visible or no function is set. Case 1 gives
 * a slide offset, which is zero when visible or when exiting with no slide. Any other classId
 * gives an alignment correction. It is nonzero only on exit, when the node holds two different
 * size transforms and the exit defines an offset.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.LayoutDirection

class EnterExitTransitionLambda(
    val owner: EnterExitTransitionNode,
    val initialSize: Long,
    val classId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val node = this.owner
        val initialSize = this.initialSize
        val current = state as EnterExitState
        return when (classId) {
            0 -> {
                val size = when (current) {
                    EnterExitState.PreEnter -> {
                        val enter = (node.enterData as EnterTransitionImpl).provider
                        enter.offset?.offset?.let {
                            (it.invoke(AnimationValue(initialSize)) as AnimationValue).packed
                        } ?: initialSize
                    }

                    EnterExitState.PostExit -> {
                        val exit = (node.exitData as ExitTransitionImpl).provider
                        exit.offset?.offset?.let {
                            (it.invoke(AnimationValue(initialSize)) as AnimationValue).packed
                        } ?: initialSize
                    }

                    EnterExitState.Visible -> initialSize
                }
                AnimationValue(size)
            }

            1 -> {
                // Exiting without a slide falls back to zero.
                val offset = if (current == EnterExitState.PostExit &&
                    (node.exitData as ExitTransitionImpl).provider.slide == null
                ) {
                    0L
                } else {
                    // Both slide functions run whenever they exist, though only one result is
                    // picked below.
                    val enterOffset = (node.enterData as EnterTransitionImpl).provider.slide
                        ?.slideOffset?.let { (it.invoke(AnimationValue(initialSize)) as IntOffset).packed } ?: 0L
                    val exitOffset = (node.exitData as ExitTransitionImpl).provider.slide
                        ?.slideOffset?.let { (it.invoke(AnimationValue(initialSize)) as IntOffset).packed } ?: 0L
                    when (current) {
                        EnterExitState.PreEnter -> enterOffset
                        EnterExitState.PostExit -> exitOffset
                        EnterExitState.Visible -> 0L
                    }
                }
                IntOffset(offset)
            }

            else -> {
                var offset = 0L
                // The !! calls below rely on currentSizeTransform() returning the same non-null
                // value on every call.
                if (node.sizeTransform != null &&
                    node.currentSizeTransform() != null &&
                    node.sizeTransform != node.currentSizeTransform()
                ) {
                    when (current) {
                        EnterExitState.PreEnter, EnterExitState.Visible -> {}
                        EnterExitState.PostExit -> {
                            val change = (node.exitData as ExitTransitionImpl).provider.offset
                            if (change != null) {
                                // Unlike cases 0 and 1, this case requires change.offset to be
                                // non-null, and throws otherwise.
                                val size = (change.offset!!.invoke(AnimationValue(initialSize)) as AnimationValue).packed
                                val firstOffset =
                                    node.currentSizeTransform()!!.align(
                                        initialSize, size, LayoutDirection.Ltr
                                    )
                                val secondOffset = node.sizeTransform!!.align(
                                    initialSize, size, LayoutDirection.Ltr
                                )
                                // firstOffset minus secondOffset, both aligned left-to-right
                                // whatever the real layout direction is.
                                offset = IntOffset.subtract(firstOffset, secondOffset)
                            }
                        }
                    }
                }
                IntOffset(offset)
            }
        }
    }
}
