/*
 * Suspend function object that, when invoked, runs a ScopedTask built from the owner's source
 * inside coroutineScope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CatalogRefreshLambda(private val owner: Processor2) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return coroutineScope(ScopedTask(owner.source, null, 7))
    }

}
