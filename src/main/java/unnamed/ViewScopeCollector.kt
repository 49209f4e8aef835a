/*
 * Coroutine scope bound to a view, taking its context from delegateScope. collectValues wraps a
 * dispatch callback, the shared pending reference and a poll task, then runs them through
 * CoroutineScopes.runInScope. It returns Nothing, so it never completes normally.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ViewScopeCollector(
    val view: View,
    val stateHolder: ViewStateHolder2,
    val delegateScope: CoroutineScope
) : CoroutineScope by delegateScope {
    val pending = AtomicReference<Any?>(null)

    suspend fun collectValues(collector: FlowCollector): Nothing {
        val dispatchBlock = CollectorCallback(3, collector, this)
        val pollBlock = ScopeTask(this, null, 6)
        CoroutineScopes.runInScope(
            PollPendingWrapper(dispatchBlock, pending, pollBlock, null, 20)
        )
    }

}
