/*
 * Immutable holder that pairs a header with raw bytes and a flag saying whether those bytes are
 * compressed.
 */
package unnamed;

public final class BytePayload {

    public final PayloadHeader header;
    public final byte[] data;
    public final boolean compressed;

    public BytePayload(PayloadHeader header, byte[] data, boolean compressed) {
        this.header = header;
        this.data = data;
        this.compressed = compressed;
    }
}
