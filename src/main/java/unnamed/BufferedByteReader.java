/*
 * Reads big-endian unsigned bytes and 16-bit values from one ByteBuffer, and feeds a byte array
 * plus a long into a MessageDigest. Reads and skips move the buffer's position forward. update
 * reuses the same buffer as scratch space for the long's eight bytes, locking on it while it does
 * so.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class BufferedByteReader implements DataReader, DigestUpdater {
    public final ByteBuffer buffer;

    public BufferedByteReader(ByteBuffer recyclableBuffer) {
        this.buffer = recyclableBuffer;
        recyclableBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public BufferedByteReader() {
        this.buffer = ByteBuffer.allocate(8);
    }

    @Override
    public void update(byte[] workingValue, Object t, MessageDigest messageDigest) {
        Long n = (Long) t;
        messageDigest.update(workingValue);
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(n.longValue()).array());
        }
    }

    @Override
    public int readInt() throws EndOfDataException {
        // High byte first: bytes 0x12 then 0x34 give 0x1234 (4660), so the result stays within 0
        // to 65535.
        return (((short) (readUnsignedByte() << 8)) & 65535) | (readUnsignedByte() & 255);
    }

    @Override
    public short readUnsignedByte() throws EndOfDataException {
        if (this.buffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short) (this.buffer.get() & 255);
    }

    @Override
    public long skip(long amount) {
        // Clamped to the bytes left, so the count returned can be smaller than the amount asked
        // for.
        int toSkip = (int) Math.min(this.buffer.remaining(), amount);
        ((Buffer) this.buffer).position(toSkip + this.buffer.position());
        return toSkip;
    }
}
