package unnamed

import unnamed.MultiTypeAdapter.Companion as Alignment3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object AnimationSpecs {

    // ── Default specs ──────────────────────────────────────
    val defaultStateSpec = SpecPair(AnimationEasing.forward, AnimationEasing.backward)
    val floatSpec = AnimationSpecFactory.springSpec(stiffness = 400.0f)
    val alphaSpec = AnimationSpecFactory.springSpec(stiffness = 400.0f)
    val offsetSpec = AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedOffset(4294967297L))
    val sizeSpec = AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedSize(4294967297L))

    // Calls [function] when the transition settles on a new state
    @Composable
    fun observeStateChange(state: TransitionState, function: () -> Unit) {
        val dmState = state.pendingState
        val currentState = state.currentState
        val pending = dmState.value != null
        if (state.host.currentValue() == currentState.value && !pending) {
            function()
        }
        // Plain remembered arrays survive recomposition without being snapshot state, so writing
        // them never triggers a recomposition.
        val wasTransitioning = remember { booleanArrayOf(pending) }
        val lastState = remember { arrayOfNulls<Any>(1) }
        if (lastState[0] != currentState.value) {
            if (!pending && !wasTransitioning[0]) {
                function()
            }
            lastState[0] = currentState.value
        }
        // Recorded after the check so the next composition sees whether this one was pending.
        wasTransitioning[0] = pending
    }

    // ── Float animation factories ──────────────────────────

    fun fadeInAnimatable(spec: AnimationResult = AnimationSpecFactory.springSpec(stiffness = 400.0f)): AnimationHandle {
        return AnimationHandle(TransitionParts(InitialValue(0.0f, spec)))
    }

    fun fadeOutAnimatable(spec: AnimationResult = AnimationSpecFactory.springSpec(stiffness = 400.0f)): DividerDefaults {
        return DividerDefaults(TransitionParts(InitialValue(0.0f, spec)))
    }

    fun createAnimatable(spec: AnimationResult, edge: AnimationType): AnimationHandle {
        val alignment = when (edge) {
            Alignment3.TOP_F -> Alignment3.CENTER_LEFT_F
            Alignment3.BOTTOM_F -> Alignment3.CENTER_RIGHT_F
            else -> Alignment3.CENTER_F
        }
        // Each resize factory passes a distinct second SizeFunction argument (1 to 4); keep them
        // distinct when adding factories.
        return createAnimatableWith(spec, alignment, SizeFunction(1, 1))
    }

    fun createAnimatableWith(
        spec: AnimationResult,
        alignment: AnimationVector,
        function: (Any?) -> Any?
    ): AnimationHandle {
        return AnimationHandle(TransitionParts(resize = AnimationProcess(alignment, function, spec, true)))
    }

    fun defaultAnimatable(): AnimationHandle {
        return createAnimatableWith(
            AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedSize(4294967297L)),
            Alignment3.BOTTOM_RIGHT_F,
            AnimationEasing.expandSize
        )
    }

    fun defaultOffsetAnimatable(): AnimationHandle {
        val spec = AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedSize(4294967297L))
        // The subject is the constant END_F, so this always yields BOTTOM_CENTER_F.
        val alignment = when (Alignment3.END_F) {
            Alignment3.START_F -> Alignment3.TOP_CENTER_F
            Alignment3.END_F -> Alignment3.BOTTOM_CENTER_F
            else -> Alignment3.CENTER_F
        }
        return createAnimatableWith(spec, alignment, SizeFunction(1, 2))
    }

    fun createFadeAnimatable(spec: AnimationResult, edge: AnimationType): DividerDefaults {
        val alignment = when (edge) {
            Alignment3.TOP_F -> Alignment3.CENTER_LEFT_F
            Alignment3.BOTTOM_F -> Alignment3.CENTER_RIGHT_F
            else -> Alignment3.CENTER_F
        }
        return createFadeAnimatableWith(spec, alignment, SizeFunction(1, 3))
    }

    fun createFadeAnimatableWith(
        spec: AnimationResult,
        alignment: AnimationVector,
        function: (Any?) -> Any?
    ): DividerDefaults {
        return DividerDefaults(TransitionParts(resize = AnimationProcess(alignment, function, spec, true)))
    }

    fun defaultFadeAnimatable(): DividerDefaults {
        return createFadeAnimatableWith(
            AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedSize(4294967297L)),
            Alignment3.BOTTOM_RIGHT_F,
            AnimationEasing.shrinkSize
        )
    }

    fun defaultFadeOffsetAnimatable(): DividerDefaults {
        val spec = AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedSize(4294967297L))
        // Same constant subject as defaultOffsetAnimatable, always BOTTOM_CENTER_F.
        val alignment = when (Alignment3.END_F) {
            Alignment3.START_F -> Alignment3.TOP_CENTER_F
            Alignment3.END_F -> Alignment3.BOTTOM_CENTER_F
            else -> Alignment3.CENTER_F
        }
        return createFadeAnimatableWith(spec, alignment, SizeFunction(1, 4))
    }

    // ── Transition (enum-typed) animation factories ────────

    fun createTransition(spec: AnimationResult, function: (Any?) -> Any?): AnimationHandle {
        return AnimationHandle(
            TransitionParts(slide = TransitionSpec(spec, StateAction(function, 0)))
        )
    }

    fun defaultTransition(function: (Any?) -> Any?): AnimationHandle {
        return createTransition(
            AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedOffset(4294967297L)),
            function
        )
    }

    fun defaultFloatTransition(function: (Any?) -> Any?): AnimationHandle {
        val spec = AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedOffset(4294967297L))
        return AnimationHandle(
            TransitionParts(slide = TransitionSpec(spec, StateAction(function, 1)))
        )
    }

    fun createFadeTransition(spec: AnimationResult, function: (Any?) -> Any?): DividerDefaults {
        return DividerDefaults(
            TransitionParts(slide = TransitionSpec(spec, StateAction(function, 2)))
        )
    }

    fun defaultFadeTransition(function: (Any?) -> Any?): DividerDefaults {
        return createFadeTransition(
            AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedOffset(4294967297L)),
            function
        )
    }

    fun defaultFadeFloatTransition(function: (Any?) -> Any?): DividerDefaults {
        val spec = AnimationSpecFactory.springSpec(stiffness = 400.0f, visibilityThreshold = PackedOffset(4294967297L))
        return DividerDefaults(
            TransitionParts(slide = TransitionSpec(spec, StateAction(function, 3)))
        )
    }
}
