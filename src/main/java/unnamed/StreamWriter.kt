@file:JvmName("StreamWriter")

package unnamed

import java.io.OutputStream
import kotlin.coroutines.CoroutineContext

@JvmField
val formats: List<HttpMethod> = listOf(HttpMethod.GET, HttpMethod.POST)

public suspend fun writeTo(source: Source, output: OutputStream, context: CoroutineContext) {
    // use closes output after writing, on success or failure, even for EmptyContent, which writes
    // nothing.
    output.use { stream ->
        when (source) {
            is Bytes -> stream.write(source.bytes())
            is Flow -> source.channel().copyDrain(stream, Long.MAX_VALUE)
            is Stream -> (ChannelWriters.writer(Scopes.global, context, ContentWriteBlock(source, null, 0), 2).channel as ReadChannel).copyDrain(stream, Long.MAX_VALUE)
            is EmptyContent -> Unit
        }
    }
}
