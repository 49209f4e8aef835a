/*
 * Keeps a measure policy for a Compose node in step with the node's density, and runs collectors
 * and animations as mutations of its LayoutState. The policy is built on reset. On update it is
 * rebuilt only when the density read while the node is attached differs from the cached density.
 * Collection and the fraction animation both run through state.withMutation at default priority.
 * Events are launched in the node's coroutine scope only while the node is attached.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.unit.LayoutDirection

class DirectionalLayoutNode(
    aligner: (Any?) -> Boolean,
    optionalState: Boolean,
    buffer: InteractionEmitter,
    initialState: Orientation,
) : StateHolder7(aligner, optionalState, buffer, initialState) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before rebuildMeasurePolicy, applyMeasure, hasValue or animateToFraction runs.
     */
    lateinit var state: LayoutState
    lateinit var measurePolicy: Animator2
    /**
     * Holds the density the current policy was built with; it stays null until the first build,
     * which makes onUpdate rebuild.
     */
    var density: androidx.compose.ui.unit.Density? = null

    override fun onReset() {
        rebuildMeasurePolicy()
    }

    fun rebuildMeasurePolicy() {
        val decaySpec = MeasureDefaults.decaySpec
        val snapSpec = MeasureDefaults.snapSpec
        val nodeDensity = requireDensity()
        // Cached so that onUpdate can tell whether the density has changed since this build.
        density = nodeDensity
        measurePolicy = MeasurePolicyImpl(
            ModuleHost(state, snapSpec, ActionDispatcher5(nodeDensity, 3), 3),
            MeasureLambdas.DEFAULT_MEASURE,
            decaySpec,
        )
    }

    override suspend fun applyMeasure(s: StateFlowCollector2) {
        state.withMutation(MutatePriority.Default) {
            s.collect(this@DirectionalLayoutNode)
        }
    }

    override fun onUpdate() {
        invalidateState()
        if (isAttached) {
            val nodeDensity = requireDensity()
            val current = density
            // An equal density keeps the existing policy, so repeated updates with the same
            // density do not rebuild it.
            if (current == null || current != nodeDensity) {
                density = nodeDensity
                rebuildMeasurePolicy()
            }
        }
    }

    override fun onSizeChanged(value: Long) {}

    override fun onEvent(x: DoneState) {
        if (!isAttached) return
        // Events are ignored while the node is detached; while attached, each event is handed to
        // an AnrInsertTask launched in the node's coroutine scope.
        ComposeUtils.launchIn(coroutineScope(), null, null, AnrInsertTask(this, x, null, 4), 3)
    }

    /**
     * True once the state's value holder holds a non-null value.
     */
    override fun hasValue() = state.valueHolder.value != null

    /**
     * True only for a right-to-left layout with horizontal orientation; a left-to-right layout or
     * vertical orientation gives false.
     */
    val isRtlHorizontal: Boolean
        get() =
            requireLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Rtl &&
            orientation == Orientation.Horizontal

    companion object {
        /**
         * The result starts as the requested value and ends as whatever FlingSuspendLambda leaves
         * in the ref after the mutation; if the lambda never writes it, the input is returned
         * unchanged.
         */
        suspend fun animateToFraction(node: DirectionalLayoutNode, value: Float): Float {
            val result = Ref.FloatRef()
            result.element = value
            val nodeState = node.state
            nodeState.withMutation(MutatePriority.Default, FlingSuspendLambda(node, result, value))
            return result.element
        }
    }
}
