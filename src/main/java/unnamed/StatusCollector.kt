/*
 * Turns a stream of interaction events into three running counts (press, hover and focus) kept in
 * Ref.IntRef counters passed in by the caller. Whether each count is above zero is copied onto the
 * indicator node's pressed, hovered and focused flags. The node is invalidated at most once per
 * event, and only when some flag changed.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(
    private val pressCount: Ref.IntRef,
    private val hoverCount: Ref.IntRef,
    private val focusCount: Ref.IntRef,
    private val indicatorNode: RippleIndicatorNode
) : FlowCollector<InteractionEvent> {
    override suspend fun emit(value: InteractionEvent) {
        // Count the interactions that are currently active
        when (value) {
            is DelegatingAttach -> pressCount.element++
            is DelegatingSource -> pressCount.element--
            is DelegatingHolder -> pressCount.element--

            is LoadState -> hoverCount.element++
            is LoadStateEnd -> hoverCount.element--

            is FocusGained -> focusCount.element++
            is RequestDelegate -> focusCount.element--
        }
        // A count at zero or below reads as inactive. With two DelegatingAttach events and then
        // one DelegatingSource, the press count is 1, so pressed stays true and nothing is
        // invalidated.
        val resolveLoad = pressCount.element > 0
        val resolveRefresh = hoverCount.element > 0
        val resolveAppend = focusCount.element > 0
        var invalidateNeeded = false
        if (indicatorNode.pressed != resolveLoad) {
            indicatorNode.pressed = resolveLoad
            invalidateNeeded = true
        }
        if (indicatorNode.hovered != resolveRefresh) {
            indicatorNode.hovered = resolveRefresh
            invalidateNeeded = true
        }
        if (indicatorNode.focused != resolveAppend) {
            indicatorNode.focused = resolveAppend
            invalidateNeeded = true
        }
        // A single invalidate covers any number of flags changed by the same event.
        if (invalidateNeeded) {
            indicatorNode.invalidate()
        }
    }
}
