package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with its failures handed to [handler] (kotlinx `catch`, kind 0, the only kind built), as the listing
 * loader's contentFlow returns it.
 */
class ErrorHandlingFlow(
    private val kind: Int,
    upstream: Flow<Any?>,
    handler: suspend (FlowCollector<Any?>, Throwable) -> Unit,
) : Flow<Any?> by upstream.catch(handler)
