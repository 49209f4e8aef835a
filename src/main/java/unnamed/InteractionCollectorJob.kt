/*
 * Collects owner's interactions into an ActiveCountCollector with a new counter starting at 0, and
 * the call suspends while collection runs.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class InteractionCollectorJob(private val owner: AnimatedPaneModifier) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = Ref.IntRef()
        owner.modifierScope.interactions.collect(ActiveCountCollector(count, owner))
    }
}
