package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * The listing loader's failure handler (ChartEventBus.contentFlow's catch, kind 5, the only kind built): a
 * cancellation goes on; any other failure is logged and the listing emits nothing for it, as the tree's other
 * catalogue catch handlers (FolderCatalogErrorHandler) do.
 */
class FlowLambda(
    private val arity: Int,
    private val completion: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        Logs.logger.tag("ChartEventBus")
        Logs.logger.log("listing content failed: ${throwable.message}")
    }
}
