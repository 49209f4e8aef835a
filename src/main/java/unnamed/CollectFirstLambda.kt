/*
 * Collects the flow that StateFactory2.toFlow builds from block through a JobLaunchingCollector,
 * handing it the scope, collector and a fresh empty Job reference.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class CollectFirstLambda(val block: () -> Unit, val collector: (Any?, CoroutineScope) -> Unit) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val ref = Ref.ObjectRef<Job?>()

        val flow = StateFactory2.toFlow(block)

        flow.collect(JobLaunchingCollector(ref, coroutineScope, collector))
    }
}
