/*
 * Builds Compose enter and exit transitions that all run on springs of stiffness 400: fades,
 * clipped expand/shrink, and slides. The size-based factories funnel into createAnimatableWith,
 * which wraps expandIn, and createFadeAnimatableWith, which wraps shrinkOut; despite their names,
 * the Fade size factories shrink rather than fade. Each slide factory wraps the caller's (Int) ->
 * Int in a StateAction tagged with a distinct number from 0 to 3. observeStateChange stands apart:
 * it is a composable that tracks a TransitionState across recompositions and runs a callback once
 * that state has settled.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object AnimationSpecs {

    // ── Default specs ──────────────────────────────────────
    // Converts a TransformOrigin to and from its two pivot fractions.
    val defaultStateSpec = TwoWayConverter<TransformOrigin, AnimationVector2D>(
        convertToVector = { AnimationVector2D(it.pivotFractionX, it.pivotFractionY) },
        convertFromVector = { TransformOrigin(it.v1, it.v2) }
    )
    val floatSpec = spring<Float>(stiffness = 400.0f)
    val alphaSpec = spring<Float>(stiffness = 400.0f)
    /**
     * The offset and size springs stop once they are within their type's VisibilityThreshold of
     * one pixel per axis, so integer animations end without sub-pixel settling.
     */
    val offsetSpec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold)
    val sizeSpec = spring(stiffness = 400.0f, visibilityThreshold = IntSize.VisibilityThreshold)

    // Calls [function] when the transition settles on a new state
    @Composable
    fun observeStateChange(state: TransitionState, function: () -> Unit) {
        // A non-null pendingState value counts as a transition still in progress.
        val dmState = state.pendingState
        val currentState = state.currentState
        val pending = dmState.value != null
        // This check runs on every composition, so while the host's state matches currentState and
        // nothing is pending, function is called each time this composable recomposes and not only
        // on the first settle.
        if (state.host.currentState == currentState.value && !pending) {
            function()
        }
        // Plain arrays held by remember persist across recompositions without being observable, so
        // writing to them never triggers another recomposition; wasTransitioning starts from the
        // first composition's pending flag.
        val wasTransitioning = remember { booleanArrayOf(pending) }
        val lastState = remember { arrayOfNulls<Any>(1) }
        // A change of currentState fires only if nothing is pending now and nothing was pending on
        // the previous composition; for example, a change from A to B seen while the previous
        // composition was pending does not fire, but lastState still becomes B.
        if (lastState[0] != currentState.value) {
            if (!pending && !wasTransitioning[0]) {
                function()
            }
            lastState[0] = currentState.value
        }
        // Updated last, so the next composition compares against this composition's pending flag.
        wasTransitioning[0] = pending
    }

    // ── Float animation factories ──────────────────────────

    fun fadeInAnimatable(spec: FiniteAnimationSpec<Float> = spring(stiffness = 400.0f)): EnterTransition {
        // Fades in from alpha 0.
        return fadeIn(spec, 0.0f)
    }

    fun fadeOutAnimatable(spec: FiniteAnimationSpec<Float> = spring(stiffness = 400.0f)): ExitTransition {
        return fadeOut(spec, 0.0f)
    }

    /**
     * Expands from zero width while keeping the full height; Start and End anchor the growth at
     * the vertical middle of that edge, and any other horizontal alignment, such as
     * CenterHorizontally, grows from the centre.
     */
    fun createAnimatable(spec: FiniteAnimationSpec<IntSize>, edge: Alignment.Horizontal): EnterTransition {
        val alignment = when (edge) {
            Alignment.Start -> Alignment.CenterStart
            Alignment.End -> Alignment.CenterEnd
            else -> Alignment.Center
        }
        // Each resize factory starts from (or ends at) a distinct size: zero width here, zero
        // height in the vertical ones.
        return createAnimatableWith(spec, alignment) { IntSize(0, it.height) }
    }

    fun createAnimatableWith(
        spec: FiniteAnimationSpec<IntSize>,
        alignment: Alignment,
        function: (IntSize) -> IntSize
    ): EnterTransition {
        // clip is true, so content is clipped to the animated bounds; function maps the full size
        // to the starting size.
        return expandIn(spec, alignment, true, function)
    }

    /**
     * Grows from 0x0 anchored at the bottom-end corner.
     */
    fun defaultAnimatable(): EnterTransition {
        return createAnimatableWith(
            spring(stiffness = 400.0f, visibilityThreshold = IntSize.VisibilityThreshold),
            Alignment.BottomEnd
        ) { IntSize(0, 0) }
    }

    /**
     * Grows from zero height at full width, anchored bottom-centre, so content is revealed
     * vertically.
     */
    fun defaultOffsetAnimatable(): EnterTransition {
        val spec = spring(stiffness = 400.0f, visibilityThreshold = IntSize.VisibilityThreshold)
        // The subject is the constant Bottom, so this always yields BottomCenter.
        val alignment = when (Alignment.Bottom) {
            Alignment.Top -> Alignment.TopCenter
            Alignment.Bottom -> Alignment.BottomCenter
            else -> Alignment.Center
        }
        return createAnimatableWith(spec, alignment) { IntSize(it.width, 0) }
    }

    /**
     * Exit counterpart of createAnimatable: shrinks to zero width toward the chosen edge, or
     * toward the centre for other alignments, keeping the full height.
     */
    fun createFadeAnimatable(spec: FiniteAnimationSpec<IntSize>, edge: Alignment.Horizontal): ExitTransition {
        val alignment = when (edge) {
            Alignment.Start -> Alignment.CenterStart
            Alignment.End -> Alignment.CenterEnd
            else -> Alignment.Center
        }
        return createFadeAnimatableWith(spec, alignment) { IntSize(0, it.height) }
    }

    fun createFadeAnimatableWith(
        spec: FiniteAnimationSpec<IntSize>,
        alignment: Alignment,
        function: (IntSize) -> IntSize
    ): ExitTransition {
        // function maps the full size to the size at the end of the exit; clipping hides content
        // outside the shrinking bounds.
        return shrinkOut(spec, alignment, true, function)
    }

    /**
     * Shrinks to 0x0 toward the bottom-end corner.
     */
    fun defaultFadeAnimatable(): ExitTransition {
        return createFadeAnimatableWith(
            spring(stiffness = 400.0f, visibilityThreshold = IntSize.VisibilityThreshold),
            Alignment.BottomEnd
        ) { IntSize(0, 0) }
    }

    /**
     * Shrinks to zero height at full width toward the bottom centre.
     */
    fun defaultFadeOffsetAnimatable(): ExitTransition {
        val spec = spring(stiffness = 400.0f, visibilityThreshold = IntSize.VisibilityThreshold)
        // Same constant subject as defaultOffsetAnimatable, always BottomCenter.
        val alignment = when (Alignment.Bottom) {
            Alignment.Top -> Alignment.TopCenter
            Alignment.Bottom -> Alignment.BottomCenter
            else -> Alignment.Center
        }
        return createFadeAnimatableWith(spec, alignment) { IntSize(it.width, 0) }
    }

    // ── Transition (enum-typed) animation factories ────────

    fun createTransition(spec: FiniteAnimationSpec<IntOffset>, function: (Int) -> Int): EnterTransition {
        // StateAction is passed where slideIn expects a function from the full size to the
        // starting offset; this enter variant uses tag 0.
        return slideIn(spec, StateAction(function, 0))
    }

    fun defaultTransition(function: (Int) -> Int): EnterTransition {
        return createTransition(
            spring(stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold),
            function
        )
    }

    /**
     * Differs from defaultTransition only in StateAction's tag, 1 instead of 0.
     */
    fun defaultFloatTransition(function: (Int) -> Int): EnterTransition {
        val spec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold)
        return slideIn(spec, StateAction(function, 1))
    }

    fun createFadeTransition(spec: FiniteAnimationSpec<IntOffset>, function: (Int) -> Int): ExitTransition {
        // Exit slide with tag 2; StateAction supplies the offset that the content ends at.
        return slideOut(spec, StateAction(function, 2))
    }

    fun defaultFadeTransition(function: (Int) -> Int): ExitTransition {
        return createFadeTransition(
            spring(stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold),
            function
        )
    }

    fun defaultFadeFloatTransition(function: (Int) -> Int): ExitTransition {
        val spec = spring(stiffness = 400.0f, visibilityThreshold = IntOffset.VisibilityThreshold)
        // Differs from defaultFadeTransition only in the tag, 3 instead of 2.
        return slideOut(spec, StateAction(function, 3))
    }
}
