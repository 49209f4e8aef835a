/*
 * Writes a Ktor OutgoingContent body to an OutputStream, and use closes the stream even when
 * writing fails. Byte arrays are written at once. Read-channel content is copied until the channel
 * ends. Write-channel content is produced by a writer coroutine in the given context and then
 * copied. NoContent writes nothing.
 */
@file:JvmName("StreamWriter")

package unnamed

import io.ktor.client.call.UnsupportedContentTypeException
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.utils.io.writer
import java.io.OutputStream
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

@JvmField
val formats: List<HttpMethod> = listOf(HttpMethod.GET, HttpMethod.POST)

public suspend fun writeTo(source: OutgoingContent, output: OutputStream, context: CoroutineContext) {
    output.use { stream ->
        when (source) {
            is OutgoingContent.ByteArrayContent -> stream.write(source.bytes())
            is OutgoingContent.ReadChannelContent -> source.readFrom().copyTo(stream, Long.MAX_VALUE)
            is OutgoingContent.WriteChannelContent -> GlobalScope.writer(context) { source.writeTo(channel) }.channel.copyTo(stream, Long.MAX_VALUE)
            is OutgoingContent.NoContent -> Unit
            // Ktor's other kinds (wrappers, protocol upgrades) had no branch in this writer.
            else -> throw UnsupportedContentTypeException(source)
        }
    }
}
