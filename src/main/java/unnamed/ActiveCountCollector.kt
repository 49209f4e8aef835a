/*
 * Keeps a running count of interaction events collected from a flow: DelegatingAcquired adds one,
 * DelegatingSource or DelegatingHolder subtract one, and any other event leaves the count alone.
 * The owner's isExpanded follows count > 0, and its layout is invalidated only when that flag
 * flips.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ActiveCountCollector(val count: Ref.IntRef, val owner: AnimatedPaneModifier) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        val interaction = value as InteractionEvent
        val isActive: Boolean
        when {
            interaction is DelegatingAcquired -> count.element += 1
            interaction is DelegatingSource -> count.element -= 1
            interaction is DelegatingHolder -> count.element -= 1
        }
        isActive = count.element > 0
        if (owner.isExpanded != isActive) {
            owner.isExpanded = isActive
            LayoutNodeUtils.nodeFor(owner).invalidateLayout()
        }
        return
    }
}
