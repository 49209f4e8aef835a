/*
 * Declares a buffered byte source that can be read into arrays or as single bytes and shorts,
 * skipped, peeked, and linked with other streams.
 */
package unnamed;

public interface BufferedSource extends ByteSource {
    boolean isOpen();

    int read(int offset, byte[] target, int count);

    void skip(long byteCount);

    long readFrom(FlushableCloseable streamingSink);

    PeekedSource peek();

    SegmentBuffer buffer();

    byte readByte();

    boolean rangeEquals(long byteCount);

    void write(FlushableCloseable source, long byteCount);

    short readShort();
}
