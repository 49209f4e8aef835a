/*
 * Declares a buffered byte reader that is both a Source2 and an NIO ReadableByteChannel. It groups
 * access to its Buffer2, buffering checks, reads of primitives, strings, byte strings and arrays,
 * and searching or matching within the buffered bytes.
 */
package unnamed;

import okio.ByteString;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends Source2, ReadableByteChannel {
    Buffer2 getBuffer();

    InputStream inputStream();

    ByteString readByteString();

    PeekSource peek();

    boolean request(long byteCount);

    /**
     * Along with readFully, readLine and readInto, this declares the checked EOFException, so
     * callers must catch or rethrow it.
     */
    String readUtf8(long limit) throws EOFException;

    byte[] readByteArray();

    long readLong();

    short readShort();

    long bufferedSize();

    long indexOfBytes(ByteString byteString);

    String readString(Charset charset);

    long bytesAvailable();

    boolean exhausted();

    long indexOfAny(ByteSink sink);

    boolean rangeEquals(long offset, ByteString byteString);

    ByteString readByteStringCount(long byteCount);

    byte readByte();

    void readFully(byte[] bytes) throws EOFException;

    String readLine() throws EOFException;

    void readInto(Buffer2 buffer, long byteCount) throws EOFException;

    void require(long byteCount);

    int select(SelectOptions options);

    int readInt();

    void skip(long byteCount);
}
