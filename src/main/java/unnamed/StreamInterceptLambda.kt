/*
 * When the body is a ByteReadChannel and an InputStream was asked for, wraps the channel twice in
 * StreamWrapper and proceeds with a Request2 of the same type info; otherwise it does nothing.
 */
package unnamed

import java.io.InputStream
import io.ktor.utils.io.ByteReadChannel

suspend fun AbstractValueHolder.interceptInputStream(request: Request2) {
    val typeInfo = request.typeInfo
    val body = request.method

    if (body is ByteReadChannel && typeInfo.type.equals(InputStream::class)) {
        val currentBodyFlow = body
        val call = (this.value as HttpClientCall).coroutineContext[JobContextElement1.location] as CoroutineJob?
        val stream = StreamWrapper(StreamWrapper(currentBodyFlow, 0), 2)
        proceedWith(Request2(typeInfo, stream))
    }
}
