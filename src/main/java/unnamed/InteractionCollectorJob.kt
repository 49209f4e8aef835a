package unnamed

import kotlin.jvm.internal.Ref

class InteractionCollectorJob(private val owner: AnimatedPaneModifier) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // A fresh counter is made for each run and shared by reference with the collector.
        val count = Ref.IntRef()
        owner.modifierScope.interactions.collect(ActiveCountCollector(count, owner))
    }
}
