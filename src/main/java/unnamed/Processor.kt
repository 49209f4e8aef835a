/*
 * A suspend single-method interface turning a Ktor request builder into any result.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder

fun interface Processor {
    suspend fun process(request: HttpRequestBuilder): Any
}
