package unnamed

import io.ktor.client.request.HttpRequestBuilder as RequestBuilder

/**
 * Single abstract method, so a suspend lambda can implement it.
 */
fun interface Processor {
    suspend fun process(request: RequestBuilder): Any
}
