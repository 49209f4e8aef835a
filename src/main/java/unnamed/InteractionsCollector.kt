package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Collects the interactions of the owner's interaction source with a [StatusCollector]
 * that shares three counters.
 */
class InteractionsCollector(
    @JvmField val owner: RippleIndicatorNode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counters are created on each call, so every collection starts from zero. Only this
        // collector shares them. collect suspends until the flow ends or the scope is cancelled.
        val firstCount = Ref.IntRef()
        val secondCount = Ref.IntRef()
        val thirdCount = Ref.IntRef()
        val owner = this.owner
        val interactions = owner.interactionSource.interactions
        val collector = StatusCollector(firstCount, secondCount, thirdCount, owner)
        interactions.collect(collector)
    }
}
