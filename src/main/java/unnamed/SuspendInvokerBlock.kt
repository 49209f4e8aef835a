package unnamed

import io.ktor.client.request.HttpRequestBuilder as RequestBuilder

class SuspendInvokerBlock(
    val block: suspend (Processor, RequestBuilder) -> Any,
    val invoker: Processor
) : Processor {
    /**
     * Calls block with the stored invoker, not this wrapper.
     */
    override suspend fun process(request: RequestBuilder): Any {
        return block(invoker, request)
    }
}
