/*
 * Reads everything from a Source and decodes it as UTF-8. After request(Long.MAX_VALUE) pulls the
 * bytes into the source's buffer, the bytes are decoded straight from the head segment's array
 * when that segment holds all of them; otherwise they are first copied into one array. An empty
 * buffer yields an empty string.
 */
package unnamed;

public abstract class Utf8Reader {
    public static final String readUtf8(Source source) {
        // getClass() throws NullPointerException on a null source before any read.
        source.getClass();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();
        long byteCount = source.getBuffer().size;
        String string;
        if (byteCount == 0) {
            string = "";
        } else {
            Segment segment = buffer.head;
            if (segment != null) {
                if (segment.size() >= byteCount) {
                    byte[] bArr = segment.data;
                    int i = segment.pos;
                    // Decodes from pos up to pos + byteCount, capped at the segment limit, for
                    // example pos 10 and 5 bytes decode indices 10 to 14; skip then consumes them,
                    // so the buffer ends empty.
                    string = Utf8Codec.decode(i, bArr, Math.min(segment.limit, ((int) byteCount) + i));
                    buffer.skip(byteCount);
                } else {
                    // Taken when the bytes span more than one segment; readBytes copies byteCount
                    // bytes into a single array first.
                    byte[] readBytes = BufferReader.readBytes(buffer, (int) byteCount);
                    string = Utf8Codec.decode(0, readBytes, readBytes.length);
                }
            } else {
                Preconditions.error("Unreacheable");
                string = null;
            }
        }
        return string;
    }
}
