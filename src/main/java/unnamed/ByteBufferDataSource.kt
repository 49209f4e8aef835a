package unnamed

import android.media.MediaDataSource
import java.nio.ByteBuffer

/**
 * A [MediaDataSource] over an in-memory buffer, so a MediaMetadataRetriever can read a video's frames from it
 * (SsoKitHelper.applyMetadata). Reads past the buffer's limit report the end of data (-1).
 */
class ByteBufferDataSource(private val data: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position >= data.limit()) return -1
        data.position(position.toInt())
        val count = minOf(size, data.remaining())
        data.get(buffer, offset, count)
        return count
    }

    override fun getSize(): Long = data.limit().toLong()

    override fun close() {}
}
