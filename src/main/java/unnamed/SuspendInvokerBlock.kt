/*
 * Adapts a suspend lambda into a Processor: process hands the stored invoker and the request to
 * block.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder

class SuspendInvokerBlock(
    val block: suspend (Processor, HttpRequestBuilder) -> Any,
    val invoker: Processor
) : Processor {
    override suspend fun process(request: HttpRequestBuilder): Any {
        return block(invoker, request)
    }
}
